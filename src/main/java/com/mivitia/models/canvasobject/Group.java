/*
 * Groups an id with two lists that start empty. equals and hashCode compare both lists in order,
 * so the same ids in a different order make two groups unequal.
 */
package com.mivitia.models.canvasobject;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one svgObjects group: its catalogue items and the ids of the colours it allows.
 */
public class Group {

    @Expose
    private Integer id;
    /**
     * Stores ids only, unlike the Color lists held by SvgObjects and Item.
     */
    @Expose
    private List<Integer> colorIds = new ArrayList<Integer>();
    /**
     * Holds Item_, the type with a data string, not the Item type used for chosen items.
     */
    @Expose
    private List<Item_> items = new ArrayList<Item_>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Integer> getColorIds() {
        return colorIds;
    }

    public void setColorIds(List<Integer> colorIds) {
        this.colorIds = colorIds;
    }

    /**
     * Returns the live list, so changes made through it alter this group's equality and hash.
     */
    public List<Item_> getItems() {
        return items;
    }

    public void setItems(List<Item_> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(colorIds).append(items).toHashCode();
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
        return new EqualsBuilder().append(id, rhs.id).append(colorIds, rhs.colorIds).append(items, rhs.items).isEquals();
    }

}
