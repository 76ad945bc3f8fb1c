/*
 * Pairs the groups of a canvas catalogue with its colour palette. Both are lists that start empty,
 * so a response missing either key still yields non-null lists.
 */
package com.mivitia.models.canvasobject;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a canvas object's svgObjects: the item groups and the colour palette.
 */
public class SvgObjects {

    @Expose
    private List<Group> groups = new ArrayList<Group>();
    /**
     * This list holds Color objects, while Group carries only Integer colorIds.
     */
    @Expose
    private List<Color> colors = new ArrayList<Color>();

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public List<Color> getColors() {
        return colors;
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(groups).append(colors).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SvgObjects) == false) {
            return false;
        }
        SvgObjects rhs = ((SvgObjects) other);
        // Lists compare element by element in order, so the same groups in another order make two
        // instances unequal.
        return new EqualsBuilder().append(groups, rhs.groups).append(colors, rhs.colors).isEquals();
    }

}
