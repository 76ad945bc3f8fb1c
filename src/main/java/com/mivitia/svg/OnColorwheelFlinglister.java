package com.mivitia.svg;

import com.mivitia.models.canvasobject.Color;

/**
 * Notified once a fling on the colour wheel settles on a colour.
 */
public interface OnColorwheelFlinglister {

	/**
	 * <b>This method is used to return the selected
	 * color after the "fling" transition.
	 * @param mColor the selected color
	 */
	public void onUpdateColor(Color mColor);
	
}
