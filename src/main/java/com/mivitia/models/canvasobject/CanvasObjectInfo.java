/*
 * Describes one canvas object as Gson reads and writes it: identifying fields, the list of chosen
 * items and the svgObjects catalogue. getItemByType scans the chosen items for the one filling a
 * given type slot. equals and hashCode compare all fields, including both nested structures.
 */
package com.mivitia.models.canvasobject;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a canvas object (kit, shield or player face): the chosen items plus the svgObjects
 * catalogue; also the save body.
 */
public class CanvasObjectInfo {

    @Expose
    private Integer id;
    @Expose
    private Integer type;
    @Expose
    private String name;
    @Expose
    private String baseUrl;
    @Expose
    private String timestamp;
    /**
     * Starts empty so lookups work when the key is missing. setItems can replace it with null,
     * which getItemByType tolerates.
     */
    @Expose
    private List<Item> items = new ArrayList<Item>();
    @Expose
    private SvgObjects svgObjects;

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

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public SvgObjects getSvgObjects() {
        return svgObjects;
    }

    public void setSvgObjects(SvgObjects svgObjects) {
        this.svgObjects = svgObjects;
    }

    /**
     * Returns the first chosen item whose type equals the given type, or null when there is none.
     */
    public Item getItemByType(int type) {
        // Covers a null list stored through setItems.
        if (items == null) {
            return null;
        }
        for (Item item : items) {
            // Skips null entries and entries without a type before unboxing, so a partly filled
            // list never throws. For types [2, null, 5, 5] and type 5, the third entry is
            // returned, because the scan stops at the first match.
            if (item != null && item.getType() != null && item.getType().intValue() == type) {
                return item;
            }
        }
        // Also reached when the list is empty.
        return null;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the whole items list and svgObjects graph, so the cost grows with the catalogue's
        // size.
        return new HashCodeBuilder().append(id).append(type).append(name).append(baseUrl).append(timestamp).append(items).append(svgObjects).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CanvasObjectInfo) == false) {
            return false;
        }
        CanvasObjectInfo rhs = ((CanvasObjectInfo) other);
        return new EqualsBuilder().append(id, rhs.id).append(type, rhs.type).append(name, rhs.name).append(baseUrl, rhs.baseUrl).append(timestamp, rhs.timestamp).append(items, rhs.items).append(svgObjects, rhs.svgObjects).isEquals();
    }

}
