/*
 * Holds one row of the scoring table: a rank, a rank value, the player's name, face image URL,
 * preferred position and team. The nested types come from other packages: Name from basics, Team
 * from bet and PrefPlayPosition from squad. A change to those classes therefore changes this row's
 * JSON shape and its equality.
 */
package com.mivitia.models.scoring;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;
import com.mivitia.models.bet.Team;
import com.mivitia.models.squad.PrefPlayPosition;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one row of the league scoring table.
 */
public class Entry {

	/**
	 * Both rank fields are Integer wrappers, so each stays null when its key is absent.
	 */
	@Expose
	private Integer rank;
	@Expose
	private Integer rankValue;
	@Expose
	private Name name;
	@Expose
	private String faceImageUrl;
	/**
	 * This is the squad package's PrefPlayPosition, which compares by reflection, not the player
	 * profile class with hand-written equals. Both have id and fullName.
	 */
	@Expose
	private PrefPlayPosition prefPlayPosition;
	@Expose
	private Team team;

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Integer getRankValue() {
		return rankValue;
	}

	public void setRankValue(Integer rankValue) {
		this.rankValue = rankValue;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}

	public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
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
		// Compares nested objects through their own equals, so row equality depends on Name, Team
		// and PrefPlayPosition.
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
