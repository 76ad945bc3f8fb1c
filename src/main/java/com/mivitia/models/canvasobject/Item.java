/*
 * Represents a chosen item of a canvas object, with its position fields and colour list mapped by
 * Gson field names. emptyObject turns an instance in place into a placeholder slot for a type.
 * equals and hashCode cover every field, with colours compared in list order.
 */
package com.mivitia.models.canvasobject;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one chosen item of a canvas object (items list), with its colours; also built to be
 * saved.
 */
public class Item {

    @Expose
    private Integer id;
    @Expose
    private Integer type;
    @Expose
    private Integer layer;
    @Expose
    private Integer cost;
    @Expose
    private Boolean unlocked;
    @Expose
    private String timestamp;
    /**
     * Starts empty for Gson-read items that lack the key. emptyObject and setColors replace it
     * with the caller's list reference.
     */
    @Expose
    private List<Color> colors = new ArrayList<Color>();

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

    public Integer getLayer() {
        return layer;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Boolean getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(Boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Color> getColors() {
        return colors;
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
    }

    /**
     * Makes this the empty slot (id 0) of the given type with the given colours, and returns this.
     */
    public Item emptyObject(List<Color> colors, int type) {
        // Id 0 marks the slot as empty. layer, cost, unlocked and timestamp keep whatever values
        // this instance already had, so call this on a fresh Item to get a clean slot.
        this.id = 0;
        this.type = type;
        // Stores the caller's list itself, not a copy, so later changes to that list show up here
        // and in equals.
        this.colors = colors;
        // Returning this allows new Item().emptyObject(colors, type) in one expression.
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(type).append(layer).append(cost).append(unlocked).append(timestamp).append(colors).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Item) == false) {
            return false;
        }
        Item rhs = ((Item) other);
        return new EqualsBuilder().append(id, rhs.id).append(type, rhs.type).append(layer, rhs.layer).append(cost, rhs.cost).append(unlocked, rhs.unlocked).append(timestamp, rhs.timestamp).append(colors, rhs.colors).isEquals();
    }

}
