/*
 * Holds a skill as a single Integer id; equals and hashCode use only that id. Integer.hashCode is
 * the value itself, so id 4 hashes to 17 × 37 + 4 = 633, while a null id hashes to 629 and equals
 * any other SKILL whose id is null.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the "SKILL" object of a feed entry's data.
 */
public class SKILL {

    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SKILL) == false) {
            return false;
        }
        SKILL rhs = ((SKILL) other);
        return new EqualsBuilder().append(id, rhs.id).isEquals();
    }

}
