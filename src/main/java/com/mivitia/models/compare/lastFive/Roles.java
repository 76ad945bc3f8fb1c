/*
 * Carries four Boolean flags for captain, free kicker, penalty taker and playmaker, each marked
 * @Expose for Gson. Instances are printed, hashed and compared by reflection over those flags.
 * Each flag is boxed, so it can be null as well as true or false.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

    /**
     * A flag missing from the JSON stays null. Using such a flag in an if or with ! unboxes it and
     * throws NullPointerException, whereas Boolean.TRUE.equals(captain) treats null as false.
     */
    @Expose
    private Boolean captain;
    @Expose
    private Boolean freeKicker;
    @Expose
    private Boolean penaltyTaker;
    @Expose
    private Boolean playMaker;

    /**
     * 
     * @return
     *     The captain
     */
    public Boolean getCaptain() {
        return captain;
    }

    /**
     * 
     * @param captain
     *     The captain
     */
    public void setCaptain(Boolean captain) {
        this.captain = captain;
    }

    /**
     * Returns this, so several flags can be set in one expression, e.g. new
     * Roles().withCaptain(true).withPlayMaker(false).
     */
    public Roles withCaptain(Boolean captain) {
        this.captain = captain;
        return this;
    }

    /**
     * 
     * @return
     *     The freeKicker
     */
    public Boolean getFreeKicker() {
        return freeKicker;
    }

    /**
     * 
     * @param freeKicker
     *     The freeKicker
     */
    public void setFreeKicker(Boolean freeKicker) {
        this.freeKicker = freeKicker;
    }

    public Roles withFreeKicker(Boolean freeKicker) {
        this.freeKicker = freeKicker;
        return this;
    }

    /**
     * 
     * @return
     *     The penaltyTaker
     */
    public Boolean getPenaltyTaker() {
        return penaltyTaker;
    }

    /**
     * 
     * @param penaltyTaker
     *     The penaltyTaker
     */
    public void setPenaltyTaker(Boolean penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
    }

    public Roles withPenaltyTaker(Boolean penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
        return this;
    }

    /**
     * 
     * @return
     *     The playMaker
     */
    public Boolean getPlayMaker() {
        return playMaker;
    }

    /**
     * 
     * @param playMaker
     *     The playMaker
     */
    public void setPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
    }

    public Roles withPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Changing any flag changes the hash, so do not mutate an instance held in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Null and false are different values here: a Roles whose captain is null does not equal one
     * whose captain is false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
