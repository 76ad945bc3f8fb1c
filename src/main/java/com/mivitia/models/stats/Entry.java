/*
 * Holds one named row with home, away and total counts as read by Gson. Nothing here computes or
 * checks total against home and away; each getter returns the stored value, or null when the JSON
 * lacks it.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one row of the team's standings statistics.
 */
public class Entry {

	@Expose
	private String name;
	@Expose
	private Integer home;
	@Expose
	private Integer away;
	/**
	 * Independent of home and away here: a row with home 3 and away 2 keeps whatever total the
	 * JSON gave, even one other than 5.
	 */
	@Expose
	private Integer total;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getHome() {
		return home;
	}

	public void setHome(Integer home) {
		this.home = home;
	}

	public Integer getAway() {
		return away;
	}

	public void setAway(Integer away) {
		this.away = away;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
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
