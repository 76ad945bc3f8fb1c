/*
 * Holds one youth investment level with an id, an amount and a text form of that amount, all
 * decoded by Gson. Nothing here keeps amountText in step with amount, because each is set on its
 * own.
 */
package com.mivitia.models.youth;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one youth investment level.
 */
public class InvestmentLevel {

	@Expose
	private Integer id;
	/**
	 * Boxed, so it is null when absent, and arithmetic on it unchecked throws.
	 */
	@Expose
	private Integer amount;
	/**
	 * Kept as given; no formatting is done here.
	 */
	@Expose
	private String amountText;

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

	public String getAmountText() {
		return amountText;
	}

	public void setAmountText(String amountText) {
		this.amountText = amountText;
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
