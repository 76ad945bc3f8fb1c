/*
 * Holds a success flag, an error message, an info message and a ResultObjects payload, each filled
 * by Gson and each null when the JSON omits it. Nothing here enforces that an error message
 * appears only on failure or that results appear only on success.
 */
package com.mivitia.models.statusinfo;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the common server reply: success flag, error and info messages and the result
 * objects.
 */
public class StatusInfo {

	@Expose
	private Boolean success;
	@Expose
	private String errorMessage;
	@Expose
	private String infoMessage;
	/**
	 * Nested payload compared in equals through ResultObjects' own equals; when the JSON lacks it
	 * the getter returns null.
	 */
	@Expose
	private ResultObjects resultObjects;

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

	public String getInfoMessage() {
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public ResultObjects getResultObjects() {
		return resultObjects;
	}

	public void setResultObjects(ResultObjects resultObjects) {
		this.resultObjects = resultObjects;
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
