/*
 * Wraps the list of games returned by Gson so the whole batch can be compared or hashed as one
 * value, delegating to List.equals and List.hashCode on the games.
 */
package com.mivitia.models.gamelist;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the new-games JSON: the list of games played since the last visit.
 */
public class NewGames {

    /**
     * Starts empty, so an absent key gives zero games rather than null; the order of games matters
     * for equality.
     */
    @Expose
    private List<GameList> gameList = new ArrayList<GameList>();

    /**
     * Hands back the live list, not a copy.
     */
    public List<GameList> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameList> gameList) {
        this.gameList = gameList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(gameList).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof NewGames) == false) {
            return false;
        }
        NewGames rhs = ((NewGames) other);
        return new EqualsBuilder().append(gameList, rhs.gameList).isEquals();
    }

}
