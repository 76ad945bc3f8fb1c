/*
 * Describes a cup by its name, its champion team, the current round and the next round. Both
 * rounds use the Round type, so each carries a name and a list of games. Equality and hashing
 * descend into the rounds, so comparing two cups compares every game in both rounds.
 */
package com.mivitia.models.cup;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a cup: its name, champion, current round and next round.
 */
public class Cup {

    @Expose
    private String name;
    @Expose
    private Team champion;
    /**
     * The current and next round are separate Round objects. Either may be null when the JSON
     * leaves it out, and equals treats two null rounds as equal.
     */
    @Expose
    private Round round;
    @Expose
    private Round nextRound;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Team getChampion() {
        return champion;
    }

    public void setChampion(Team champion) {
        this.champion = champion;
    }

    public Round getRound() {
        return round;
    }

    public void setRound(Round round) {
        this.round = round;
    }

    public Round getNextRound() {
        return nextRound;
    }

    public void setNextRound(Round nextRound) {
        this.nextRound = nextRound;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(name).append(champion).append(round).append(nextRound).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Cup) == false) {
            return false;
        }
        Cup rhs = ((Cup) other);
        return new EqualsBuilder().append(name, rhs.name).append(champion, rhs.champion).append(round, rhs.round).append(nextRound, rhs.nextRound).isEquals();
    }

}
