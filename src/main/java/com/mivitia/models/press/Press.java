/*
 * Wraps the list of press items from one answer under the key press.
 */
package com.mivitia.models.press;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a page of the press list.
 */
public class Press {

	/**
	 * Gson maps the JSON key press to this field by name. The list starts empty for an answer
	 * without that key, and its order is kept as received.
	 */
	@Expose
	private List<Pres> press = new ArrayList<Pres>();

	public List<Pres> getPress() {
		return press;
	}

	public void setPress(List<Pres> press) {
		this.press = press;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
