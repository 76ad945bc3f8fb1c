/*
 * Bundles one team's settings for a game: integer levels, Boolean switches, the team and a marked
 * player ID, the Game itself, the opposing players and a list of win-money levels, all exposed for
 * Gson. Each field has a getter, a setter and a with-method that sets it and returns this same
 * object, so settings chain in one expression. Equality, hash code and text form come from
 * reflection over all fields, descending into the Game, each OpponentPlayer and each WinMoneyLevel
 * through their own methods.
 */
package com.mivitia.models.squadtactics;

import com.google.gson.annotations.Expose;
import com.mivitia.models.tacticsReport.Game;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Tactics {

    /**
     * Boxed fields stay null when their key is missing, so each Boolean switch has three states,
     * true, false and unset; if (t.getPressure()) throws a NullPointerException when it is unset.
     */
    @Expose
    private Integer aggression;
    @Expose
    private Boolean assistantSubs;
    @Expose
    private Boolean cheat;
    @Expose
    private Integer defence;
    @Expose
    private Integer formationPreperation;
    @Expose
    private Game game;
    @Expose
    private Boolean injurySubs;
    @Expose
    private Boolean longball;
    /**
     * Holds only an ID, not a player object; nothing here checks it against the playerId values in
     * opponentPlayers.
     */
    @Expose
    private Integer markedPlayerId;
    @Expose
    private Integer offence;
    @Expose
    private Boolean offsideTrap;
    @Expose
    private Integer playStyle;
    @Expose
    private Boolean pressure;
    @Expose
    private Integer teamId;
    @Expose
    private Integer winMoney;
    /**
     * Both lists start empty, so JSON without these keys yields empty lists; Gson uses the
     * implicit no-argument constructor, so these initializers run before any field is read.
     */
    @Expose
    private List<OpponentPlayer> opponentPlayers = new ArrayList<OpponentPlayer>();
    @Expose
    private List<WinMoneyLevel> winMoneyLevels = new ArrayList<WinMoneyLevel>();

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Changes this object and returns it rather than a copy; t.withTeamId(7).withOffence(3) sets
     * both fields on t itself.
     */
    public Tactics withGame(Game game) {
        this.game = game;
        return this;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Tactics withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    public Integer getAggression() {
        return aggression;
    }

    public void setAggression(Integer aggression) {
        this.aggression = aggression;
    }

    public Tactics withAggression(Integer aggression) {
        this.aggression = aggression;
        return this;
    }

    public Boolean getAssistantSubs() {
        return assistantSubs;
    }

    public void setAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
    }

    public Tactics withAssistantSubs(Boolean assistantSubs) {
        this.assistantSubs = assistantSubs;
        return this;
    }

    public Boolean getInjurySubs() {
        return injurySubs;
    }

    public void setInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
    }

    public Tactics withInjurySubs(Boolean injurySubs) {
        this.injurySubs = injurySubs;
        return this;
    }

    public Boolean getCheat() {
        return cheat;
    }

    public void setCheat(Boolean cheat) {
        this.cheat = cheat;
    }

    public Tactics withCheat(Boolean cheat) {
        this.cheat = cheat;
        return this;
    }

    public Boolean getLongball() {
        return longball;
    }

    public void setLongball(Boolean longball) {
        this.longball = longball;
    }

    public Tactics withLongball(Boolean longball) {
        this.longball = longball;
        return this;
    }

    public Boolean getOffsideTrap() {
        return offsideTrap;
    }

    public void setOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
    }

    public Tactics withOffsideTrap(Boolean offsideTrap) {
        this.offsideTrap = offsideTrap;
        return this;
    }

    public Boolean getPressure() {
        return pressure;
    }

    public void setPressure(Boolean pressure) {
        this.pressure = pressure;
    }

    public Tactics withPressure(Boolean pressure) {
        this.pressure = pressure;
        return this;
    }

    public Integer getDefence() {
        return defence;
    }

    public void setDefence(Integer defence) {
        this.defence = defence;
    }

    public Tactics withDefence(Integer defence) {
        this.defence = defence;
        return this;
    }

    public Integer getOffence() {
        return offence;
    }

    public void setOffence(Integer offence) {
        this.offence = offence;
    }

    public Tactics withOffence(Integer offence) {
        this.offence = offence;
        return this;
    }

    public Integer getFormationPreperation() {
        return formationPreperation;
    }

    public void setFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
    }

    public Tactics withFormationPreperation(Integer formationPreperation) {
        this.formationPreperation = formationPreperation;
        return this;
    }

    public Integer getPlayStyle() {
        return playStyle;
    }

    public void setPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
    }

    public Tactics withPlayStyle(Integer playStyle) {
        this.playStyle = playStyle;
        return this;
    }

    public Integer getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
    }

    public Tactics withWinMoney(Integer winMoney) {
        this.winMoney = winMoney;
        return this;
    }

    public Integer getMarkedPlayerId() {
        return markedPlayerId;
    }

    public void setMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
    }

    public Tactics withMarkedPlayerId(Integer markedPlayerId) {
        this.markedPlayerId = markedPlayerId;
        return this;
    }

    /**
     * Returns the live list, so changes through it alter this Tactics, its equals result and its
     * hash code.
     */
    public List<OpponentPlayer> getOpponentPlayers() {
        return opponentPlayers;
    }

    /**
     * Stores the given list reference as is, so later changes by the caller show up here; null is
     * accepted.
     */
    public void setOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
    }

    public Tactics withOpponentPlayers(List<OpponentPlayer> opponentPlayers) {
        this.opponentPlayers = opponentPlayers;
        return this;
    }

    public List<WinMoneyLevel> getWinMoneyLevels() {
        return winMoneyLevels;
    }

    public void setWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
    }

    public Tactics withWinMoneyLevels(List<WinMoneyLevel> winMoneyLevels) {
        this.winMoneyLevels = winMoneyLevels;
        return this;
    }

    @Override
    public String toString() {
        // Output descends into the game, every opponent player and every win-money level, so it
        // grows with the number of opponent players.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use every field; changing a Tactics after storing it
        // as a map key or in a hash set makes it unreachable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // The lists compare in order, so the same opponents listed in a different order make two
        // Tactics unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
