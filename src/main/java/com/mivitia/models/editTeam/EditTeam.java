/*
 * Holds one team's data as a mutable bean whose getters and setters pass values straight through,
 * with no checks and no copying. Every field carries Gson's @Expose, so a Gson instance built to
 * exclude unannotated fields still reads and writes all of them. Equality, hashing and string
 * output come from Commons Lang reflection, so they follow the declared fields without a hand-kept
 * list.
 */
package com.mivitia.models.editTeam;

import com.google.gson.annotations.Expose;
import com.mivitia.models.league.Division;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class EditTeam {

    @Expose
    private String fanclub;
    /**
     * Boxed rather than primitive, so a JSON key that is absent leaves this null instead of false,
     * and unboxing it in a condition then throws NullPointerException.
     */
    @Expose
    private Boolean nameChangeAllowed;
    @Expose
    private String nameChangeReason;
    @Expose
    private String created;
    @Expose
    private String managerSince;
    /**
     * The Integer and Double fields are boxed in the same way and may be null, so check them
     * before doing arithmetic.
     */
    @Expose
    private Integer managerRating;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    @Expose
    private Double averageAge;
    @Expose
    private Integer squadValue;
    @Expose
    private Integer econ;
    @Expose
    private String arena;
    /**
     * Starts as an empty list, so a newly constructed object returns a non-null list until a
     * setter replaces it.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<String>();
    /**
     * Typed as Division, so Gson maps a JSON object here onto that class field by field.
     */
    @Expose
    private Division division;
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
    @Expose
    private String logoBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private String kitAwayBaseUrl;

    public String getFanclub() {
        return fanclub;
    }

    public void setFanclub(String fanclub) {
        this.fanclub = fanclub;
    }

    public Boolean getNameChangeAllowed() {
        return nameChangeAllowed;
    }

    public void setNameChangeAllowed(Boolean nameChangeAllowed) {
        this.nameChangeAllowed = nameChangeAllowed;
    }

    public String getNameChangeReason() {
        return nameChangeReason;
    }

    public void setNameChangeReason(String nameChangeReason) {
        this.nameChangeReason = nameChangeReason;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getManagerSince() {
        return managerSince;
    }

    public void setManagerSince(String managerSince) {
        this.managerSince = managerSince;
    }

    public Integer getManagerRating() {
        return managerRating;
    }

    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
    }

    public Integer getAverageForm() {
        return averageForm;
    }

    public void setAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
    }

    public Integer getAverageSkill() {
        return averageSkill;
    }

    public void setAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
    }

    public Double getAverageAge() {
        return averageAge;
    }

    public void setAverageAge(Double averageAge) {
        this.averageAge = averageAge;
    }

    public Integer getSquadValue() {
        return squadValue;
    }

    public void setSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
    }

    public Integer getEcon() {
        return econ;
    }

    public void setEcon(Integer econ) {
        this.econ = econ;
    }

    public String getArena() {
        return arena;
    }

    public void setArena(String arena) {
        this.arena = arena;
    }

    public List<String> getPlayerFaces() {
        return playerFaces;
    }

    public void setPlayerFaces(List<String> playerFaces) {
        // Keeps the caller's list itself, so later changes through either reference are seen by
        // both, and passing null replaces the default empty list.
        this.playerFaces = playerFaces;
    }

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    @Override
    public String toString() {
        // Reflection prints every field as name=value, with the nested division shown through its
        // own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes all non-static, non-transient fields by reflection, so the value changes whenever
        // a setter changes a field; an instance used as a hash key must not be modified while it
        // is stored.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same fields by reflection and returns false for null, so two objects are
        // equal only if every field matches, including playerFaces element by element and in
        // order.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
