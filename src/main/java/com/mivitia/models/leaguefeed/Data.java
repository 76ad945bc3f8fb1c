/*
 * Holds one Gson-mapped JSON object made of five nested parts: three are read from keys written in
 * square brackets, and two from keys that match their field names. Plain getters and setters
 * expose each part. equals and hashCode both compare all five parts, so two instances with equal
 * parts behave as one key in a hash-based set or map.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data {

    @Expose
    @SerializedName("[TEAM]")
    private TEAM_ TEAM_;
    @Expose
    @SerializedName("[USER]")
    private USER USER;
    @Expose
    @SerializedName("[PLAYER]")
    private PLAYER_ PLAYER_;
    @Expose
    private SKILL SKILL;
    @Expose
    private PRICE PRICE;

    /**
     * 
     * @return
     *     The TEAM_
     */
    public TEAM_ getTEAM_() {
        return TEAM_;
    }

    /**
     * 
     * @param TEAM_
     *     The [TEAM]
     */
    public void setTEAM_(TEAM_ TEAM_) {
        this.TEAM_ = TEAM_;
    }

    /**
     * 
     * @return
     *     The USER
     */
    public USER getUSER() {
        return USER;
    }

    /**
     * 
     * @param USER
     *     The [USER]
     */
    public void setUSER(USER USER) {
        this.USER = USER;
    }

    /**
     * 
     * @return
     *     The PLAYER_
     */
    public PLAYER_ getPLAYER_() {
        return PLAYER_;
    }

    /**
     * 
     * @param PLAYER_
     *     The [PLAYER]
     */
    public void setPLAYER_(PLAYER_ PLAYER_) {
        this.PLAYER_ = PLAYER_;
    }

    /**
     * 
     * @return
     *     The SKILL
     */
    public SKILL getSKILL() {
        return SKILL;
    }

    /**
     * 
     * @param SKILL
     *     The SKILL
     */
    public void setSKILL(SKILL SKILL) {
        this.SKILL = SKILL;
    }

    /**
     * 
     * @return
     *     The PRICE
     */
    public PRICE getPRICE() {
        return PRICE;
    }

    /**
     * 
     * @param PRICE
     *     The PRICE
     */
    public void setPRICE(PRICE PRICE) {
        this.PRICE = PRICE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, for each part, multiplies by 37 and adds that part's
        // hashCode, with null adding 0. With all five parts null this gives 17 times 37 to the
        // fifth power, which is 1178847269.
        return new HashCodeBuilder().append(TEAM_).append(USER).append(PLAYER_).append(SKILL).append(PRICE).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Data) == false) {
            return false;
        }
        Data rhs = ((Data) other);
        return new EqualsBuilder().append(TEAM_, rhs.TEAM_).append(USER, rhs.USER).append(PLAYER_, rhs.PLAYER_).append(SKILL, rhs.SKILL).append(PRICE, rhs.PRICE).isEquals();
    }

}
