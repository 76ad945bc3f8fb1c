/*
 * Holds four nullable role flags for a player. PlayersForSaleList nests it as its roles field. It
 * offers getters, setters, chainable with-methods, and equality, hashing and text built by
 * reflection over all four flags.
 */
package com.mivitia.models.transfer.bid;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

    /**
     * Each flag may be true, false or null. Null means the JSON omitted it, so callers should not
     * unbox a flag without checking.
     */
    @Expose
    private Boolean captain;
    @Expose
    private Boolean freeKicker;
    @Expose
    private Boolean penaltyTaker;
    @Expose
    private Boolean playMaker;

    public Boolean getCaptain() {
        return captain;
    }

    public void setCaptain(Boolean captain) {
        this.captain = captain;
    }

    /**
     * Assigns the flag and returns this. For example, new
     * Roles().withCaptain(true).withPenaltyTaker(false) leaves freeKicker and playMaker null.
     */
    public Roles withCaptain(Boolean captain) {
        this.captain = captain;
        return this;
    }

    public Boolean getFreeKicker() {
        return freeKicker;
    }

    public void setFreeKicker(Boolean freeKicker) {
        this.freeKicker = freeKicker;
    }

    public Roles withFreeKicker(Boolean freeKicker) {
        this.freeKicker = freeKicker;
        return this;
    }

    public Boolean getPenaltyTaker() {
        return penaltyTaker;
    }

    public void setPenaltyTaker(Boolean penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
    }

    public Roles withPenaltyTaker(Boolean penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
        return this;
    }

    public Boolean getPlayMaker() {
        return playMaker;
    }

    public void setPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
    }

    public Roles withPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
        return this;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Two Roles objects are equal only when all four flags match, and null counts as equal only to
     * null.
     */
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
