/*
 * Carries one side of a full report: name, logo URL, manager, manager rating and players. Unlike
 * the lineup models, equals and hashCode here are derived by reflection, so every instance field,
 * including any added later, joins the comparison without code changes. Reflection needs access to
 * private fields at run time.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the "awayTeam" object of a full game report: the team, its manager and its players.
 */
public class AwayTeam {

    @Expose
    private String name;
    @Expose
    private String logoBaseUrl;
    @Expose
    private Manager manager;
    /**
     * Integer, so a report without a rating leaves null rather than 0.
     */
    @Expose
    private Integer managerRating;
    @Expose
    private List<Player> players = new ArrayList<Player>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public Manager getManager() {
        return manager;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public Integer getManagerRating() {
        return managerRating;
    }

    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Covers every non-static, non-transient field of this class, so it stays in step with
        // reflectionEquals below.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
