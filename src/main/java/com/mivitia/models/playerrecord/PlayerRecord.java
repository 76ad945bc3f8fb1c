/*
 * Wraps the two lists of a player record answer, seasons and merits. Each list starts empty and is
 * compared, hashed and printed by reflection.
 */
package com.mivitia.models.playerrecord;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the player record answer: seasons and merits.
 */
public class PlayerRecord {

    /**
     * Gson matches fields by name, so seasons and merits must keep the JSON key names. The lists
     * keep the order of the JSON arrays.
     */
    @Expose
    private List<Season> seasons = new ArrayList<Season>();
    @Expose
    private List<Merit> merits = new ArrayList<Merit>();

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    public List<Merit> getMerits() {
        return merits;
    }

    public void setMerits(List<Merit> merits) {
        this.merits = merits;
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
        // Compares the two lists element by element, so the result depends on the equals of Season
        // and Merit.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
