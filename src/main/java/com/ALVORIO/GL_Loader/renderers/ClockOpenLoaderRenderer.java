package com.ALVORIO.GL_Loader.renderers;

/**
 * Renderer of ClockOpenLoaderActivity.
 */
public class ClockOpenLoaderRenderer extends LoaderRenderer {
}
