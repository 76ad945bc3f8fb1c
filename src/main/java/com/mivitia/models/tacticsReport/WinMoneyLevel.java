/*
 * Holds one win bonus level, an id and an amount, as decoded by Gson; both are boxed and stay null
 * when the reply leaves them out.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one win bonus level.
 */
public class WinMoneyLevel {

	@Expose
	private Integer id;
	@Expose
	private Integer amount;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Built from the current field values, so a level changed by a setter while it sits in a
		// hash-based collection can no longer be found there.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
