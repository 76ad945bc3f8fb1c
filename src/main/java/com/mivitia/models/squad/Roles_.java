/*
 * Holds four string values that Gson fills through the exposed fields, read and changed through
 * getters, setters and chaining with-methods; equality, hash code and text form all come from
 * reflection over those same four fields.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles_ {

    /**
     * Gson skips this annotation unless its builder calls excludeFieldsWithoutExposeAnnotation; in
     * that mode, any field added here without it is neither read nor written.
     */
    @Expose
    private String captain;
    @Expose
    private String freeKicker;
    @Expose
    private String penaltyTaker;
    @Expose
    private String playMaker;

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    /**
     * Changes this instance in place and returns it, so calls chain without making a copy.
     */
    public Roles_ withCaptain(String captain) {
        this.captain = captain;
        return this;
    }

    public String getFreeKicker() {
        return freeKicker;
    }

    public void setFreeKicker(String freeKicker) {
        this.freeKicker = freeKicker;
    }

    public Roles_ withFreeKicker(String freeKicker) {
        this.freeKicker = freeKicker;
        return this;
    }

    public String getPenaltyTaker() {
        return penaltyTaker;
    }

    public void setPenaltyTaker(String penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
    }

    public Roles_ withPenaltyTaker(String penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
        return this;
    }

    public String getPlayMaker() {
        return playMaker;
    }

    public void setPlayMaker(String playMaker) {
        this.playMaker = playMaker;
    }

    public Roles_ withPlayMaker(String playMaker) {
        this.playMaker = playMaker;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Built from the same fields as equals, so equal instances hash alike; an instance changed by
     * a setter while it is a map key or set element can no longer be found there.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
