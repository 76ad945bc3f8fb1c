/*
 * Describes one game as Gson reads it: a numeric id, a date string, a league name and nested home
 * and away team objects. equals and hashCode both walk all five fields in the same order, so equal
 * games share a hash and can be found in hash-based collections. Every field can be reset through
 * its setter, so a game already stored in a HashSet or used as a HashMap key must not be changed
 * there.
 */
package com.mivitia.models.gamelist;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one newly played game in the new-games JSON.
 */
public class GameList {

    @Expose
    private Integer gameId;
    /**
     * Stored as given in the JSON; no parsing or time zone handling happens in this class.
     */
    @Expose
    private String date;
    @Expose
    private String leagueName;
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

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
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
        return new HashCodeBuilder().append(gameId).append(date).append(leagueName).append(homeTeam).append(awayTeam).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof GameList) == false) {
            return false;
        }
        GameList rhs = ((GameList) other);
        // Stops comparing at the first differing field, starting with gameId.
        return new EqualsBuilder().append(gameId, rhs.gameId).append(date, rhs.date).append(leagueName, rhs.leagueName).append(homeTeam, rhs.homeTeam).append(awayTeam, rhs.awayTeam).isEquals();
    }

}
