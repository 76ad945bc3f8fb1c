/*
 * Holds one selectable position with an id, a short name and a full name. The lineup answer
 * carries a list of these.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one lineup position with its short and full name.
 */
public class Position {

	/**
	 * Has the same id and shortName as LineupPosition plus a fullName, but it is a separate class.
	 * A Position never equals a LineupPosition, because reflectionEquals rejects unrelated
	 * classes.
	 */
	@Expose
	private Integer id;
	@Expose
	private String shortName;
	@Expose
	private String fullName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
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
