/*
 * Binds an opponent's squad, the team and its list of players, on top of RequiredStaff's fields.
 * toString, hashCode and equals work by reflection, so they reach the inherited fields too.
 */
package com.mivitia.models.compare.opponentSquad;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;
import com.mivitia.models.staff.RequiredStaff;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of an opponent's squad JSON; requiredStaff comes from RequiredStaff.
 */
public class OpponentSquad extends RequiredStaff {

    @Expose
    private Team team;
    /**
     * Defaults to an empty list, so callers can loop over it even when the JSON leaves out the
     * key.
     */
    @Expose
    private List<PlayerList> playerList = new ArrayList<PlayerList>();

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public List<PlayerList> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<PlayerList> playerList) {
        this.playerList = playerList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reads all non-static, non-transient fields through reflection, so a newly added field
        // becomes part of the hash without any edit here.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
