/*
 * Aggregates a Team, a NextGame, a Notifications object, an Integer leagueStatus, a Boolean cup
 * flag and a list of TutorialEntrie into one object Gson can read from JSON. Callers reach each
 * part through getters. Equality and hashing recurse by reflection through the nested objects and
 * the list.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;
import com.mivitia.models.squad.TutorialEntrie;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class MenuItems {

    @Expose
    private Team team;
    @Expose
    private NextGame nextGame;
    @Expose
    private Notifications notifications;
    @Expose
    private Integer leagueStatus;
    /**
     * An absent cup key leaves null, so if (getCup()) would throw on unboxing, while
     * Boolean.TRUE.equals(getCup()) treats null as false.
     */
    @Expose
    private Boolean cup;
	/**
	 * An absent key gives null, while [] gives an empty list. Gson fills the list with
	 * TutorialEntrie elements in the order of the JSON array.
	 */
	@Expose
    private List<TutorialEntrie> tutorialEntries;

    /**
     * @return     The team
     */
    public Team getTeam() {
        return team;
    }

    /**
     * @param team
     *     The team
     */
    public void setTeam(Team team) {
        this.team = team;
    }

    public MenuItems withTeam(Team team) {
        this.team = team;
        return this;
    }

    /**
     * @return     The nextGame
     */
    public NextGame getNextGame() {
        return nextGame;
    }

    /**
     * @param nextGame
     *     The nextGame
     */
    public void setNextGame(NextGame nextGame) {
        this.nextGame = nextGame;
    }

    public MenuItems withNextGame(NextGame nextGame) {
        this.nextGame = nextGame;
        return this;
    }

    /**
     * @return     The notifications
     */
    public Notifications getNotifications() {
        return notifications;
    }

    /**
     * @param notifications
     *     The notifications
     */
    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    public MenuItems withNotifications(Notifications notifications) {
        this.notifications = notifications;
        return this;
    }

    /**
     * @return     The leagueStatus
     */
    public Integer getLeagueStatus() {
        return leagueStatus;
    }

    /**
     * @param leagueStatus
     *     The leagueStatus
     */
    public void setLeagueStatus(Integer leagueStatus) {
        this.leagueStatus = leagueStatus;
    }

    public MenuItems withLeagueStatus(Integer leagueStatus) {
        this.leagueStatus = leagueStatus;
        return this;
    }

    /**
     * @return     The cup
     */
    public Boolean getCup() {
        return cup;
    }

    /**
     * @param cup
     *     The cup
     */
    public void setCup(Boolean cup) {
        this.cup = cup;
    }

    public MenuItems withCup(Boolean cup) {
        this.cup = cup;
        return this;
    }
	
	    /**
     * @return     The tutorialEntries
     */
    public List<TutorialEntrie> getTutorialEntries() {
        // Returns the stored list itself. Changes made through it alter this object and its equals
        // and hashCode results.
        return tutorialEntries;
    }

    /**
     * @param tutorialEntries
     *     The tutorialEntries
     */
    public void setTutorialEntries(List<TutorialEntrie> tutorialEntries) {
        // Stores the caller's list by reference, so later changes the caller makes to that list
        // show up here.
        this.tutorialEntries = tutorialEntries;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the list with its own equals, which is order-sensitive, so the same tutorial
        // entries in another order make two MenuItems unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
