/*
 * Callback interface declaring one no-argument void method for implementers.
 */
package com.mivitia.svg;

public interface OnLayerChangedListener {
	public void onChangedLayer();
}
