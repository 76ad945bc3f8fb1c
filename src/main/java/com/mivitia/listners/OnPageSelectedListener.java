package com.mivitia.listners;

/**
 * Act on page selected callback that will be passed from the activity to the
 * child fragments
 */
public interface OnPageSelectedListener {

	/**
	 * Perform any action that needs to be done when selected page has been changed,
	 * for example update data.
	 * @param pageNumber The page selected from user
	 */
	void onPageChanged(int pageNumber);

	/**
	 * Perform action when the page change animation has finished
	 */
	void onPageIdle();
}
