/*
 * Captures the tactical setup for a match as a JSON-bound record. It holds the embedded Game and
 * the team id, numeric settings such as formation, aggression, defence and offence, and on/off
 * choices such as pressure and longball. It also holds a captain and a playmaker, lists of
 * opponent players and win-money levels, and a marked player id. The class only stores values:
 * getters, setters and chaining with-methods read and replace fields, and equality, hashing and
 * printing reflect over all fields, including the nested Game. No setter checks a range or ties
 * one field to another, so consistency rests with whoever builds or parses the report.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Like Game, this class relies on the implicit no-arg constructor, so both list fields start empty
 * even when Gson or a caller sets nothing.
 */
public class HomeTacticsReport {

    /**
     * The whole Game is embedded, so this report's equals and hashCode also depend on every field
     * of that game, including its comments.
     */
    @Expose
    private Game game;
    /**
     * teamId is not checked against the home or away team inside game, so the two can disagree
     * without any error here.
     */
    @Expose
    private Integer teamId;
    @Expose
    private Integer formationPreperation;
    /**
     * Numeric tactics are raw integers with no range checks; whatever the JSON or a setter
     * supplies is kept as is, including null.
     */
    @Expose
    private Integer aggression;
    /**
     * Boolean flags are boxed, so a missing key leaves them null, and code such as if
     * (report.getPressure()) then throws NullPointerException.
     */
    @Expose
    private Boolean assistantSubs;
    @Expose
    private Boolean injurySubs;
    @Expose
    private Integer playStyle;
    @Expose
    private Boolean cheat;
    @Expose
    private Boolean longball;
    @Expose
    private Boolean offsideTrap;
    @Expose
    private Boolean pressure;
    @Expose
    private Integer formation;
    @Expose
    private Integer defence;
    @Expose
    private Integer offence;
    /**
     * Captain and PlayMaker are nested objects read from their own JSON objects; a missing key
     * leaves the reference null.
     */
    @Expose
    private Captain captain;
    @Expose
    private PlayMaker playMaker;
    /**
     * Initialized empty so that iterating opponent players works on a fresh instance; when the key
     * is present, Gson sets the field to the list it reads.
     */
    @Expose
    private List<OpponentPlayer> opponentPlayers = new ArrayList<OpponentPlayer>();
    @Expose
    private Boolean prepared;
    @Expose
    private Integer winMoney;
    /**
     * Follows the same pattern as opponentPlayers. winMoney and winMoneyLevels are stored
     * independently, and nothing here links winMoney to any entry of the list.
     */
    @Expose
    private List<WinMoneyLevel> winMoneyLevels = new ArrayList<WinMoneyLevel>();
    /**
     * Stored as a bare id; nothing here checks that it matches a player in opponentPlayers.
     */
    @Expose
    private Integer markedPlayerId;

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
     *     The Game
     */
    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Stores the given Game by reference and returns this report, so editing that Game later also
     * changes what this report holds and how it hashes.
     */
    public HomeTacticsReport withGame(Game game) {
        this.game = game;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The TeamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public HomeTacticsReport withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The formationPreperation
     */
    public Integer getFormationPreperation() {
        return formationPreperation;
    }

    /**
     * 
     * @param formationPreperation
     *     The FormationPreperation
     */
    public void setFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
    }

    public HomeTacticsReport withFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
        return this;
    }

    /**
     * 
     * @return
     *     The aggression
     */
    public Integer getAggression() {
        return aggression;
    }

    /**
     * 
     * @param aggression
     *     The Aggression
     */
    public void setAggression(Integer aggression) {
        this.aggression = aggression;
    }

    public HomeTacticsReport withAggression(Integer aggression) {
        this.aggression = aggression;
        return this;
    }

    /**
     * 
     * @return
     *     The assistantSubs
     */
    public Boolean getAssistantSubs() {
        return assistantSubs;
    }

    /**
     * 
     * @param assistantSubs
     *     The AssistantSubs
     */
    public void setAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
    }

    public HomeTacticsReport withAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
        return this;
    }

    /**
     * 
     * @return
     *     The injurySubs
     */
    public Boolean getInjurySubs() {
        return injurySubs;
    }

    /**
     * 
     * @param injurySubs
     *     The InjurySubs
     */
    public void setInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
    }

    public HomeTacticsReport withInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
        return this;
    }

    /**
     * 
     * @return
     *     The playStyle
     */
    public Integer getPlayStyle() {
        return playStyle;
    }

    /**
     * 
     * @param playStyle
     *     The PlayStyle
     */
    public void setPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
    }

    public HomeTacticsReport withPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
        return this;
    }

    /**
     * 
     * @return
     *     The cheat
     */
    public Boolean getCheat() {
        return cheat;
    }

    /**
     * 
     * @param cheat
     *     The Cheat
     */
    public void setCheat(Boolean cheat) {
        this.cheat = cheat;
    }

    public HomeTacticsReport withCheat(Boolean cheat) {
        this.cheat = cheat;
        return this;
    }

    /**
     * 
     * @return
     *     The longball
     */
    public Boolean getLongball() {
        return longball;
    }

    /**
     * 
     * @param longball
     *     The Longball
     */
    public void setLongball(Boolean longball) {
        this.longball = longball;
    }

    public HomeTacticsReport withLongball(Boolean longball) {
        this.longball = longball;
        return this;
    }

    /**
     * 
     * @return
     *     The offsideTrap
     */
    public Boolean getOffsideTrap() {
        return offsideTrap;
    }

    /**
     * 
     * @param offsideTrap
     *     The OffsideTrap
     */
    public void setOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
    }

    public HomeTacticsReport withOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
        return this;
    }

    /**
     * 
     * @return
     *     The pressure
     */
    public Boolean getPressure() {
        return pressure;
    }

    /**
     * 
     * @param pressure
     *     The Pressure
     */
    public void setPressure(Boolean pressure) {
        this.pressure = pressure;
    }

    public HomeTacticsReport withPressure(Boolean pressure) {
        this.pressure = pressure;
        return this;
    }

    /**
     * 
     * @return
     *     The formation
     */
    public Integer getFormation() {
        return formation;
    }

    /**
     * 
     * @param formation
     *     The Formation
     */
    public void setFormation(Integer formation) {
        this.formation = formation;
    }

    public HomeTacticsReport withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    /**
     * 
     * @return
     *     The defence
     */
    public Integer getDefence() {
        return defence;
    }

    /**
     * 
     * @param defence
     *     The Defence
     */
    public void setDefence(Integer defence) {
        this.defence = defence;
    }

    public HomeTacticsReport withDefence(Integer defence) {
        this.defence = defence;
        return this;
    }

    /**
     * 
     * @return
     *     The offence
     */
    public Integer getOffence() {
        return offence;
    }

    /**
     * 
     * @param offence
     *     The Offence
     */
    public void setOffence(Integer offence) {
        this.offence = offence;
    }

    public HomeTacticsReport withOffence(Integer offence) {
        this.offence = offence;
        return this;
    }

    /**
     * 
     * @return
     *     The captain
     */
    public Captain getCaptain() {
        return captain;
    }

    /**
     * 
     * @param captain
     *     The Captain
     */
    public void setCaptain(Captain captain) {
        this.captain = captain;
    }

    public HomeTacticsReport withCaptain(Captain captain) {
        this.captain = captain;
        return this;
    }

    /**
     * 
     * @return
     *     The playMaker
     */
    public PlayMaker getPlayMaker() {
        return playMaker;
    }

    /**
     * 
     * @param playMaker
     *     The PlayMaker
     */
    public void setPlayMaker(PlayMaker playMaker) {
        this.playMaker = playMaker;
    }

    public HomeTacticsReport withPlayMaker(PlayMaker playMaker) {
        this.playMaker = playMaker;
        return this;
    }

    /**
     * 
     * @return
     *     The opponentPlayers
     */
    public List<OpponentPlayer> getOpponentPlayers() {
        // Returns the live list, so callers that add or remove players change this report and its
        // hash code.
        return opponentPlayers;
    }

    /**
     * 
     * @param opponentPlayers
     *     The OpponentPlayers
     */
    public void setOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        // Keeps the caller's list itself rather than a copy, and accepts null, which later getters
        // will return.
        this.opponentPlayers = opponentPlayers;
    }

    public HomeTacticsReport withOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
        return this;
    }

    /**
     * 
     * @return
     *     The prepared
     */
    public Boolean getPrepared() {
        return prepared;
    }

    /**
     * 
     * @param prepared
     *     The Prepared
     */
    public void setPrepared(Boolean prepared) {
        this.prepared = prepared;
    }

    public HomeTacticsReport withPrepared(Boolean prepared) {
        this.prepared = prepared;
        return this;
    }

    /**
     * 
     * @return
     *     The winMoney
     */
    public Integer getWinMoney() {
        return winMoney;
    }

    /**
     * 
     * @param winMoney
     *     The WinMoney
     */
    public void setWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
    }

    public HomeTacticsReport withWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
        return this;
    }

    /**
     * 
     * @return
     *     The winMoneyLevels
     */
    public List<WinMoneyLevel> getWinMoneyLevels() {
        return winMoneyLevels;
    }

    /**
     * 
     * @param winMoneyLevels
     *     The WinMoneyLevels
     */
    public void setWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
    }

    public HomeTacticsReport withWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
        return this;
    }

    /**
     * 
     * @return
     *     The markedPlayerId
     */
    public Integer getMarkedPlayerId() {
        return markedPlayerId;
    }

    /**
     * 
     * @param markedPlayerId
     *     The MarkedPlayerId
     */
    public void setMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
    }

    public HomeTacticsReport withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    @Override
    public String toString() {
        // Reflective printing includes the nested Game and both lists, so the string grows with
        // the number of comments and players.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash covers all fields, including the nested game; if a report is changed after
        // being stored in a hash-based collection, lookups for it will miss.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Reports are equal only when every field, the entire nested Game and both lists element
        // by element all match. Two reports for the same team and game with one tactic changed are
        // unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
