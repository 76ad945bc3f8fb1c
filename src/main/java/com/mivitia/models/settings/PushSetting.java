/*
 * Pairs a push setting name with its on or off value, as read from and written to JSON.
 */
package com.mivitia.models.settings;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one push notification setting with its on/off value.
 */
public class PushSetting {

	@Expose
	private String name;
	/**
	 * A Boolean rather than boolean, so it is null when the key is absent. Gson then writes it out
	 * only if serializeNulls is set.
	 */
	@Expose
	private Boolean setting;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getSetting() {
		return setting;
	}

	public void setSetting(Boolean setting) {
		this.setting = setting;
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
