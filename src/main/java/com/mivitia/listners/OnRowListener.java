package com.mivitia.listners;

/**
 * Implemented by whoever needs one signal once the whole set of rows is ready.
 */
public interface OnRowListener {

	/**
	 * Called when all the rows are set.
	 */
	void onRowSet();
}
