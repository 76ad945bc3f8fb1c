/*
 * Groups one team's match settings for Gson: nested PlayMaker, Captain and Game objects, boxed
 * Integer and Boolean settings, and two lists of OpponentPlayer and WinMoneyLevel entries. Each
 * field is @Expose, and each has a void setter plus a with-method returning this, so one instance
 * can be filled by Gson or built in a single chained expression. The two lists start as empty
 * ArrayLists, while every other field starts null. toString, hashCode and equals reflect over all
 * fields, and nested objects and lists take part through their own methods.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor is declared. The implicit no-arg constructor runs the list initializers, so a new
 * instance has two empty lists and nulls everywhere else.
 */
public class TacticsReport {

    @Expose
    private Boolean prepared;
    /**
     * The nested objects start null, and a report read from JSON that lacks these keys leaves them
     * null, so callers must check before dereferencing them.
     */
    @Expose
    private PlayMaker playMaker;
    @Expose
    private Captain captain;
    @Expose
    private Game game;
    /**
     * Numeric settings are boxed Integer, so null means no value was set. Arithmetic, or comparing
     * with == against an int, unboxes the value and throws NullPointerException when it is null.
     * No setter checks a range, so any Integer, negative ones included, is stored as given.
     */
    @Expose
    private Integer teamId;
    @Expose
    private Integer aggression;
    /**
     * The Boolean settings are boxed, so each may be null as well as true or false. Test them with
     * Boolean.TRUE.equals(...) rather than unboxing when null is possible.
     */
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
    @Expose
    private Integer markedPlayerId;
    /**
     * Starts as an empty list, so a fresh object can be iterated without a null check. That holds
     * only until a setter or with-method replaces it, because those store whatever reference they
     * are given, null included.
     */
    @Expose
    private List<OpponentPlayer> opponentPlayers = new ArrayList<OpponentPlayer>();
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

    public TacticsReport withPrepared(Boolean prepared) {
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
     *     The playMaker
     */
    public void setPlayMaker(PlayMaker playMaker) {
        this.playMaker = playMaker;
    }

    public TacticsReport withPlayMaker(PlayMaker playMaker) {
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
     *     The captain
     */
    public void setCaptain(Captain captain) {
        this.captain = captain;
    }

    public TacticsReport withCaptain(Captain captain) {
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
     *     The game
     */
    public void setGame(Game game) {
        this.game = game;
    }

    public TacticsReport withGame(Game game) {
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
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public TacticsReport withTeamId(Integer teamId) {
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
     *     The aggression
     */
    public void setAggression(Integer aggression) {
        this.aggression = aggression;
    }

    public TacticsReport withAggression(Integer aggression) {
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
     *     The assistantSubs
     */
    public void setAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
    }

    public TacticsReport withAssistantSubs(Boolean assistantSubs) {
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
     *     The injurySubs
     */
    public void setInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
    }

    public TacticsReport withInjurySubs(Boolean injurySubs) {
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
     *     The cheat
     */
    public void setCheat(Boolean cheat) {
        this.cheat = cheat;
    }

    public TacticsReport withCheat(Boolean cheat) {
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
     *     The longball
     */
    public void setLongball(Boolean longball) {
        this.longball = longball;
    }

    public TacticsReport withLongball(Boolean longball) {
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
     *     The offsideTrap
     */
    public void setOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
    }

    public TacticsReport withOffsideTrap(Boolean offsideTrap) {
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
     *     The pressure
     */
    public void setPressure(Boolean pressure) {
        this.pressure = pressure;
    }

    public TacticsReport withPressure(Boolean pressure) {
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
     *     The defence
     */
    public void setDefence(Integer defence) {
        this.defence = defence;
    }

    public TacticsReport withDefence(Integer defence) {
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
     *     The offence
     */
    public void setOffence(Integer offence) {
        this.offence = offence;
    }

    public TacticsReport withOffence(Integer offence) {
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
     *     The formationPreperation
     */
    public void setFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
    }

    public TacticsReport withFormationPreperation(Integer formationPreperation) {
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
     *     The playStyle
     */
    public void setPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
    }

    public TacticsReport withPlayStyle(Integer playStyle) {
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
     *     The winMoney
     */
    public void setWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
    }

    public TacticsReport withWinMoney(Integer winMoney) {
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
     *     The markedPlayerId
     */
    public void setMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
    }

    public TacticsReport withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    /**
     * 
     * @return
     *     The opponentPlayers
     */
    public List<OpponentPlayer> getOpponentPlayers() {
        // Returns the live list rather than a copy, so adding or removing through the result
        // changes this report and its hashCode.
        return opponentPlayers;
    }

    /**
     * 
     * @param opponentPlayers
     *     The opponentPlayers
     */
    public void setOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        // Keeps the caller's list itself, so later changes the caller makes to that list show up
        // here. Passing null replaces the empty-list default with null.
        this.opponentPlayers = opponentPlayers;
    }

    public TacticsReport withOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
        return this;
    }

    /**
     * 
     * @return
     *     The winMoneyLevels
     */
    public List<WinMoneyLevel> getWinMoneyLevels() {
        // Same as the opponent list: the live list is returned, so changes made through it change
        // this report.
        return winMoneyLevels;
    }

    /**
     * 
     * @param winMoneyLevels
     *     The winMoneyLevels
     */
    public void setWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
        // Stores the given reference without copying it; null here makes getWinMoneyLevels return
        // null.
        this.winMoneyLevels = winMoneyLevels;
    }

    public TacticsReport withWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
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
     *     The formation
     */
    public void setFormation(Integer formation) {
        this.formation = formation;
    }

    /**
     * Typically ends a chain, e.g. new TacticsReport().withTeamId(7).withFormation(3) returns that
     * same object with both fields set.
     */
    public TacticsReport withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    /**
     * The report's own fields are listed by reflection, while nested objects and list elements
     * print through their own toString methods.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The reflected hash includes both lists, whose List.hashCode depends on every element.
        // Editing either list after placing the report in a hash-based collection can therefore
        // hide it from lookup.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Lists compare by List.equals, so order matters: reports whose opponentPlayers hold the
        // same entries in a different order are not equal. An empty list and a null list are also
        // unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
