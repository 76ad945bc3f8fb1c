/*
 * Holds one catalogue entry of an svgObjects group. It has the same id, type, layer, cost,
 * unlocked and timestamp fields as Item, but a data string in place of a colour list. Gson fills
 * it by field name, and equals, hashCode and toString take in every field.
 */
package com.mivitia.models.canvasobject;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one catalogue item of an svgObjects group; data is the Base64 SVG text.
 */
public class Item_ {

    @Expose
    private Integer id;
    @Expose
    private Integer type;
    @Expose
    private Integer layer;
    @Expose
    private Integer cost;
    /**
     * Null when the JSON gives no value, so check it before unboxing getUnlocked in a condition.
     */
    @Expose
    private Boolean unlocked;
    @Expose
    private String timestamp;
    /**
     * Can be long, and it feeds toString, equals and hashCode. Printing or hashing a catalogue
     * therefore touches the full text of every item.
     */
    @Expose
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, which keeps the two consistent in hash-based
        // collections.
        return new HashCodeBuilder().append(id).append(type).append(layer).append(cost).append(unlocked).append(timestamp).append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Item_) == false) {
            return false;
        }
        Item_ rhs = ((Item_) other);
        return new EqualsBuilder().append(id, rhs.id).append(type, rhs.type).append(layer, rhs.layer).append(cost, rhs.cost).append(unlocked, rhs.unlocked).append(timestamp, rhs.timestamp).append(data, rhs.data).isEquals();
    }

}
