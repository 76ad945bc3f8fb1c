/*
 * Maps a country's name and flag URL from JSON; equality and hashing come from reflection over
 * both fields, so two countries match only when name and URL both match.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a manager's "country" object: its name and flag image URL.
 */
public class Country {

    @Expose
    private String name;
    /**
     * Kept as the raw string from the JSON; nothing here checks or loads it.
     */
    @Expose
    private String flagUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
