/*
 * Holds one side's tactical settings for a report: play maker and captain, numeric levels, on/off
 * switches, a marked player, win money and two open-ended lists. Gson fills it, or the setters and
 * chainable with* methods do. Values are stored as given with no range or consistency checks, so
 * callers read whatever the JSON carried. toString, hashCode and equals cover every non-transient
 * field by reflection, including the nested objects and both lists.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTactics {

    /**
     * Nested objects whose own classes decide how they bind and compare; equals here relies on
     * their equals methods.
     */
    @Expose
    private PlayMaker playMaker;
    @Expose
    private Captain captain;
    /**
     * Nothing in this class links this id to a team in the Game of the same report; callers must
     * match them themselves.
     */
    @Expose
    private Integer teamId;
    /**
     * The Integer levels here and below are stored unchecked; a setter accepts any value,
     * including negative numbers or null, and null also results when the key is absent.
     */
    @Expose
    private Integer aggression;
    /**
     * Each switch is a Boolean with three states, null meaning the key was absent; unboxing it in
     * a condition throws NullPointerException in that case.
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
    /**
     * Under Gson's default naming the JSON key must be spelled exactly like this field, so
     * renaming it would break binding.
     */
    @Expose
    private Integer formationPreperation;
    @Expose
    private Integer playStyle;
    @Expose
    private Integer winMoney;
    @Expose
    private Boolean prepared;
    /**
     * A plain id with no check that it appears in opponentPlayers or names any real player.
     */
    @Expose
    private Integer markedPlayerId;
    /**
     * Starts as an empty list, so an absent key gives an empty list rather than null when Gson
     * uses the no-argument constructor. Elements are Object, so each JSON element becomes a map,
     * String, Double, list or null.
     */
    @Expose
    private List<Object> opponentPlayers = new ArrayList<Object>();
    /**
     * Same default and element typing: numbers inside arrive as Double under Gson's default
     * handling, so comparing one with the Integer winMoney needs an explicit conversion such as
     * intValue().
     */
    @Expose
    private List<Object> winMoneyLevels = new ArrayList<Object>();
    @Expose
    private Integer formation;

    /**
     * 
     * @return
     *     The prepared
     */
    public Boolean getPrepared() {
        // The prepared accessors come first although the field is declared later; accessor order
        // has no effect, because binding and reflection both work on fields.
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
     * Assigns and returns this instance, so new HomeTactics().withTeamId(5).withFormation(2)
     * configures a single object.
     */
    public HomeTactics withPrepared(Boolean prepared) {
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

    public HomeTactics withPlayMaker(PlayMaker playMaker) {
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

    public HomeTactics withCaptain(Captain captain) {
        this.captain = captain;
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

    public HomeTactics withTeamId(Integer teamId) {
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

    /**
     * Stores the value without limits, so a chain can set out-of-range or null levels as freely as
     * the setter.
     */
    public HomeTactics withAggression(Integer aggression) {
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

    public HomeTactics withAssistantSubs(Boolean assistantSubs) {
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

    public HomeTactics withInjurySubs(Boolean injurySubs) {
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

    public HomeTactics withCheat(Boolean cheat) {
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

    public HomeTactics withLongball(Boolean longball) {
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

    public HomeTactics withOffsideTrap(Boolean offsideTrap) {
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

    public HomeTactics withPressure(Boolean pressure) {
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

    public HomeTactics withDefence(Integer defence) {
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

    public HomeTactics withOffence(Integer offence) {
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

    public HomeTactics withFormationPreperation(Integer formationPreperation) {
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

    public HomeTactics withPlayStyle(Integer playStyle) {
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

    public HomeTactics withWinMoney(Integer winMoney) {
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

    public HomeTactics withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    /**
     * 
     * @return
     *     The opponentPlayers
     */
    public List<Object> getOpponentPlayers() {
        // Returns the live list; adding elements changes this object's state and its equals and
        // hashCode result.
        return opponentPlayers;
    }

    /**
     * 
     * @param opponentPlayers
     *     The opponentPlayers
     */
    public void setOpponentPlayers(List<Object> opponentPlayers) {
        // Keeps the caller's reference without copying, so later edits to that list show up here;
        // null replaces the empty default.
        this.opponentPlayers = opponentPlayers;
    }

    public HomeTactics withOpponentPlayers(List<Object> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
        return this;
    }

    /**
     * 
     * @return
     *     The winMoneyLevels
     */
    public List<Object> getWinMoneyLevels() {
        // Also the live list, with the same effect on equality and hashing as opponentPlayers.
        return winMoneyLevels;
    }

    /**
     * 
     * @param winMoneyLevels
     *     The winMoneyLevels
     */
    public void setWinMoneyLevels(List<Object> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
    }

    public HomeTactics withWinMoneyLevels(List<Object> winMoneyLevels) {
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

    public HomeTactics withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    /**
     * Prints every field by reflection, nested objects and list contents included.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Reflective over all non-transient fields, so mutating a flag, level or list element changes
     * the hash; do not mutate an instance held as a HashMap key or in a HashSet.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Equal only when every field matches, with the lists compared element by element through
     * their equals.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
