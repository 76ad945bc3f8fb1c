/*
 * One round of the standings: a name, a numeric type and its games in order. Equality is
 * reflective and includes the games list, and List.equals compares element by element in order, so
 * two rounds with the same games in a different order are not equal.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of the standings' "round" list.
 */
public class Round {

    @Expose
    private String name;
    /**
     * An Integer whose values are not interpreted here; a missing key gives null.
     */
    @Expose
    private Integer type;
    @Expose
    private List<Game> games = new ArrayList<Game>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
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
