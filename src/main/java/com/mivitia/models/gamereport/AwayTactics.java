/*
 * Carries one side's match settings as a mutable bean that Gson reads into and writes out of, and
 * that callers can also build in code through chained with-methods. Flags are Boolean, numeric
 * settings are Integer, the captain is a nested Captain, and two settings are untyped lists.
 * toString, hashCode and equals all work by reflection over the declared fields, so a field added
 * later joins printing, hashing and comparison with no further edits. Each with-method writes the
 * same field as its setter and returns the same object, so set and with calls can be mixed freely
 * on one instance.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTactics {

    /**
     * Boolean wrappers have three states; a missing key leaves null, and writing if
     * (getPrepared()) against null throws NullPointerException on unboxing, so callers must test
     * for null or compare with Boolean.TRUE.
     */
    @Expose
    private Boolean prepared;
    /**
     * Nested object that Gson builds from the JSON object under the captain key; it stays null
     * when that key is absent.
     */
    @Expose
    private Captain captain;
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
     * With only Object as the element type, Gson decodes elements into generic shapes: maps for
     * objects, strings, booleans and Double for every number, so an element written as 7 comes
     * back as 7.0. The list starts empty, so a fresh instance never returns null here until a
     * setter stores null.
     */
    @Expose
    private List<Object> opponentPlayers = new ArrayList<Object>();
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
     * Sets the field and returns this rather than a copy, which allows chains such as new
     * AwayTactics().withTeamId(3).withFormation(2); every reference to the object sees the change.
     */
    public AwayTactics withPrepared(Boolean prepared) {
        this.prepared = prepared;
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

    public AwayTactics withCaptain(Captain captain) {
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

    public AwayTactics withTeamId(Integer teamId) {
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

    public AwayTactics withAggression(Integer aggression) {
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

    public AwayTactics withAssistantSubs(Boolean assistantSubs) {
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

    public AwayTactics withInjurySubs(Boolean injurySubs) {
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

    public AwayTactics withCheat(Boolean cheat) {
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

    public AwayTactics withLongball(Boolean longball) {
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

    public AwayTactics withOffsideTrap(Boolean offsideTrap) {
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

    public AwayTactics withPressure(Boolean pressure) {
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

    public AwayTactics withDefence(Integer defence) {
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

    public AwayTactics withOffence(Integer offence) {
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

    public AwayTactics withFormationPreperation(Integer formationPreperation) {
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

    public AwayTactics withPlayStyle(Integer playStyle) {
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

    public AwayTactics withWinMoney(Integer winMoney) {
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

    public AwayTactics withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    /**
     * 
     * @return
     *     The opponentPlayers
     */
    public List<Object> getOpponentPlayers() {
        // Returns the live list, not a copy, so adding or removing elements through it changes
        // this object and its hashCode.
        return opponentPlayers;
    }

    /**
     * 
     * @param opponentPlayers
     *     The opponentPlayers
     */
    public void setOpponentPlayers(List<Object> opponentPlayers) {
        // Stores the caller's reference as given; a later change to that list shows up here, and
        // passing null replaces the empty default.
        this.opponentPlayers = opponentPlayers;
    }

    public AwayTactics withOpponentPlayers(List<Object> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
        return this;
    }

    /**
     * 
     * @return
     *     The winMoneyLevels
     */
    public List<Object> getWinMoneyLevels() {
        // Same live-list rule as the other list: edits made through the returned reference land
        // directly in this object.
        return winMoneyLevels;
    }

    /**
     * 
     * @param winMoneyLevels
     *     The winMoneyLevels
     */
    public void setWinMoneyLevels(List<Object> winMoneyLevels) {
        // No copy is made and null is accepted, so code reading this list after a set cannot
        // assume it is non-null.
        this.winMoneyLevels = winMoneyLevels;
    }

    public AwayTactics withWinMoneyLevels(List<Object> winMoneyLevels) {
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

    public AwayTactics withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, identity hash and every field, and calls each field's own
        // toString, so the nested captain and both lists show their contents.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Folds in every non-static, non-transient field by reflection, so the hash follows the
        // current values and shifts whenever a setter or with-method changes one.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null, then compares field by field with each value's equals, so the
        // captain is compared through Captain.equals and the lists element by element in order.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
