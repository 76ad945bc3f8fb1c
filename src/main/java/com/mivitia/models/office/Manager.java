/*
 * Holds an avatar string and a Name from the basics package as Gson reads them; toString, hashCode
 * and equals come from reflection over both fields, comparing name through its own equals.
 */
package com.mivitia.models.office;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of an office team's "manager" object.
 */
public class Manager {

    @Expose
    private String avatar;
    /**
     * Null when the answer omits it, so getName callers check before use.
     */
    @Expose
    private Name name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
