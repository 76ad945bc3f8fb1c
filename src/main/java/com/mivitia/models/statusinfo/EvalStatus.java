/*
 * Carries a success flag, an error message and the evaluated player as read by Gson. Nothing here
 * ties them together; each is filled independently and stays null when absent, so a reply may hold
 * any mix of them.
 */
package com.mivitia.models.statusinfo;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the reply to a player evaluation, with the evaluated player.
 */
public class EvalStatus {

	/**
	 * Boxed Boolean; a missing flag is null, and unboxing it in an if throws a
	 * NullPointerException.
	 */
	@Expose
	private Boolean success;
	@Expose
	private String errorMessage;
	@Expose
	private EvaluatedPlayer evaluatedPlayer;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public EvaluatedPlayer getEvaluatedPlayer() {
		return evaluatedPlayer;
	}

	public void setEvaluatedPlayer(EvaluatedPlayer evaluatedPlayer) {
		this.evaluatedPlayer = evaluatedPlayer;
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
