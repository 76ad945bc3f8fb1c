/*
 * Pairs an id with an integer amount, and compares and hashes instances on both.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of a tactics report's winMoneyLevels list in the last-five JSON.
 */
public class WinMoneyLevel {

    @Expose
    private Integer id;
    @Expose
    private Integer amount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
        // For id 1 and amount 500 the result is (17*37 + 1)*37 + 500 = 630*37 + 500 = 23810.
        return new HashCodeBuilder().append(id).append(amount).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof WinMoneyLevel) == false) {
            return false;
        }
        WinMoneyLevel rhs = ((WinMoneyLevel) other);
        // The Integer fields are compared with equals rather than ==, so boxed values outside the
        // small-integer cache still match by value.
        return new EqualsBuilder().append(id, rhs.id).append(amount, rhs.amount).isEquals();
    }

}
