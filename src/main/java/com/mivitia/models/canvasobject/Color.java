/*
 * Holds one colour entry with an id, red, green and blue channels and a numeric value, each field
 * marked @Expose for Gson. The channel getters take a whiteMode flag that replaces the stored
 * channel with 255. sendObject sets the value and returns the same instance, so the call can feed
 * straight into a chain or a return statement. toString, hashCode and equals all work by
 * reflection over every field, including id and value.
 */
package com.mivitia.models.canvasobject;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Color {

    @Expose
    private Integer id;
    @Expose
    private Integer r;
    @Expose
    private Integer g;
    @Expose
    private Integer b;
    @Expose
    private Double value;

    /**
     * Only the id is set here; r, g, b and value stay null until their setters run.
     */
    public Color(int id) {
        this.id = id;
    }

    public Color(Integer id, Integer r, Integer g, Integer b, Double value) {
        this.id = id;
        this.r = r;
        this.g = g;
        this.b = b;
        this.value = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * When whiteMode is false the conditional unboxes r, so r must be set first. When whiteMode is
     * true all three channel getters return 255 whatever is stored, giving white.
     */
    public Integer getR(boolean whiteMode) {
        return (whiteMode) ? 255 : r;
    }

    public void setR(Integer r) {
        this.r = r;
    }

    public Integer getG(boolean whiteMode) {
        return (whiteMode) ? 255 : g;
    }

    public void setG(Integer g) {
        this.g = g;
    }

    public Integer getB(boolean whiteMode) {
        return (whiteMode) ? 255 : b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Color sendObject(Double value) {
        this.value = value;
        return this;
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
