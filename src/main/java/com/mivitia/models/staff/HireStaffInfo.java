/*
 * Carries a staff id, name and period set through setters; with @Expose on each field, a Gson set
 * to require that annotation writes all three, and by Gson's default any null field is left out of
 * the output.
 */
package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body posted to hire a staff member for a period in days.
 */
public class HireStaffInfo {

	@Expose
	private Integer id;
	@Expose
	private String name;
	/**
	 * The period is an Integer with no check here; a value of zero or below passes through
	 * unchanged.
	 */
	@Expose
	private Integer period;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPeriod() {
		return period;
	}

	public void setPeriod(Integer period) {
		this.period = period;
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
