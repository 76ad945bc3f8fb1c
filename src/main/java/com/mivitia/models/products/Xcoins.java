package com.mivitia.models.products;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the product list. The server sends a bare array; JsonLoader wraps it as
 * {xcoin:[...]} before parsing.
 */
public class Xcoins {

	@Expose
	private List<Xcoin> xcoin = new ArrayList<Xcoin>();

	public List<Xcoin> getXcoin() {
		return xcoin;
	}

	public void setXcoin(List<Xcoin> xcoin) {
		this.xcoin = xcoin;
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
