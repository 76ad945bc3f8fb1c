/*
 * Holds one match as a plain data record that Gson fills from JSON and writes back to it. It
 * carries the home and away team, their scores and ranks, the referee, competition names, round,
 * flags and a list of comments. Nothing is computed here: each field has a getter, a setter and a
 * with-method that sets the field and returns the same instance so calls can be chained. Equality,
 * hashing and printing walk every field by reflection, so they reflect whatever the fields hold at
 * the moment of the call.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;
import com.mivitia.models.gamelist.AwayTeam;
import com.mivitia.models.gamelist.HomeTeam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * There is no explicit constructor, so Gson and callers get the implicit no-arg one, which runs
 * the field initializers such as the empty comments list.
 */
public class Game {

    @Expose
    private AwayTeam awayTeam;
    @Expose
    private AwayTeamRanks awayTeamRanks;
    @Expose
    private AwayTeamScore awayTeamScore;
    /**
     * Boxed types let an absent key stay null instead of defaulting to 0 or false; unboxing a null
     * gameId, played or round into a primitive throws NullPointerException.
     */
    @Expose
    private Integer gameId;
    @Expose
    private HomeTeam homeTeam;
    @Expose
    private HomeTeamRanks homeTeamRanks;
    @Expose
    private HomeTeamScore homeTeamScore;
    @Expose
    private Boolean played;
    @Expose
    private Boolean walkover;
    /**
     * type is kept as a raw integer, and nothing in this class maps its values to anything else.
     */
    @Expose
    private Integer type;
    /**
     * date stays as the string taken from the JSON and is never parsed here, so any format check
     * falls to the caller.
     */
    @Expose
    private String date;
    @Expose
    private Referee referee;
    @Expose
    private String arenaName;
    @Expose
    private String leagueName;
    @Expose
    private String divisonName;
    @Expose
    private String cupName;
    @Expose
    private String cupRoundName;
    @Expose
    private Integer round;
    @Expose
    private Boolean archived;
    /**
     * Starts as an empty list, so a game whose JSON has no comments key still returns a non-null
     * list. The setter and with-method can replace it with any list, including null.
     */
    @Expose
    private List<Comment> comments = new ArrayList<Comment>();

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

    /**
     * With-methods change this object and return it rather than a copy, so a chain like new
     * Game().withGameId(7).withRound(2) yields one Game with both fields set.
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
     *     The cupName
     */
    public String getCupName() {
        return cupName;
    }

    /**
     * 
     * @param cupName
     *     The CupName
     */
    public void setCupName(String cupName) {
        this.cupName = cupName;
    }

    public Game withCupName(String cupName) {
        this.cupName = cupName;
        return this;
    }

    /**
     * 
     * @return
     *     The cupRoundName
     */
    public String getCupRoundName() {
        return cupRoundName;
    }

    /**
     * 
     * @param cupRoundName
     *     The CupRoundName
     */
    public void setCupRoundName(String cupRoundName) {
        this.cupRoundName = cupRoundName;
    }

    public Game withCupRoundName(String cupRoundName) {
        this.cupRoundName = cupRoundName;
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
     *     The archived
     */
    public Boolean getArchived() {
        return archived;
    }

    /**
     * 
     * @param archived
     *     The Archived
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
    public List<Comment> getComments() {
        // Returns the live list, so adding to it changes this Game and its hash code.
        return comments;
    }

    /**
     * 
     * @param comments
     *     The Comments
     */
    public void setComments(List<Comment> comments) {
        // Stores the caller's list itself, so later changes to that list show up in this Game.
        this.comments = comments;
    }

    public Game withComments(List<Comment> comments) {
        this.comments = comments;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name and every field by reflection; nested objects such as the teams
        // print through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash is derived from all fields, so a Game changed after being put in a HashSet, or
        // used as a HashMap key, can no longer be found there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two games are equal only when every field matches by equals, with lists compared element
        // by element in order. A single differing comment, or a null list against an empty one,
        // makes them unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
