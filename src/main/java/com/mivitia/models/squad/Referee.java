/*
 * Holds a referee's name, hardness and skill as nullable values that Gson reads and writes when
 * only fields marked @Expose are kept. Values are set one at a time or chained with the with
 * methods, which change this object and return it.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

	@Expose
	private String name;
	@Expose
	private Integer hardness;
	@Expose
	private Integer skill;

	/**
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public Referee withName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * @return The hardness
	 */
	public Integer getHardness() {
		return hardness;
	}

	/**
	 * @param hardness The hardness
	 */
	public void setHardness(Integer hardness) {
		this.hardness = hardness;
	}

	public Referee withHardness(Integer hardness) {
		this.hardness = hardness;
		return this;
	}

	/**
	 * @return The skill
	 */
	public Integer getSkill() {
		return skill;
	}

	/**
	 * @param skill The skill
	 */
	public void setSkill(Integer skill) {
		this.skill = skill;
	}

	public Referee withSkill(Integer skill) {
		this.skill = skill;
		return this;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Two referees are equal only when name, hardness and skill all match, with null matching
	 * null; a difference in any one field makes them unequal.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
