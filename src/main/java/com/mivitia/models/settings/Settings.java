/*
 * Holds a language, a push on/off flag, a support address and a list of push settings as plain
 * mutable data, with equality and hashing written out over exactly those four fields.
 */
package com.mivitia.models.settings;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Settings {
	
	@Expose
	private String language;
	@Expose 
	private Boolean pushActive;
	@Expose
	private String supportUrl;
	/**
	 * Starts as an empty list, so getPushSettings on a new instance returns a non-null list.
	 */
	@Expose
	private List<PushSetting> pushSettings = new ArrayList<PushSetting>();
	
	public List<PushSetting> getPushSettings() {
		return pushSettings;
	}
	public void setPushSettings(List<PushSetting> pushSettings) {
		this.pushSettings = pushSettings;
	}
	public Boolean getPushActive() {
		return pushActive;
	}
	public void setPushActive(Boolean pushActive) {
		this.pushActive = pushActive;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getSupportUrl() {
		return supportUrl;
	}
	public void setSupportUrl(String supportUrl) {
		this.supportUrl = supportUrl;
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 37 before adding each field's hash, with null adding
		// nothing, so all four fields null gives 17 * 37^4 = 31860737.
		return new HashCodeBuilder()
			     .append(this.pushSettings)
			     .append(this.pushActive)
			     .append(this.language)
			     .append(this.supportUrl)
			     .toHashCode();		
	}

	@Override
	public boolean equals(final Object other) {
		// The instanceof test also rejects null and must come before the cast below; instances of
		// Settings subclasses pass it.
		if(!(other instanceof Settings)) return false;
		if(other == this) return true;
		
		final Settings rhs = (Settings) other;
		return new EqualsBuilder().append(this.pushSettings, rhs.pushSettings)
			     .append(this.pushActive, rhs.pushActive)
			     .append(this.language, rhs.language)
			     .append(this.supportUrl, rhs.supportUrl)
			     .isEquals();
	}

}
