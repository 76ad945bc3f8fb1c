/*
 * Carries three nullable counts under the keys Home, Draw and Away, all exposed to Gson, with
 * equality and hashing based on the values of all three.
 */
package com.mivitia.models.bet;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TotalBets {

	@Expose
	private Integer Home;
	@Expose
	private Integer Draw;
	@Expose
	private Integer Away;

	/**
	 * 
	 * @return The Home
	 */
	public Integer getHome() {
		return Home;
	}

	/**
	 * 
	 * @param Home
	 *            The Home
	 */
	public void setHome(Integer Home) {
		this.Home = Home;
	}

	/**
	 * 
	 * @return The Draw
	 */
	public Integer getDraw() {
		return Draw;
	}

	/**
	 * 
	 * @param Draw
	 *            The Draw
	 */
	public void setDraw(Integer Draw) {
		this.Draw = Draw;
	}

	/**
	 * 
	 * @return The Away
	 */
	public Integer getAway() {
		return Away;
	}

	/**
	 * 
	 * @param Away
	 *            The Away
	 */
	public void setAway(Integer Away) {
		this.Away = Away;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// With Home 1, Draw 0 and Away 2 the builder computes ((17*37+1)*37+0)*37+2 = 862472.
		// Order matters here: Home 2, Draw 0 and Away 1 gives 863840 instead.
		return new HashCodeBuilder().append(Home).append(Draw).append(Away).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof TotalBets) == false) {
			return false;
		}
		TotalBets rhs = ((TotalBets) other);
		// EqualsBuilder counts two nulls as equal and a null against a value as unequal.
		return new EqualsBuilder().append(Home, rhs.Home).append(Draw, rhs.Draw).append(Away, rhs.Away)
				.isEquals();
	}

}
