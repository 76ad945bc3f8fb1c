/*
 * Holds one tutorial entry of the lineup answer: a type and a video URL, compared by reflection.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one tutorial video entry.
 */
public class TutorialEntrie {

	/**
	 * Left null when the key is absent, so callers must not unbox it unchecked.
	 */
	@Expose
	private Integer type;
	/**
	 * The URL is kept as a plain string, and no parsing or checking happens here.
	 */
	@Expose
	private String videoUrl;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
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
