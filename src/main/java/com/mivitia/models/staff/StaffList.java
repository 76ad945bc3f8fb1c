/*
 * Holds a level number and a list of Staff read by Gson, compared, hashed and printed by
 * reflection over both fields.
 */
package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the staff list with the team's staff level.
 */
public class StaffList {

	@Expose
	private Integer level;
	/**
	 * Starts as an empty list, so a reply that omits staff keeps no entries rather than null; an
	 * explicit null in the JSON or a call to setStaff can still store null.
	 */
	@Expose
	private List<Staff> staff = new ArrayList<Staff>();

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public List<Staff> getStaff() {
		// Returns the stored list itself, not a copy, so changes made by the caller alter this
		// object.
		return staff;
	}

	public void setStaff(List<Staff> staff) {
		this.staff = staff;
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
