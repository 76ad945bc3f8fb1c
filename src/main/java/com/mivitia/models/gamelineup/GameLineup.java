/*
 * Two instances are equal when both sides match under their own equals, with a null side equal
 * only to a null side; hashCode folds the same two fields so it agrees with equals.
 */
package com.mivitia.models.gamelineup;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a game's lineups (gameLineup JSON): home and away.
 */
public class GameLineup {

    @Expose
    private HomeLineup homeLineup;
    @Expose
    private AwayLineup awayLineup;

    public HomeLineup getHomeLineup() {
        return homeLineup;
    }

    public void setHomeLineup(HomeLineup homeLineup) {
        this.homeLineup = homeLineup;
    }

    public AwayLineup getAwayLineup() {
        return awayLineup;
    }

    public void setAwayLineup(AwayLineup awayLineup) {
        this.awayLineup = awayLineup;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Computes 17 * 37 + home hash, then multiplies by 37 and adds the away hash; with both
        // sides null the result is 17 * 37 * 37 = 23273.
        return new HashCodeBuilder().append(homeLineup).append(awayLineup).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument or any non-GameLineup fails this instanceof test, while a subclass
        // instance passes it.
        if ((other instanceof GameLineup) == false) {
            return false;
        }
        GameLineup rhs = ((GameLineup) other);
        return new EqualsBuilder().append(homeLineup, rhs.homeLineup).append(awayLineup, rhs.awayLineup).isEquals();
    }

}
