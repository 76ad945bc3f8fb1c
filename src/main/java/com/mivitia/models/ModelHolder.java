/*
 * Holds one replaceable reference of any type, set first by the constructor.
 */
package com.mivitia.models;

public class ModelHolder {

	private Object mModel;
	
	public ModelHolder(Object model) {
		setModel(model);
	}
	
	public void setModel(Object model) {
		mModel = model;
	}
	
	public Object getModel() {
		return mModel;
	}
}
