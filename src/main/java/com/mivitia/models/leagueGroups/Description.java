/*
 * Holds one league group's description: an Integer type, an availability flag and four strings.
 * Gson reads only the fields marked @Expose when it is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise the marks have no effect. Unlike the
 * reflection-based models, equals and hashCode here name each field, so a new field must be
 * appended to both by hand, or two descriptions differing only in it will still compare equal.
 */
package com.mivitia.models.leagueGroups;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a league group's "description" object: its type, availability and texts.
 */
public class Description {

	@Expose
	private Integer type;
	@Expose
	private Boolean available;
	@Expose
	private String titleMessage;
	@Expose
	private String infoMessage;
	@Expose
	private String actionMessage;
	@Expose
	private String imageUrl;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Boolean getAvailable() {
		return available;
	}

	public void setAvailable(Boolean available) {
		this.available = available;
	}

	public String getTitleMessage() {
		return titleMessage;
	}

	public void setTitleMessage(String titleMessage) {
		this.titleMessage = titleMessage;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public String getActionMessage() {
		return actionMessage;
	}

	public void setActionMessage(String actionMessage) {
		this.actionMessage = actionMessage;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and, for each part, multiplies by 37 and adds that part's
		// hash, 0 for null; the field order must match equals, and any field added to one method
		// belongs in the other.
		return new HashCodeBuilder().append(type).append(available).append(titleMessage).append(infoMessage).append(actionMessage).append(imageUrl).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false before the cast.
		if ((other instanceof Description) == false) {
			return false;
		}
		Description rhs = ((Description) other);
		return new EqualsBuilder().append(type, rhs.type).append(available, rhs.available).append(titleMessage, rhs.titleMessage).append(infoMessage, rhs.infoMessage).append(actionMessage, rhs.actionMessage).append(imageUrl, rhs.imageUrl).isEquals();
	}

}
