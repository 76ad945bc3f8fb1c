/*
 * Holds one decoded reply with a success flag, an error message and the home and away tactics
 * reports, as Gson fills them from the exposed fields. The getters return the stored objects
 * themselves. Equality, hash code and text form are built by reflection over all four fields, so
 * two replies whose field values are equal are equal.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the reply with both teams' tactics reports.
 */
public class TacticsReportStatusInfo {

	/**
	 * Boxed, so it stays null when the reply has no success key, and unboxing it to a boolean then
	 * throws a NullPointerException.
	 */
	@Expose
	private Boolean success;
	@Expose
	private String errorMessage;
	@Expose
	private HomeTacticsReport homeTacticsReport;
	@Expose
	private AwayTacticsReport awayTacticsReport;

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

	public HomeTacticsReport getHomeTacticsReport() {
		return homeTacticsReport;
	}

	public void setHomeTacticsReport(HomeTacticsReport homeTacticsReport) {
		this.homeTacticsReport = homeTacticsReport;
	}

	public AwayTacticsReport getAwayTacticsReport() {
		return awayTacticsReport;
	}

	public void setAwayTacticsReport(AwayTacticsReport awayTacticsReport) {
		this.awayTacticsReport = awayTacticsReport;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Compares each field through that field's own equals, so the two reports decide equality
	 * themselves.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
