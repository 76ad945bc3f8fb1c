/*
 * Records one minute of play from JSON; equals and hashCode come from reflection over the minute
 * number, period, possession flag and event list, so two entries are equal only if all four match,
 * with events in the same order.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of the report's "minutes" list: the minute, its period, who had the ball
 * and the events in it.
 */
public class Minute {

    @Expose
    private Integer minute;
    @Expose
    private Integer period;
    /**
     * Boolean wrapper: it may be null when the JSON lacks it, so unboxing getHomeTeamPossession()
     * into a boolean would throw NullPointerException.
     */
    @Expose
    private Boolean homeTeamPossession;
    /**
     * Starts empty, so a minute with no events key yields an empty list rather than null.
     */
    @Expose
    private List<Event> events = new ArrayList<Event>();

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Boolean getHomeTeamPossession() {
        return homeTeamPossession;
    }

    public void setHomeTeamPossession(Boolean homeTeamPossession) {
        this.homeTeamPossession = homeTeamPossession;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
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
