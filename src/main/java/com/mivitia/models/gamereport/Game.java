/*
 * Holds one game's header data for a game report: teams, scores, ranks, referee, venue,
 * competition names, a round and a comments list. Gson fills it, or the setters and chainable
 * with* methods do. The team fields reuse the gamelist package's team types, while the score, rank
 * and referee types sit in this package. All values are stored exactly as given, with no parsing
 * or checks. toString, hashCode and equals walk every field by reflection, including the nested
 * objects and the list.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;
import com.mivitia.models.gamelist.AwayTeam;
import com.mivitia.models.gamelist.HomeTeam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Game {

    @Expose
    private Integer gameId;
    /**
     * Typed with the gamelist package's HomeTeam, so any change to that class also changes how
     * this field is read, printed and compared.
     */
    @Expose
    private HomeTeam homeTeam;
    @Expose
    private AwayTeam awayTeam;
    /**
     * Boolean with three states, null when the key is absent; use Boolean.TRUE.equals(...) instead
     * of unboxing in a condition.
     */
    @Expose
    private Boolean played;
    @Expose
    private Boolean walkover;
    /**
     * Home and away use separate types rather than one shared type, so each side binds to its own
     * class and JSON key.
     */
    @Expose
    private HomeTeamScore homeTeamScore;
    @Expose
    private AwayTeamScore awayTeamScore;
    @Expose
    private HomeTeamRanks homeTeamRanks;
    @Expose
    private AwayTeamRanks awayTeamRanks;
    /**
     * A raw number with no mapping or check in this class.
     */
    @Expose
    private Integer type;
    /**
     * Kept as the raw string from the source; nothing here parses it, so comparing two values
     * compares text, not points in time.
     */
    @Expose
    private String date;
    @Expose
    private Referee referee;
    @Expose
    private String arenaName;
    @Expose
    private String leagueName;
    /**
     * With Gson's default naming the JSON key must match this field's spelling exactly; renaming
     * the field would stop it binding to the key.
     */
    @Expose
    private String divisonName;
    @Expose
    private Integer round;
    @Expose
    private Boolean archived;
    /**
     * Starts as an empty list, so when Gson builds the object through the implicit no-argument
     * constructor and the JSON has no comments key, callers get an empty list rather than null.
     * Elements are typed Object, so Gson turns each JSON value into a map, String, Double, list or
     * null.
     */
    @Expose
    private List<Object> comments = new ArrayList<Object>();

    /**
     * 
     * @return
     *     The gameId
     */
    public Integer getGameId() {
        return gameId;
    }

    /**
     * 
     * @param gameId
     *     The gameId
     */
    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    /**
     * Assigns and returns this same instance, so new Game().withGameId(7).withRound(3) builds a
     * single object holding both values.
     */
    public Game withGameId(Integer gameId) {
        this.gameId = gameId;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeam
     */
    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    /**
     * 
     * @param homeTeam
     *     The HomeTeam
     */
    public void setHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Game withHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeam
     */
    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    /**
     * 
     * @param awayTeam
     *     The AwayTeam
     */
    public void setAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Game withAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
        return this;
    }

    /**
     * 
     * @return
     *     The played
     */
    public Boolean getPlayed() {
        return played;
    }

    /**
     * 
     * @param played
     *     The played
     */
    public void setPlayed(Boolean played) {
        this.played = played;
    }

    public Game withPlayed(Boolean played) {
        this.played = played;
        return this;
    }

    /**
     * 
     * @return
     *     The walkover
     */
    public Boolean getWalkover() {
        return walkover;
    }

    /**
     * 
     * @param walkover
     *     The walkover
     */
    public void setWalkover(Boolean walkover) {
        this.walkover = walkover;
    }

    public Game withWalkover(Boolean walkover) {
        this.walkover = walkover;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeamScore
     */
    public HomeTeamScore getHomeTeamScore() {
        return homeTeamScore;
    }

    /**
     * 
     * @param homeTeamScore
     *     The HomeTeamScore
     */
    public void setHomeTeamScore(HomeTeamScore homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public Game withHomeTeamScore(HomeTeamScore homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeamScore
     */
    public AwayTeamScore getAwayTeamScore() {
        return awayTeamScore;
    }

    /**
     * 
     * @param awayTeamScore
     *     The AwayTeamScore
     */
    public void setAwayTeamScore(AwayTeamScore awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public Game withAwayTeamScore(AwayTeamScore awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeamRanks
     */
    public HomeTeamRanks getHomeTeamRanks() {
        return homeTeamRanks;
    }

    /**
     * 
     * @param homeTeamRanks
     *     The HomeTeamRanks
     */
    public void setHomeTeamRanks(HomeTeamRanks homeTeamRanks) {
        this.homeTeamRanks = homeTeamRanks;
    }

    public Game withHomeTeamRanks(HomeTeamRanks homeTeamRanks) {
        this.homeTeamRanks = homeTeamRanks;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeamRanks
     */
    public AwayTeamRanks getAwayTeamRanks() {
        return awayTeamRanks;
    }

    /**
     * 
     * @param awayTeamRanks
     *     The AwayTeamRanks
     */
    public void setAwayTeamRanks(AwayTeamRanks awayTeamRanks) {
        this.awayTeamRanks = awayTeamRanks;
    }

    public Game withAwayTeamRanks(AwayTeamRanks awayTeamRanks) {
        this.awayTeamRanks = awayTeamRanks;
        return this;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Game withType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    public Game withDate(String date) {
        this.date = date;
        return this;
    }

    /**
     * 
     * @return
     *     The referee
     */
    public Referee getReferee() {
        return referee;
    }

    /**
     * 
     * @param referee
     *     The Referee
     */
    public void setReferee(Referee referee) {
        this.referee = referee;
    }

    public Game withReferee(Referee referee) {
        this.referee = referee;
        return this;
    }

    /**
     * 
     * @return
     *     The arenaName
     */
    public String getArenaName() {
        return arenaName;
    }

    /**
     * 
     * @param arenaName
     *     The arenaName
     */
    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }

    public Game withArenaName(String arenaName) {
        this.arenaName = arenaName;
        return this;
    }

    /**
     * 
     * @return
     *     The leagueName
     */
    public String getLeagueName() {
        return leagueName;
    }

    /**
     * 
     * @param leagueName
     *     The leagueName
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Game withLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    /**
     * 
     * @return
     *     The divisonName
     */
    public String getDivisonName() {
        return divisonName;
    }

    /**
     * 
     * @param divisonName
     *     The divisonName
     */
    public void setDivisonName(String divisonName) {
        this.divisonName = divisonName;
    }

    public Game withDivisonName(String divisonName) {
        this.divisonName = divisonName;
        return this;
    }

    /**
     * 
     * @return
     *     The round
     */
    public Integer getRound() {
        return round;
    }

    /**
     * 
     * @param round
     *     The round
     */
    public void setRound(Integer round) {
        this.round = round;
    }

    public Game withRound(Integer round) {
        this.round = round;
        return this;
    }

    /**
     * 
     * @return
     *     The archived
     */
    public Boolean getArchived() {
        return archived;
    }

    /**
     * 
     * @param archived
     *     The archived
     */
    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Game withArchived(Boolean archived) {
        this.archived = archived;
        return this;
    }

    /**
     * 
     * @return
     *     The comments
     */
    public List<Object> getComments() {
        // Returns the live list, so adding to or removing from it changes this game's state and
        // the result of its equals and hashCode.
        return comments;
    }

    /**
     * 
     * @param comments
     *     The comments
     */
    public void setComments(List<Object> comments) {
        // Stores the given reference directly, so later changes to the caller's list show up here;
        // passing null replaces the empty default and makes getComments return null.
        this.comments = comments;
    }

    public Game withComments(List<Object> comments) {
        this.comments = comments;
        return this;
    }

    /**
     * Lists every field by reflection and calls toString on the nested team, score, rank and
     * referee objects.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Reflective over all non-transient fields, including nested objects and the comments list, so
     * mutating any of them changes the hash; do not mutate a Game used as a map key or stored in a
     * set.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Equal only when every field matches, with nested objects and the list compared through their
     * own equals methods.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
