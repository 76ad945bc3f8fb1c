/*
 * Holds four yes/no role flags for a player, bound to JSON by Gson, with hand-written hashCode and
 * equals over those same four fields. The flags are Boolean objects, so each can be true, false or
 * null when its key is absent. Callers that unbox a flag to boolean must check it for null first.
 */
package com.mivitia.models.playerprofile;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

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

    public Boolean getFreeKicker() {
        return freeKicker;
    }

    public void setFreeKicker(Boolean freeKicker) {
        this.freeKicker = freeKicker;
    }

    public Boolean getPenaltyTaker() {
        return penaltyTaker;
    }

    public void setPenaltyTaker(Boolean penaltyTaker) {
        this.penaltyTaker = penaltyTaker;
    }

    public Boolean getPlayMaker() {
        return playMaker;
    }

    public void setPlayMaker(Boolean playMaker) {
        this.playMaker = playMaker;
    }
    
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Starts at seed 17; for each flag it multiplies by 37 and adds the Boolean's hash (1231 for
     * true, 1237 for false), or adds nothing for null. Example: captain true and the rest null
     * gives ((17 times 37 plus 1231) times 37 times 37 times 37) = 94214580; all four null gives
     * 17 times 37 to the fourth = 31860737.
     */
    public int hashCode() {
        return new HashCodeBuilder()
                .append(captain)
                .append(freeKicker)
                .append(penaltyTaker)
                .append(playMaker)
                .toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null flag is not equal to false here, so a missing key and an explicit false make two
        // otherwise identical objects differ.
        if ((other instanceof Roles) == false) {
            return false;
        }
        Roles rhs = ((Roles) other);
        return new EqualsBuilder()
                .append(captain, rhs.captain)
                .append(freeKicker, rhs.freeKicker)
                .append(penaltyTaker, rhs.penaltyTaker)
                .append(playMaker, rhs.playMaker)
                .isEquals();
    }

}
