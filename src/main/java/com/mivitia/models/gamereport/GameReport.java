/*
 * Groups one game with the two sides' tactics as the top-level object of a report. Reading report
 * JSON with Gson fills the game and both tactics through their nested types. Each accessor returns
 * or replaces the stored reference directly, and equality, hashing and toString reach into the
 * nested objects by reflection.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class GameReport {

    /**
     * Any of the three fields stays null when its key is missing, so check before chaining into
     * nested values such as getGame().getDate().
     */
    @Expose
    private Game game;
    @Expose
    private HomeTactics homeTactics;
    @Expose
    private AwayTactics awayTactics;

    /**
     * 
     * @return
     *     The game
     */
    public Game getGame() {
        return game;
    }

    /**
     * 
     * @param game
     *     The game
     */
    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Returns this instance rather than a copy, so chained calls build one report.
     */
    public GameReport withGame(Game game) {
        this.game = game;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTactics
     */
    public HomeTactics getHomeTactics() {
        return homeTactics;
    }

    /**
     * 
     * @param homeTactics
     *     The HomeTactics
     */
    public void setHomeTactics(HomeTactics homeTactics) {
        this.homeTactics = homeTactics;
    }

    public GameReport withHomeTactics(HomeTactics homeTactics) {
        this.homeTactics = homeTactics;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTactics
     */
    public AwayTactics getAwayTactics() {
        return awayTactics;
    }

    /**
     * 
     * @param awayTactics
     *     The AwayTactics
     */
    public void setAwayTactics(AwayTactics awayTactics) {
        this.awayTactics = awayTactics;
    }

    public GameReport withAwayTactics(AwayTactics awayTactics) {
        this.awayTactics = awayTactics;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Depends on the nested objects' hashCode, so mutating the game or either tactics object
        // changes this report's hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
