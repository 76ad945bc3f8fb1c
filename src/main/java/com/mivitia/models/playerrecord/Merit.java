/*
 * Holds one merit row: season, league, division, category and place, as Gson fills them. Unlike
 * the player profile models, equals, hashCode and toString here all work by reflection over every
 * instance field, so a field added later joins all three without further code.
 */
package com.mivitia.models.playerrecord;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of a player record's "merits" list.
 */
public class Merit {

    /**
     * Integer wrappers stay null when their key is absent. Unboxing a getter result such as
     * getPlace() then throws NullPointerException.
     */
    @Expose
    private Integer season;
    @Expose
    private String league;
    @Expose
    private String division;
    @Expose
    private String category;
    @Expose
    private Integer place;

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getPlace() {
        return place;
    }

    public void setPlace(Integer place) {
        this.place = place;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Built from the same fields that reflectionEquals compares, so equal merits hash alike.
        // Changing a field after insertion into a hash collection leaves the entry under its old
        // hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // reflectionEquals returns false for null and compares each field with its equals,
        // treating two null fields as equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
