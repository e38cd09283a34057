package com.ALVORIO.GL_Loader.renderers;

/**
 * Renderer of SectorLoaderActivity.
 */
public class SectorLoaderRenderer extends LoaderRenderer {
}
