/*
 * One feed item: a numeric type, a date string, a body text, the Team and Player it concerns and a
 * list of Datum items. Every field takes part in equals and hashCode in the same order, and the
 * nested Team, Player and Data objects compare through their own methods.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of the league feed.
 */
public class Entry {

    /**
     * An Integer with no meaning attached here; a missing key gives null, so a switch on getType()
     * would throw NullPointerException on unboxing.
     */
    @Expose
    private Integer type;
    @Expose
    private String date;
    @Expose
    private String body;
    @Expose
    private Team team;
    @Expose
    private Player player;
    /**
     * Starts empty, so an absent "data" key leaves an empty list that callers can loop over
     * without a null check.
     */
    @Expose
    private List<Datum> data = new ArrayList<Datum>();

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(type).append(date).append(body).append(team).append(player).append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Entry) == false) {
            return false;
        }
        Entry rhs = ((Entry) other);
        return new EqualsBuilder().append(type, rhs.type).append(date, rhs.date).append(body, rhs.body).append(team, rhs.team).append(player, rhs.player).append(data, rhs.data).isEquals();
    }

}
