/*
 * Holds one full game report as a Gson-mapped bean: a game, the two teams, each side's tactics and
 * a list of Minute entries. Each property has a getter, a setter and a with-method that sets the
 * field and returns this, so calls chain, e.g. new GameReportFull().withGame(g).withMinutes(list).
 * equals, hashCode and toString read every field by reflection, so they follow whatever fields the
 * class declares.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class GameReportFull {

    @Expose
    private AwayTactics awayTactics;
    @Expose
    private AwayTeam awayTeam;
    @Expose
    private Game game;
    @Expose
    private HomeTactics homeTactics;
    @Expose
    private HomeTeam homeTeam;
    /**
     * Starts as an empty ArrayList, so getMinutes gives an empty list rather than null until
     * something assigns it; setMinutes(null) still stores null.
     */
    @Expose
    private List<Minute> minutes = new ArrayList<Minute>();


    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public GameReportFull withHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
        return this;
    }

    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public GameReportFull withAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this report and
     * its hashCode.
     */
    public List<Minute> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<Minute> minutes) {
        this.minutes = minutes;
    }

    public GameReportFull withMinutes(List<Minute> minutes) {
        this.minutes = minutes;
        return this;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public GameReportFull withGame(Game game) {
        this.game = game;
        return this;
    }

    public HomeTactics getHomeTactics() {
        return homeTactics;
    }

    public void setHomeTactics(HomeTactics homeTactics) {
        this.homeTactics = homeTactics;
    }

    public GameReportFull withHomeTactics(HomeTactics homeTactics) {
        this.homeTactics = homeTactics;
        return this;
    }

    public AwayTactics getAwayTactics() {
        return awayTactics;
    }

    public void setAwayTactics(AwayTactics awayTactics) {
        this.awayTactics = awayTactics;
    }

    public GameReportFull withAwayTactics(AwayTactics awayTactics) {
        this.awayTactics = awayTactics;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Computed by reflection from the current field values, so changing any field after the report
     * is put in a HashSet or used as a HashMap key leaves it filed under a stale hash.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
