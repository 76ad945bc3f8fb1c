/*
 * Holds the header of one game report: its id, both teams with their ranks and score objects,
 * whether and how it was played, when and where, competition names and round, a referee and a list
 * of comments. Gson fills it by reflection, using each field name as the JSON key and building
 * nested types such as AwayTeamScore from nested JSON objects. Accessors read or set one field
 * each, and with-methods return this same object for chaining. equals, hashCode and toString
 * reflect over every field and defer to the nested types' own methods.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Game {

    @Expose
    private String arenaName;
    /**
     * Each side's data is spread over three fields: team, ranks and score. Nothing links them, so
     * code that swaps home and away must swap all three pairs to stay consistent.
     */
    @Expose
    private AwayTeam_ awayTeam;
    @Expose
    private AwayTeamRanks awayTeamRanks;
    @Expose
    private AwayTeamScore awayTeamScore;
    @Expose
    private String cupName;
    @Expose
    private String cupRoundName;
    /**
     * Kept as the raw JSON string, with no parsing or format check here. Comparing two dates as
     * strings orders them correctly only if the stored format sorts lexically.
     */
    @Expose
    private String date;
    @Expose
    private String divisonName;
    @Expose
    private Integer gameId;
    @Expose
    private HomeTeam_ homeTeam;
    @Expose
    private HomeTeamRanks homeTeamRanks;
    @Expose
    private HomeTeamScore homeTeamScore;
    @Expose
    private String leagueName;
    /**
     * played and walkover are boxed and null when absent. Nothing checks them against the score
     * objects, so played false with a score present is stored as given.
     */
    @Expose
    private Boolean played;
    @Expose
    private Referee referee;
    /**
     * round and type are stored as received, with no range check; null is possible.
     */
    @Expose
    private Integer round;
    @Expose
    private Integer type;
    @Expose
    private Boolean walkover;
    /**
     * Starts empty, so a report with no comments key still gives an empty list when Gson builds
     * the object through the no-arg constructor. Elements are untyped Object values decoded by
     * Gson.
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
     *     The GameId
     */
    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public Game withGameId(Integer gameId) {
        this.gameId = gameId;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeam
     */
    public HomeTeam_ getHomeTeam() {
        return homeTeam;
    }

    /**
     * 
     * @param homeTeam
     *     The HomeTeam
     */
    public void setHomeTeam(HomeTeam_ homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Game withHomeTeam(HomeTeam_ homeTeam) {
        this.homeTeam = homeTeam;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeam
     */
    public AwayTeam_ getAwayTeam() {
        return awayTeam;
    }

    /**
     * 
     * @param awayTeam
     *     The AwayTeam
     */
    public void setAwayTeam(AwayTeam_ awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Game withAwayTeam(AwayTeam_ awayTeam) {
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
     *     The Played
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
     *     The Walkover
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
     *     The Type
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
     *     The Date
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
     *     The ArenaName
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
     *     The LeagueName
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
     *     The DivisonName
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
     *     The Round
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
     *     The comments
     */
    public List<Object> getComments() {
        // Returns the stored list itself, so changes through the result alter this game, including
        // its equality and hash.
        return comments;
    }

    /**
     * 
     * @param comments
     *     The Comments
     */
    public void setComments(List<Object> comments) {
        this.comments = comments;
    }

    /**
     * Keeps the caller's list reference. Passing null replaces the empty default with null.
     */
    public Game withComments(List<Object> comments) {
        this.comments = comments;
        return this;
    }

    /**
     * cupName and cupRoundName are read from keys of the same names. Both stay null when the JSON
     * omits them.
     */
    public String getCupName() {
        return cupName;
    }

    public void setCupName(String cupName) {
        this.cupName = cupName;
    }

    public String getCupRoundName() {
        return cupRoundName;
    }

    public void setCupRoundName(String cupRoundName) {
        this.cupRoundName = cupRoundName;
    }

    @Override
    public String toString() {
        // Prints every field and calls the nested objects' toString. For the score and captain
        // types above, that output is reflective as well.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Combines the nested objects' hash codes. A change inside awayTeamScore, for example,
        // changes the game's hash, so mutating a Game held in a HashSet or HashMap key loses it
        // there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // A deep comparison: nested objects are compared with their own equals, and comments
        // element by element in order. A null argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
