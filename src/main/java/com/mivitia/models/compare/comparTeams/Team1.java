/*
 * Holds one team's profile as flat values plus two nested objects, a Manager and a Division, all
 * filled by Gson from JSON keys spelled like the fields. Every property has a getter, a setter and
 * a with* method that assigns on this instance and returns it for chaining. toString, hashCode and
 * equals are computed by reflection over all eighteen fields and use the nested objects' and the
 * playerFaces list's own methods, so a change inside the Division also changes this team's hash
 * and equality.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Team1 {

    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
    /**
     * The three URL fields are stored as the raw strings from JSON, and nothing here joins them
     * with a path or validates them.
     */
    @Expose
    private String logoBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private String kitAwayBaseUrl;
    /**
     * created and managerSince stay unparsed strings, so comparing or formatting them as dates is
     * left to the caller.
     */
    @Expose
    private String created;
    @Expose
    private Manager manager;
    @Expose
    private Integer managerRating;
    @Expose
    private String managerSince;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    /**
     * averageAge is the only Double here. The Integer fields hold whole numbers only, and Gson
     * rejects a fractional value such as 24.5 for them with a JsonSyntaxException.
     */
    @Expose
    private Double averageAge;
    /**
     * As an Integer, squadValue tops out at 2147483647, and a larger number in the JSON cannot be
     * read into it.
     */
    @Expose
    private Integer squadValue;
    @Expose
    private Integer econ;
    @Expose
    private String arena;
    /**
     * Starts empty, so when Gson constructs the object through its no-arg constructor, a payload
     * without playerFaces leaves an empty list.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<String>();
    @Expose
    private Division division;

    public Manager getManager() {
        return manager;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public Team1 withManager(Manager manager) {
        this.manager = manager;
        return this;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Team1 withCreated(String created) {
        this.created = created;
        return this;
    }

    public String getManagerSince() {
        return managerSince;
    }

    public void setManagerSince(String managerSince) {
        this.managerSince = managerSince;
    }

    public Team1 withManagerSince(String managerSince) {
        this.managerSince = managerSince;
        return this;
    }

    public Integer getManagerRating() {
        return managerRating;
    }

    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
    }

    public Team1 withManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
        return this;
    }

    public Integer getAverageForm() {
        return averageForm;
    }

    public void setAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
    }

    public Team1 withAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
        return this;
    }

    public Integer getAverageSkill() {
        return averageSkill;
    }

    public void setAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
    }

    public Team1 withAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
        return this;
    }

    public Double getAverageAge() {
        return averageAge;
    }

    public void setAverageAge(Double averageAge) {
        this.averageAge = averageAge;
    }

    public Team1 withAverageAge(Double averageAge) {
        this.averageAge = averageAge;
        return this;
    }

    public Integer getSquadValue() {
        return squadValue;
    }

    public void setSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
    }

    public Team1 withSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
        return this;
    }

    public Integer getEcon() {
        return econ;
    }

    public void setEcon(Integer econ) {
        this.econ = econ;
    }

    public Team1 withEcon(Integer econ) {
        this.econ = econ;
        return this;
    }

    public String getArena() {
        return arena;
    }

    public void setArena(String arena) {
        this.arena = arena;
    }

    public Team1 withArena(String arena) {
        this.arena = arena;
        return this;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it show up in this team's
     * equals and hashCode.
     */
    public List<String> getPlayerFaces() {
        return playerFaces;
    }

    public void setPlayerFaces(List<String> playerFaces) {
        this.playerFaces = playerFaces;
    }

    public Team1 withPlayerFaces(List<String> playerFaces) {
        this.playerFaces = playerFaces;
        return this;
    }

    /**
     * May be null when the JSON has no division object, so chained calls such as
     * getDivision().getLeagueId() need a null check.
     */
    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    /**
     * Replaces the whole Division reference. To change a single value of the current division,
     * edit the object returned by getDivision instead.
     */
    public Team1 withDivision(Division division) {
        this.division = division;
        return this;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Team1 withId(Integer id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Team1 withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * This leagueId sits beside the nested division's own leagueId. The two are stored separately,
     * and nothing keeps them in step.
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Team1 withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public Team1 withLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
        return this;
    }

    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    public Team1 withKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
        return this;
    }

    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    public Team1 withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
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
        // Gives true only when the other object is a Team1, or of a related class, with matching
        // field values, and gives false for null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
