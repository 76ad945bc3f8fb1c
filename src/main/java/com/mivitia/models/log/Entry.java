/*
 * Models one log entry as Gson reads it: a numeric type, date, header and body strings, and a list
 * of Datum items. The list starts empty, so a freshly built entry never returns null from getData,
 * though setData(null) can replace it. toString, hashCode and equals use reflection over all five
 * fields.
 */
package com.mivitia.models.log;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one team log entry (notification).
 */
public class Entry {

    @Expose
    private Integer type;
    @Expose
    private String date;
    @Expose
    private String header;
    @Expose
    private String body;
    /**
     * Starts as an empty ArrayList so callers may iterate or add without a null check; a list
     * parsed by Gson replaces this instance.
     */
    @Expose
    private List<Datum> data = new ArrayList<Datum>();

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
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
        // Compares the data lists element by element and in order through Datum.equals, so two
        // entries holding the same items in another order are unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
