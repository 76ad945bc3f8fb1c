/*
 * Holds a friend's fbId string and a Name from the basics package; equality and hashing use
 * exactly these two fields, so the Name's own equals and hashCode decide whether two names match.
 */
package com.mivitia.models.leagueGroups;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a Facebook friend playing in a listed league.
 */
public class Friend {

	@Expose
	private String fbId;
	@Expose
	private Name name;

	public String getFbId() {
		return fbId;
	}

	public void setFbId(String fbId) {
		this.fbId = fbId;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Same two fields in the same order as equals, so equal friends always hash alike; with
		// fbId "7" and a null name: 17 × 37 + 55 = 684, then 684 × 37 + 0 = 25308.
		return new HashCodeBuilder().append(fbId).append(name).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Friend) == false) {
			return false;
		}
		Friend rhs = ((Friend) other);
		return new EqualsBuilder().append(fbId, rhs.fbId).append(name, rhs.name).isEquals();
	}

}
