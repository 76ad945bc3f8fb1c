/*
 * Carries four Boolean role flags, captain, freeKicker, penaltyTaker and playMaker, which Gson
 * maps to JSON keys of the same names. Each flag has a getter, a setter and a chaining
 * with-method; equals, hashCode and toString use reflection over the four fields.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

    /**
     * Boxed Boolean, so each flag has three states: true, false, or null when the JSON omits it.
     * Unboxing a null flag into a boolean, as in if (roles.getCaptain()), throws
     * NullPointerException.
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
     * Sets the flag and returns this instance, so new
     * Roles().withCaptain(true).withFreeKicker(false) builds one object in place.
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

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares the four flags by reflection, so a null flag equals only another null flag, and
     * Boolean.FALSE is not equal to null.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
