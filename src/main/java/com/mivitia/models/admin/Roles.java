/*
 * Holds four independent Boolean role flags, each exposed to Gson. Nothing here keeps the flags
 * exclusive of each other or unique across players; any combination, all null included, is stored
 * as given. hashCode and equals take the four flags in declaration order.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

    /**
     * Each flag is a boxed Boolean with three states, null, TRUE and FALSE; code that unboxes it
     * to boolean must first handle null.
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
        // Returns the stored object as is, so null comes back when the flag was never set or
        // parsed.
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

    @Override
    public String toString() {
        // Prints the class name, identity hash and the four flags as name=value pairs.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // All four null gives 17 × 37^4 = 31860737. With captain TRUE and the rest null: 17 × 37 +
        // 1231 = 1860, then three null steps each multiply by 37, giving 1860 × 50653 = 94214580.
        return new HashCodeBuilder().append(captain).append(freeKicker).append(penaltyTaker).append(playMaker).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without comparing flags.
        if (other == this) {
            return true;
        }
        // Null and other types fail instanceof and give false.
        if ((other instanceof Roles) == false) {
            return false;
        }
        Roles rhs = ((Roles) other);
        // Flags compare by value, so null and FALSE are unequal; the first differing flag ends the
        // comparison.
        return new EqualsBuilder().append(captain, rhs.captain).append(freeKicker, rhs.freeKicker).append(penaltyTaker, rhs.penaltyTaker).append(playMaker, rhs.playMaker).isEquals();
    }

}
