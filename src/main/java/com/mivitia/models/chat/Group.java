/*
 * Identifies a chat group by id, type and name, compared field by field in equals and hashCode.
 */
package com.mivitia.models.chat;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the group of a group conversation; type is passed back when loading or sending.
 */
public class Group {

    @Expose
    private Integer id;
    /**
     * Null when missing from the JSON, so code passing it back must handle that before unboxing.
     */
    @Expose
    private Integer type;
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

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
        // Matches the fields of equals, so equal groups hash alike. Do not mutate a group while it
        // is a HashMap key.
        return new HashCodeBuilder().append(id).append(type).append(name).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Group) == false) {
            return false;
        }
        Group rhs = ((Group) other);
        // Equality needs all three fields, name included, to match, so the same id with a changed
        // name compares unequal.
        return new EqualsBuilder().append(id, rhs.id).append(type, rhs.type).append(name, rhs.name).isEquals();
    }

}
