/*
 * Groups a list of GonePlayerList entries and a list of BoughtPlayerList entries that Gson reads
 * from a single JSON object. Both lists start empty, and the implicit no-argument constructor
 * keeps them that way, so a response missing either key yields an empty list rather than null.
 */
package com.mivitia.models.transfer.history;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TransferHistory {

    @Expose
    private List<GonePlayerList> gonePlayerList = new ArrayList<GonePlayerList>();
    @Expose
    private List<BoughtPlayerList> boughtPlayerList = new ArrayList<BoughtPlayerList>();

    /**
     * 
     * @return
     *     The gonePlayerList
     */
    public List<GonePlayerList> getGonePlayerList() {
        // Returns the live list, not a copy, so changes made through it alter this object's equals
        // and hashCode results.
        return gonePlayerList;
    }

    /**
     * 
     * @param gonePlayerList
     *     The gonePlayerList
     */
    public void setGonePlayerList(List<GonePlayerList> gonePlayerList) {
        this.gonePlayerList = gonePlayerList;
    }

    public TransferHistory withGonePlayerList(List<GonePlayerList> gonePlayerList) {
        this.gonePlayerList = gonePlayerList;
        return this;
    }

    /**
     * 
     * @return
     *     The boughtPlayerList
     */
    public List<BoughtPlayerList> getBoughtPlayerList() {
        return boughtPlayerList;
    }

    /**
     * 
     * @param boughtPlayerList
     *     The boughtPlayerList
     */
    public void setBoughtPlayerList(List<BoughtPlayerList> boughtPlayerList) {
        // Stores the reference as given, so later changes to the caller's list show up here, and
        // null replaces the empty default.
        this.boughtPlayerList = boughtPlayerList;
    }

    public TransferHistory withBoughtPlayerList(List<BoughtPlayerList> boughtPlayerList) {
        this.boughtPlayerList = boughtPlayerList;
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

    @Override
    public boolean equals(Object other) {
        // Two histories are equal only when both lists are equal element by element and in the
        // same order, which relies on each element's reflection-based equals.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
