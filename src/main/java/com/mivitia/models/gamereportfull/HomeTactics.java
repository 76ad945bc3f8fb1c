/*
 * Holds one side's tactical settings for a game report: numeric levels, on/off switches, a
 * Captain, a PlayMaker, a marked player id and two untyped lists. Fields are boxed Integer and
 * Boolean, so a value the JSON leaves out stays null instead of defaulting to 0 or false, and
 * callers must null-check before unboxing or the int or boolean use throws NullPointerException.
 * Each property follows the same get, set and chaining with-method pattern, and equals, hashCode
 * and toString compare, hash and print every field by reflection.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTactics {

    @Expose
    private Integer aggression;
    @Expose
    private Boolean assistantSubs;
    @Expose
    private Captain captain;
    @Expose
    private Boolean cheat;
    @Expose
    private Integer defence;
    @Expose
    private Integer formation;
    /**
     * The field name, spelled as it is, is the JSON key Gson matches under its default naming, so
     * renaming the field would stop it picking up incoming data.
     */
    @Expose
    private Integer formationPreperation;
    @Expose
    private Boolean injurySubs;
    @Expose
    private Boolean longball;
    @Expose
    private Integer markedPlayerId;
    @Expose
    private Integer offence;
    @Expose
    private Boolean offsideTrap;
    @Expose
    private PlayMaker playMaker;
    @Expose
    private Integer playStyle;
    @Expose
    private Boolean prepared;
    @Expose
    private Boolean pressure;
    @Expose
    private Integer teamId;
    @Expose
    private Integer winMoney;
    /**
     * Declared as List<Object>, so Gson fills it with generic values: JSON objects become maps,
     * numbers become Double and strings stay String; callers must cast each element.
     */
    @Expose
    private List<Object> opponentPlayers = new ArrayList<Object>();
    /**
     * Same untyped handling as opponentPlayers; an integer level in the JSON arrives as a Double
     * such as 3.0, not as Integer 3.
     */
    @Expose
    private List<Object> winMoneyLevels = new ArrayList<Object>();

    /**
     * Returns null, not false, when the flag was never set, so use
     * Boolean.TRUE.equals(getPrepared()) where a missing value should count as false.
     */
    public Boolean getPrepared() {
        return prepared;
    }

    public void setPrepared(Boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * Sets the field and returns this, so settings chain, e.g. new
     * HomeTactics().withPrepared(true).withTeamId(7); the other with-methods work the same way.
     */
    public HomeTactics withPrepared(Boolean prepared) {
        this.prepared = prepared;
        return this;
    }

    /**
     * Returns the stored PlayMaker instance, so changes made through it show up in this object's
     * equals and hashCode.
     */
    public PlayMaker getPlayMaker() {
        return playMaker;
    }

    public void setPlayMaker(PlayMaker playMaker) {
        this.playMaker = playMaker;
    }

    public HomeTactics withPlayMaker(PlayMaker playMaker) {
        this.playMaker = playMaker;
        return this;
    }

    public Captain getCaptain() {
        return captain;
    }

    public void setCaptain(Captain captain) {
        this.captain = captain;
    }

    public HomeTactics withCaptain(Captain captain) {
        this.captain = captain;
        return this;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public HomeTactics withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    public Integer getAggression() {
        return aggression;
    }

    public void setAggression(Integer aggression) {
        this.aggression = aggression;
    }

    public HomeTactics withAggression(Integer aggression) {
        this.aggression = aggression;
        return this;
    }

    public Boolean getAssistantSubs() {
        return assistantSubs;
    }

    public void setAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
    }

    public HomeTactics withAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
        return this;
    }

    public Boolean getInjurySubs() {
        return injurySubs;
    }

    public void setInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
    }

    public HomeTactics withInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
        return this;
    }

    public Boolean getCheat() {
        return cheat;
    }

    public void setCheat(Boolean cheat) {
        this.cheat = cheat;
    }

    public HomeTactics withCheat(Boolean cheat) {
        this.cheat = cheat;
        return this;
    }

    public Boolean getLongball() {
        return longball;
    }

    public void setLongball(Boolean longball) {
        this.longball = longball;
    }

    public HomeTactics withLongball(Boolean longball) {
        this.longball = longball;
        return this;
    }

    public Boolean getOffsideTrap() {
        return offsideTrap;
    }

    public void setOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
    }

    public HomeTactics withOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
        return this;
    }

    public Boolean getPressure() {
        return pressure;
    }

    public void setPressure(Boolean pressure) {
        this.pressure = pressure;
    }

    public HomeTactics withPressure(Boolean pressure) {
        this.pressure = pressure;
        return this;
    }

    public Integer getDefence() {
        return defence;
    }

    public void setDefence(Integer defence) {
        this.defence = defence;
    }

    public HomeTactics withDefence(Integer defence) {
        this.defence = defence;
        return this;
    }

    public Integer getOffence() {
        return offence;
    }

    public void setOffence(Integer offence) {
        this.offence = offence;
    }

    public HomeTactics withOffence(Integer offence) {
        this.offence = offence;
        return this;
    }

    public Integer getFormationPreperation() {
        return formationPreperation;
    }

    public void setFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
    }

    public HomeTactics withFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
        return this;
    }

    public Integer getPlayStyle() {
        return playStyle;
    }

    public void setPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
    }

    public HomeTactics withPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
        return this;
    }

    public Integer getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
    }

    public HomeTactics withWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
        return this;
    }

    public Integer getMarkedPlayerId() {
        return markedPlayerId;
    }

    public void setMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
    }

    public HomeTactics withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    /**
     * Hands back the live list, not a copy; adding to it alters this object and its hashCode.
     */
    public List<Object> getOpponentPlayers() {
        return opponentPlayers;
    }

    /**
     * Stores the given reference as is; passing null makes later getOpponentPlayers calls return
     * null instead of the initial empty list.
     */
    public void setOpponentPlayers(List<Object> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
    }

    public HomeTactics withOpponentPlayers(List<Object> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
        return this;
    }

    public List<Object> getWinMoneyLevels() {
        return winMoneyLevels;
    }

    public void setWinMoneyLevels(List<Object> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
    }

    public HomeTactics withWinMoneyLevels(List<Object> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
        return this;
    }

    public Integer getFormation() {
        return formation;
    }

    public void setFormation(Integer formation) {
        this.formation = formation;
    }

    public HomeTactics withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Computed by reflection from all current fields, with the nested PlayMaker and Captain
        // hashed through their own hashCode, so mutating a HomeTactics kept in a hash-based
        // collection loses it there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
