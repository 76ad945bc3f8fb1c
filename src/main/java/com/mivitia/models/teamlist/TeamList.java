/*
 * Wraps a list of Team objects and an invite flag as Gson reads them from JSON, with getters,
 * setters, chaining with-methods and a reflective toString.
 */
package com.mivitia.models.teamlist;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TeamList {

    /**
     * Starts as an empty ArrayList, so a missing teams key yields an empty list rather than null;
     * an explicit null in the JSON or setTeams(null) still leaves it null.
     */
    @Expose
    private List<Team> teams = new ArrayList<Team>();
    @Expose
    private Boolean invite;

    /**
     * 
     * @return
     *     The teams
     */
    public List<Team> getTeams() {
        // Returns the stored list itself, so adding or removing Teams through it changes this
        // TeamList.
        return teams;
    }

    /**
     * 
     * @param teams
     *     The teams
     */
    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public TeamList withTeams(List<Team> teams) {
        this.teams = teams;
        return this;
    }

    /**
     * 
     * @return
     *     The invite
     */
    public Boolean getInvite() {
        return invite;
    }

    /**
     * 
     * @param invite
     *     The invite
     */
    public void setInvite(Boolean invite) {
        this.invite = invite;
    }

    public TeamList withInvite(Boolean invite) {
        this.invite = invite;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
