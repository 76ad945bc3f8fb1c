/*
 * Deep-copies any object with a new Kryo instance each call.
 */
package com.mivitia.utils;

import com.esotericsoftware.kryo.Kryo;

public class ModelCloner{

	public static Object clone(Object model){

		Kryo kryo = new Kryo();
		Object clone = kryo.copy(model);
		return clone;
	}
}
