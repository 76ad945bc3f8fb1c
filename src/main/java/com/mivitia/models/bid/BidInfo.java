/*
 * Holds the three values of a bid, the player id, transfer id and amount, as nullable wrappers
 * with value-based equals, hashCode and toString.
 */
package com.mivitia.models.bid;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the bid body posted for a player or a transfer.
 */
public class BidInfo {

    /**
     * Gson leaves null fields out of its output unless serializeNulls is enabled. A bid that sets
     * only playerId or only transferId therefore sends just that id along with the amount.
     */
    @Expose
    private Integer playerId;
    @Expose
    private Integer transferId;
    @Expose
    private Integer amount;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getTransferId() {
        return transferId;
    }

    public void setTransferId(Integer transferId) {
        this.transferId = transferId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(playerId).append(transferId).append(amount).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof BidInfo) == false) {
            return false;
        }
        BidInfo rhs = ((BidInfo) other);
        // Two bids are equal when all three fields match, with null equal to null. equals(null)
        // returns false through the instanceof check.
        return new EqualsBuilder().append(playerId, rhs.playerId).append(transferId, rhs.transferId).append(amount, rhs.amount).isEquals();
    }

}
