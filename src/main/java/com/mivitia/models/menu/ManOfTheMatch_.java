/*
 * Keeps a single name string from the parsed answer and builds its Object methods by reflection
 * over that field.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the "manOfTheMatch" object in the away team's ranks.
 */
public class ManOfTheMatch_ {

    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // Rejects null and unrelated types, including ManOfTheMatch, then compares the names,
        // treating two null names as equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
