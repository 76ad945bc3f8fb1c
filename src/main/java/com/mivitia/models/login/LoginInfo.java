/*
 * Carries a username and password for Gson to write or read by field name. hashCode and equals
 * name each field explicitly rather than using reflection, so a new field must be appended to both
 * to keep equal objects hashing alike.
 */
package com.mivitia.models.login;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/login request body.
 */
public class LoginInfo {

	@Expose
	private String username;
	@Expose
	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(username).append(password).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// The instanceof test also rejects null, so equals(null) returns false before the cast
		// below is reached.
		if ((other instanceof LoginInfo) == false) {
			return false;
		}
		LoginInfo rhs = ((LoginInfo) other);
		return new EqualsBuilder().append(username, rhs.username).append(password, rhs.password).isEquals();
	}

}
