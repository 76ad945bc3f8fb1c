/*
 * Names a cup round and lists its games, with equality over both.
 */
package com.mivitia.models.cup;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one cup round: its name and games.
 */
public class Round {

    @Expose
    private String name;
    /**
     * Starts empty, so a round whose JSON has no games still gives an empty list instead of null.
     */
    @Expose
    private List<Game> games = new ArrayList<Game>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The games list adds its List hashCode, which combines each Game's hash in order.
        return new HashCodeBuilder().append(name).append(games).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Round) == false) {
            return false;
        }
        Round rhs = ((Round) other);
        // List equality goes element by element in order, so the same games in a different order
        // make two rounds unequal.
        return new EqualsBuilder().append(name, rhs.name).append(games, rhs.games).isEquals();
    }

}
