/*
 * Carries one season's skill change figures for a team (decrease, increase and total), plus the
 * team and the list of changed players. equals and hashCode both walk the same six fields in the
 * same order, so equal reports also hash alike. The player list is compared element by element
 * through List equality, which defers to Player.equals.
 */
package com.mivitia.models.change;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ChangeReport {

    @Expose
    private Integer season;
    @Expose
    private Integer skillDecrease;
    @Expose
    private Integer skillIncrease;
    @Expose
    private Integer skillTotal;
    @Expose
    private Team team;
    /**
     * Starts as an empty list, so getPlayers returns a list rather than null until setPlayers
     * runs. setPlayers stores the given reference as is, null included.
     */
    @Expose
    private List<Player> players = new ArrayList<Player>();

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public Integer getSkillIncrease() {
        return skillIncrease;
    }

    public void setSkillIncrease(Integer skillIncrease) {
        this.skillIncrease = skillIncrease;
    }

    public Integer getSkillDecrease() {
        return skillDecrease;
    }

    public void setSkillDecrease(Integer skillDecrease) {
        this.skillDecrease = skillDecrease;
    }

    public Integer getSkillTotal() {
        return skillTotal;
    }

    public void setSkillTotal(Integer skillTotal) {
        this.skillTotal = skillTotal;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(season).append(skillIncrease).append(skillDecrease).append(skillTotal).append(players).append(team).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Also rejects null, since instanceof is false for null, and accepts subclasses of
        // ChangeReport.
        if ((other instanceof ChangeReport) == false) {
            return false;
        }
        ChangeReport rhs = ((ChangeReport) other);
        return new EqualsBuilder().append(season, rhs.season).append(skillIncrease, rhs.skillIncrease).append(skillDecrease, rhs.skillDecrease).append(skillTotal, rhs.skillTotal).append(players, rhs.players).append(team, rhs.team).isEquals();
    }

}
