package com.ALVORIO.GL_Loader.renderers;

/**
 * Renderer of GradientLoaderActivity.
 */
public class GradientLoaderRenderer extends LoaderRenderer {
}
