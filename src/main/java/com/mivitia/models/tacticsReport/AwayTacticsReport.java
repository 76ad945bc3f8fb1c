/*
 * Holds one side's tactics report as a mutable set of values that Gson fills from JSON or writes
 * back out. It nests PlayMaker, Captain and Game objects and carries lists of OpponentPlayer and
 * WinMoneyLevel entries. Each field has a getter, a void setter and a with-method that sets the
 * same field and returns this, so calls can be chained on one instance. No setter validates or
 * copies its argument, and no field is derived from another, so any mix of nulls and values can be
 * built. Equality, hashing and printing are done by reflection over the fields, so they follow
 * whatever state the setters leave behind.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTacticsReport {

    @Expose
    private Boolean prepared;
    @Expose
    private PlayMaker playMaker;
    @Expose
    private Captain captain;
    @Expose
    private Game game;
    @Expose
    private Integer teamId;
    @Expose
    private Integer aggression;
    @Expose
    private Boolean assistantSubs;
    @Expose
    private Boolean injurySubs;
    @Expose
    private Boolean cheat;
    @Expose
    private Boolean longball;
    @Expose
    private Boolean offsideTrap;
    @Expose
    private Boolean pressure;
    /**
     * defence, offence, formationPreperation, playStyle, winMoney and formation are stored exactly
     * as given, with no range check. Callers that depend on a range must enforce it themselves.
     */
    @Expose
    private Integer defence;
    @Expose
    private Integer offence;
    @Expose
    private Integer formationPreperation;
    @Expose
    private Integer playStyle;
    @Expose
    private Integer winMoney;
    /**
     * markedPlayerId is not related to opponentPlayers anywhere in this class; any integer, or
     * null, is stored.
     */
    @Expose
    private Integer markedPlayerId;
    /**
     * Starts as an empty ArrayList rather than null. A fresh instance, or one Gson builds through
     * the implicit no-argument constructor from JSON without this key, therefore returns an empty
     * list from the getter.
     */
    @Expose
    private List<OpponentPlayer> opponentPlayers = new ArrayList<OpponentPlayer>();
    /**
     * Uses the same empty-list default as opponentPlayers. Entry order is whatever the JSON array
     * or the caller's list holds, since nothing here sorts it.
     */
    @Expose
    private List<WinMoneyLevel> winMoneyLevels = new ArrayList<WinMoneyLevel>();
    @Expose
    private Integer formation;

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
     *     The prepared
     */
    public void setPrepared(Boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * Assigns the field on this same instance and returns it rather than a copy. new
     * AwayTacticsReport().withPrepared(true).withTeamId(7) yields one object with both fields set,
     * and any earlier reference to that object sees the change too.
     */
    public AwayTacticsReport withPrepared(Boolean prepared) {
        this.prepared = prepared;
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

    public AwayTacticsReport withPlayMaker(PlayMaker playMaker) {
        this.playMaker = playMaker;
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

    public AwayTacticsReport withCaptain(Captain captain) {
        this.captain = captain;
        return this;
    }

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

    public AwayTacticsReport withGame(Game game) {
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

    public AwayTacticsReport withTeamId(Integer teamId) {
        this.teamId = teamId;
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

    public AwayTacticsReport withAggression(Integer aggression) {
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

    public AwayTacticsReport withAssistantSubs(Boolean assistantSubs) {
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

    public AwayTacticsReport withInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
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

    public AwayTacticsReport withCheat(Boolean cheat) {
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

    public AwayTacticsReport withLongball(Boolean longball) {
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

    public AwayTacticsReport withOffsideTrap(Boolean offsideTrap) {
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

    public AwayTacticsReport withPressure(Boolean pressure) {
        this.pressure = pressure;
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

    public AwayTacticsReport withDefence(Integer defence) {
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

    public AwayTacticsReport withOffence(Integer offence) {
        this.offence = offence;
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

    public AwayTacticsReport withFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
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

    public AwayTacticsReport withPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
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

    public AwayTacticsReport withWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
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

    public AwayTacticsReport withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    /**
     * 
     * @return
     *     The opponentPlayers
     */
    public List<OpponentPlayer> getOpponentPlayers() {
        // Returns the live list, not a copy, so adding to it changes this report, its equals
        // result and its hashCode.
        return opponentPlayers;
    }

    /**
     * 
     * @param opponentPlayers
     *     The OpponentPlayers
     */
    public void setOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        // Keeps the caller's list reference, so later changes made through that reference show up
        // here. Passing null replaces the default empty list with null.
        this.opponentPlayers = opponentPlayers;
    }

    /**
     * Has the same reference-sharing behaviour as the setter, but returns this so it can sit
     * inside a chain of with-calls.
     */
    public AwayTacticsReport withOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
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

    public AwayTacticsReport withWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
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

    public AwayTacticsReport withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    /**
     * Lists each non-static, non-transient field as name=value after the class name and identity
     * hash. Nested objects are printed through their own toString; for Captain that output is
     * itself reflective.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Computed from the current field values at call time, with null fields allowed. Changing any
     * field through a setter or with-method changes the hash, so an instance held as a HashMap key
     * or HashSet element must not be modified while stored, or lookups stop finding it.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Two reports are equal when every non-transient field is equal by its own equals, with null
     * matching only null. Lists compare element by element in order, so the same opponent players
     * in a different order make the reports unequal. A null argument or an object of an unrelated
     * class gives false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
