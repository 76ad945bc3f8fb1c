/*
 * Holds one game as Gson reads it: the two sides, whether it was played, its date as a plain
 * string and the two scores. The sides and scores are objects of other model classes, so equality
 * and hashing here reach into their own equals and hashCode methods.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;
import com.mivitia.models.gamelist.AwayTeam;
import com.mivitia.models.gamelist.HomeTeam;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one game in a round of the league standings.
 */
public class Game {

    @Expose
    private Integer gameId;
    @Expose
    private HomeTeam homeTeam;
    @Expose
    private AwayTeam awayTeam;
    /**
     * A Boolean, so a missing "played" key leaves null, and unboxing it, as in if
     * (game.getPlayed()), then throws NullPointerException.
     */
    @Expose
    private Boolean played;
    /**
     * Kept as the JSON string; nothing here parses it or checks its format.
     */
    @Expose
    private String date;
    @Expose
    private HomeTeamScore homeTeamScore;
    @Expose
    private AwayTeamScore awayTeamScore;

    public Integer getGameId() {
        return gameId;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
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

    public Boolean getPlayed() {
        return played;
    }

    public void setPlayed(Boolean played) {
        this.played = played;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HomeTeamScore getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(HomeTeamScore homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public AwayTeamScore getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(AwayTeamScore awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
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
        // Compares every non-static, non-transient field by reflection, so a field added later
        // joins equals, hashCode and toString with no edit here; a null argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
