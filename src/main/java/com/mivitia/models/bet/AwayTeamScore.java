/*
 * Holds six nullable Integer statistics for one side of a game and lets Gson fill and write them
 * directly through the fields. Equality and hashing are value-based over all six fields, so two
 * instances parsed from identical JSON compare equal and can serve as map or set keys.
 */
package com.mivitia.models.bet;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a bet game's awayTeamScore object; same capitalised keys as HomeTeamScore.
 */
public class AwayTeamScore {

	@Expose
	private Integer FulltimeScore;
	@Expose
	private Integer HalftimeScore;
	@Expose
	private Integer FulltimeChance;
	@Expose
	private Integer HalftimeChance;
	@Expose
	private Integer FulltimePossession;
	@Expose
	private Integer HalftimePossession;

	/**
	 * Returns null when the key was absent from the JSON, so callers unboxing to int must check
	 * first.
	 */
	public Integer getFulltimeScore() {
		return FulltimeScore;
	}

	public void setFulltimeScore(Integer FulltimeScore) {
		this.FulltimeScore = FulltimeScore;
	}

	public Integer getHalftimeScore() {
		return HalftimeScore;
	}

	public void setHalftimeScore(Integer HalftimeScore) {
		this.HalftimeScore = HalftimeScore;
	}

	public Integer getFulltimeChance() {
		return FulltimeChance;
	}

	public void setFulltimeChance(Integer FulltimeChance) {
		this.FulltimeChance = FulltimeChance;
	}

	public Integer getHalftimeChance() {
		return HalftimeChance;
	}

	public void setHalftimeChance(Integer HalftimeChance) {
		this.HalftimeChance = HalftimeChance;
	}

	public Integer getFulltimePossession() {
		return FulltimePossession;
	}

	public void setFulltimePossession(Integer FulltimePossession) {
		this.FulltimePossession = FulltimePossession;
	}

	public Integer getHalftimePossession() {
		return HalftimePossession;
	}

	public void setHalftimePossession(Integer HalftimePossession) {
		this.HalftimePossession = HalftimePossession;
	}

	@Override
	public String toString() {
		// Reflection lists every field by name, including fields added later, without editing this
		// method.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Must append the same fields as equals so that equal objects share a hash; instances
		// whose fields are all null also hash alike.
		return new HashCodeBuilder().append(FulltimeScore).append(HalftimeScore).append(FulltimeChance).append(HalftimeChance).append(FulltimePossession).append(HalftimePossession).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// Using instanceof rather than a class comparison lets a subclass instance compare equal
		// to this class.
		if ((other instanceof AwayTeamScore) == false) {
			return false;
		}
		AwayTeamScore rhs = ((AwayTeamScore) other);
		// EqualsBuilder treats two nulls as equal and null against a value as unequal, so a
		// missing statistic only matches another missing one.
		return new EqualsBuilder().append(FulltimeScore, rhs.FulltimeScore).append(HalftimeScore, rhs.HalftimeScore).append(FulltimeChance, rhs.FulltimeChance).append(HalftimeChance, rhs.HalftimeChance).append(FulltimePossession, rhs.FulltimePossession).append(HalftimePossession, rhs.HalftimePossession).isEquals();
	}

}
