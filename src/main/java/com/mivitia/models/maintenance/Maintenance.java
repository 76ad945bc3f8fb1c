/*
 * Holds a numeric type plus header, body and date strings. hashCode and equals list the same four
 * fields in the same order, which keeps equal objects hashing alike; unlike the reflection-based
 * models, a new field is ignored by both until appended.
 */
package com.mivitia.models.maintenance;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the answer sent with a "Maintenance" or "Update_Required" header.
 */
public class Maintenance {

	@Expose
	private Integer type;
	@Expose
	private String header;
	@Expose
	private String body;
	@Expose
	private String date;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(type).append(header).append(body).append(date).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Maintenance) == false) {
			return false;
		}
		Maintenance rhs = ((Maintenance) other);
		// True only when type, header, body and date all match, each null matching only null; null
		// or another class already failed the instanceof check.
		return new EqualsBuilder().append(type, rhs.type).append(header, rhs.header).append(body, rhs.body).append(date, rhs.date).isEquals();
	}

}
