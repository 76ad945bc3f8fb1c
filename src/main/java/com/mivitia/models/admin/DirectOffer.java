/*
 * Pairs a Player with a BuyTeam and a SellTeam and adds an offer id, a date string, two integer
 * amounts and an accepted flag. Gson reads and writes every field through @Expose, and the setters
 * store references without copying, so the nested objects stay shared with whoever supplied them.
 * equals and hashCode reach into the nested objects, so two offers match only when their players
 * and teams also compare equal by their own equals.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class DirectOffer {

    @Expose
    private Integer offerId;
    /**
     * Player's equals and hashCode cover all of its fields, so any change to the nested player,
     * even its form, changes this offer's hash and equality.
     */
    @Expose
    private Player player;
    @Expose
    private BuyTeam buyTeam;
    @Expose
    private SellTeam sellTeam;
    /**
     * Raw string, not parsed here; comparisons are plain text equality.
     */
    @Expose
    private String date;
    /**
     * bid and value are separate Integers; nothing in this class relates them, and either may be
     * null.
     */
    @Expose
    private Integer bid;
    @Expose
    private Integer value;
    /**
     * Three states: null, true or false; equals treats null and false as different, and hashCode
     * adds 1237 for FALSE, 1231 for TRUE, but nothing for null.
     */
    @Expose
    private Boolean accepted;

    /**
     * 
     * @return
     *     The offerId
     */
    public Integer getOfferId() {
        return offerId;
    }

    /**
     * 
     * @param offerId
     *     The offerId
     */
    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    /**
     * 
     * @return
     *     The player
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * 
     * @param player
     *     The player
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * 
     * @return
     *     The buyTeam
     */
    public BuyTeam getBuyTeam() {
        return buyTeam;
    }

    /**
     * 
     * @param buyTeam
     *     The buyTeam
     */
    public void setBuyTeam(BuyTeam buyTeam) {
        this.buyTeam = buyTeam;
    }

    /**
     * 
     * @return
     *     The sellTeam
     */
    public SellTeam getSellTeam() {
        return sellTeam;
    }

    /**
     * 
     * @param sellTeam
     *     The sellTeam
     */
    public void setSellTeam(SellTeam sellTeam) {
        this.sellTeam = sellTeam;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The bid
     */
    public Integer getBid() {
        return bid;
    }

    /**
     * 
     * @param bid
     *     The bid
     */
    public void setBid(Integer bid) {
        this.bid = bid;
    }

    /**
     * 
     * @return
     *     The value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * 
     * @param value
     *     The value
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * 
     * @return
     *     The accepted
     */
    public Boolean getAccepted() {
        return accepted;
    }

    /**
     * 
     * @param accepted
     *     The accepted
     */
    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public String toString() {
        // Nested player and teams print through their own toString inside this object's bracketed
        // field list.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Same 17-and-37 scheme as the other records; the nested objects contribute their own
        // hashCode, so the result changes whenever any of them is mutated.
        return new HashCodeBuilder().append(offerId).append(player).append(buyTeam).append(sellTeam).append(date).append(bid).append(value).append(accepted).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // A reference compared with itself is equal before any field is read.
        if (other == this) {
            return true;
        }
        // Null fails instanceof, so equals(null) returns false.
        if ((other instanceof DirectOffer) == false) {
            return false;
        }
        DirectOffer rhs = ((DirectOffer) other);
        // offerId is checked first but a matching id alone is not enough: all eight fields must
        // match, including the nested player and both teams.
        return new EqualsBuilder().append(offerId, rhs.offerId).append(player, rhs.player).append(buyTeam, rhs.buyTeam).append(sellTeam, rhs.sellTeam).append(date, rhs.date).append(bid, rhs.bid).append(value, rhs.value).append(accepted, rhs.accepted).isEquals();
    }

}
