/*
 * Records the match tactics one team submitted as a Gson data object that mixes on/off flags,
 * integer settings, two nested player references and two untyped lists, keyed in JSON by field
 * name. Both lists start as empty ArrayLists, so a payload without those keys still yields lists,
 * while every boxed flag and number stays null when absent. No method validates one setting or
 * relates it to another; setters and with methods assign in place, and the with form returns this
 * for chaining. toString, hashCode and equals walk all declared fields by reflection and reach the
 * nested objects through their own methods.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTactics {

    /**
     * The Boolean flags in this class can be true, false or null when the key is missing, so code
     * such as if (tactics.getPrepared()) must handle null first.
     */
    @Expose
    private Boolean prepared;
    /**
     * PlayMaker and Captain resolve to classes in com.mivitia.models.gamereportfull, not
     * com.mivitia.models.gamereport. No import names the other package.
     */
    @Expose
    private PlayMaker playMaker;
    /**
     * A missing captain key leaves this null; toString, hashCode and equals treat a null field as
     * a value, not an error.
     */
    @Expose
    private Captain captain;
    @Expose
    private Integer teamId;
    /**
     * aggression, defence, offence, playStyle and formation have no range check here; any int,
     * including negatives, passes unchanged through the setters and Gson parsing.
     */
    @Expose
    private Integer aggression;
    @Expose
    private Boolean assistantSubs;
    @Expose
    private Boolean injurySubs;
    @Expose
    private Boolean cheat;
    /**
     * longball, offsideTrap and pressure are independent flags; setting one neither clears nor
     * checks another.
     */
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
     * Gson binds this to the key formationPreperation exactly; a key that differs in any letter is
     * ignored and leaves the field null.
     */
    @Expose
    private Integer formationPreperation;
    @Expose
    private Integer playStyle;
    /**
     * winMoney is a single Integer and winMoneyLevels an untyped list; nothing here requires
     * winMoney to be one of the listed levels.
     */
    @Expose
    private Integer winMoney;
    /**
     * Holds an id, not a player object; nothing here checks that it matches an entry in
     * opponentPlayers.
     */
    @Expose
    private Integer markedPlayerId;
    /**
     * Elements arrive untyped: Gson turns JSON objects into maps and numbers into Double, so a
     * numeric element read from either list is a Double such as 7.0, not an Integer 7.
     */
    @Expose
    private List<Object> opponentPlayers = new ArrayList<Object>();
    /**
     * Like opponentPlayers, this starts empty so an absent key gives an empty list, while an
     * explicit JSON null replaces it with null.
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

    public AwayTactics withPrepared(Boolean prepared) {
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

    /**
     * Returns this same object, so new AwayTactics().withTeamId(5).withPlayMaker(pm) builds one
     * instance; pm itself is stored, not copied, so later edits to pm show up here too.
     */
    public AwayTactics withPlayMaker(PlayMaker playMaker) {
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
        // Returns the live list; adding to it changes this object's hashCode, so finish such
        // changes before using the object as a hash key.
        return opponentPlayers;
    }

    /**
     * 
     * @param opponentPlayers
     *     The opponentPlayers
     */
    public void setOpponentPlayers(List<Object> opponentPlayers) {
        // Stores the given reference; a null argument makes getOpponentPlayers return null.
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
        // The output includes both lists in full and the nested objects through their toString, so
        // it grows with the size of the opponent list.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes every declared field, including both lists and the nested objects, so the cost
        // grows with list length and the value changes whenever any of them is mutated.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Lists compare element by element in order, and the nested PlayMaker and Captain through
        // their equals; an instance of an unrelated class is never equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
