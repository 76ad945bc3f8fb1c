package com.mivitia.svg;

/**
 * Stroke settings of one CanvasLayer, already scaled to screen pixels.
 */
public class Style {

	private final float width;

	public Style(float width) {
		this.width = width;
	}

	/**
	 * Stroke width in pixels; Layer uses it when the layer has a stroke colour.
	 */
	public float getWidth() {
		return width;
	}
}
