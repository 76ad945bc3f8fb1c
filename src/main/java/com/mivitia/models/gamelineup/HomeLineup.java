/*
 * Mirrors the away-side lineup model for the home side: Gson fills team and players, and equals
 * and hashCode both fold those two fields in the same order so they stay consistent.
 */
package com.mivitia.models.gamelineup;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the home side of a game lineup: the team and its players.
 */
public class HomeLineup {

    @Expose
    private Team team;
    /**
     * Initialised empty, so a response lacking players gives an empty list instead of null,
     * provided Gson builds the object through its no-argument constructor.
     */
    @Expose
    private List<Player> players = new ArrayList<Player>();

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(team).append(players).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof HomeLineup) == false) {
            return false;
        }
        HomeLineup rhs = ((HomeLineup) other);
        // Lists compare by List.equals, so the same players in a different order make the lineups
        // unequal.
        return new EqualsBuilder().append(team, rhs.team).append(players, rhs.players).isEquals();
    }

}
