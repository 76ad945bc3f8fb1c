/*
 * Holds four nullable flags for a lineup player's set-piece and leadership roles, for Gson
 * (de)serialisation. Each flag has a getter, a setter and a chaining with* method. Equality,
 * hashing and text output are all derived by reflection from the current field values.
 */
package com.mivitia.models.gamelineup;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

    /**
     * Boxed Booleans let null mean "not supplied", which stays distinct from false in equals and
     * hashCode.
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
     *         The captain
     */
    public Boolean getCaptain() {
        return captain;
    }

    /**
     *
     * @param captain
     *            The captain
     */
    public void setCaptain(Boolean captain) {
        this.captain = captain;
    }

    /**
     * Returning this lets calls chain, for example new
     * Roles().withCaptain(true).withPenaltyTaker(false) leaves freeKicker and playMaker null.
     */
    public Roles withCaptain(Boolean captain) {
        this.captain = captain;
        return this;
    }

    /**
     *
     * @return
     *         The freeKicker
     */
    public Boolean getFreeKicker() {
        return freeKicker;
    }

    /**
     *
     * @param freeKicker
     *            The freeKicker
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
     *         The penaltyTaker
     */
    public Boolean getPenaltyTaker() {
        return penaltyTaker;
    }

    /**
     *
     * @param penaltyTaker
     *            The penaltyTaker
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
     *         The playMaker
     */
    public Boolean getPlayMaker() {
        return playMaker;
    }

    /**
     *
     * @param playMaker
     *            The playMaker
     */
    public void setPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
    }

    public Roles withPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
        return this;
    }

    /*
     * (Non javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /*
     * (Non javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash comes from the live field values, so changing a flag after using the object as
        // a map key or set element moves its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /*
     * (Non javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Two Roles are equal when all four fields match, with null equal only to null; a null
        // argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
