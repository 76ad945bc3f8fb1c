package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Base of responses that can name a required staff member; requiredStaff is null when none is
 * needed.
 */
public class RequiredStaff {

	@Expose
	private RequiredStaff_ requiredStaff;

	public RequiredStaff_ getRequiredStaff() {
		return requiredStaff;
	}

	public void setRequiredStaff(RequiredStaff_ requiredStaff) {
		this.requiredStaff = requiredStaff;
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
