/*
 * Describes an upcoming game with a boxed game id, a date string and the two sides typed as the
 * gamelist HomeTeam and AwayTeam models, so this answer reuses the game list's team shapes. The
 * Object methods use reflection, deferring to the team objects' own equals and hashCode.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;
import com.mivitia.models.gamelist.AwayTeam;
import com.mivitia.models.gamelist.HomeTeam;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the menu's "nextGame" object.
 */
public class NextGame {

    /**
     * Boxed, so a missing id reads as null rather than 0; unboxing it to an int while it is null
     * throws NullPointerException.
     */
    @Expose
    private Integer gameId;
    @Expose
    private String date;
    @Expose
    private HomeTeam homeTeam;
    @Expose
    private AwayTeam awayTeam;

    public Integer getGameId() {
        return gameId;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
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
