/*
 * Holds one team's fields as a plain mutable bean that Gson fills from JSON and writes back, since
 * every field carries @Expose. Each field has a getter, a setter and a with-method, and the
 * with-methods change this same object and return it so calls can be chained. No method checks or
 * converts a value, so whatever the JSON or caller supplies is stored as is, null included.
 * Equality, hashing and the string form are all computed by commons-lang reflection over every
 * field, so two instances are equal only when each field matches.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;
import com.mivitia.models.league.Division;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Shares its simple name with com.mivitia.models.office.Team, so code that uses both must qualify
 * one; the two classes are unrelated and never compare equal.
 */
public class Team {

    /**
     * Date-like values stay as the raw strings received, and nothing here parses or validates
     * them.
     */
    @Expose
    private String created;
    @Expose
    private String managerSince;
    /**
     * Numbers are boxed, so a key missing from the JSON leaves the field null rather than 0, and
     * unboxing such a value throws NullPointerException.
     */
    @Expose
    private Integer managerRating;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    /**
     * equals compares this with Double.equals, so 0.0 and -0.0 count as different while two NaN
     * values count as equal.
     */
    @Expose
    private Double averageAge;
    @Expose
    private Integer squadValue;
    @Expose
    private Integer econ;
    @Expose
    private String arena;
    /**
     * Starts as an empty list, so a Team that is never given faces returns an empty list rather
     * than null. With Object elements Gson builds its own types, for example a JSON number 3
     * arrives as Double 3.0 and a JSON object arrives as a map.
     */
    @Expose
    private List<Object> playerFaces = new ArrayList<Object>();
    /**
     * With no import, Division resolves to the class in this package, not
     * com.mivitia.models.office.Division.
     */
    @Expose
    private Division division;
    /**
     * Gson matches JSON keys to these field names by default, so renaming a field changes the key
     * it reads and writes.
     */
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

    /**
     * 
     * @return
     *     The created
     */
    public String getCreated() {
        return created;
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Mutates this instance rather than copying it: new Team().withCreated(a).withArena(b) returns
     * the one object holding both values.
     */
    public Team withCreated(String created) {
        this.created = created;
        return this;
    }

    /**
     * 
     * @return
     *     The managerSince
     */
    public String getManagerSince() {
        return managerSince;
    }

    /**
     * 
     * @param managerSince
     *     The managerSince
     */
    public void setManagerSince(String managerSince) {
        this.managerSince = managerSince;
    }

    public Team withManagerSince(String managerSince) {
        this.managerSince = managerSince;
        return this;
    }

    /**
     * 
     * @return
     *     The managerRating
     */
    public Integer getManagerRating() {
        return managerRating;
    }

    /**
     * 
     * @param managerRating
     *     The managerRating
     */
    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
    }

    public Team withManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
        return this;
    }

    /**
     * 
     * @return
     *     The averageForm
     */
    public Integer getAverageForm() {
        return averageForm;
    }

    /**
     * 
     * @param averageForm
     *     The averageForm
     */
    public void setAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
    }

    public Team withAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
        return this;
    }

    /**
     * 
     * @return
     *     The averageSkill
     */
    public Integer getAverageSkill() {
        return averageSkill;
    }

    /**
     * 
     * @param averageSkill
     *     The averageSkill
     */
    public void setAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
    }

    public Team withAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
        return this;
    }

    /**
     * 
     * @return
     *     The averageAge
     */
    public Double getAverageAge() {
        return averageAge;
    }

    /**
     * 
     * @param averageAge
     *     The averageAge
     */
    public void setAverageAge(Double averageAge) {
        this.averageAge = averageAge;
    }

    public Team withAverageAge(Double averageAge) {
        this.averageAge = averageAge;
        return this;
    }

    /**
     * 
     * @return
     *     The squadValue
     */
    public Integer getSquadValue() {
        return squadValue;
    }

    /**
     * 
     * @param squadValue
     *     The squadValue
     */
    public void setSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
    }

    public Team withSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
        return this;
    }

    /**
     * 
     * @return
     *     The econ
     */
    public Integer getEcon() {
        return econ;
    }

    /**
     * 
     * @param econ
     *     The econ
     */
    public void setEcon(Integer econ) {
        this.econ = econ;
    }

    public Team withEcon(Integer econ) {
        this.econ = econ;
        return this;
    }

    /**
     * 
     * @return
     *     The arena
     */
    public String getArena() {
        return arena;
    }

    /**
     * 
     * @param arena
     *     The arena
     */
    public void setArena(String arena) {
        this.arena = arena;
    }

    public Team withArena(String arena) {
        this.arena = arena;
        return this;
    }

    /**
     * 
     * @return
     *     The playerFaces
     */
    public List<Object> getPlayerFaces() {
        // Returns the stored list itself, not a copy, so adding to it changes this Team and its
        // equals and hashCode results.
        return playerFaces;
    }

    /**
     * 
     * @param playerFaces
     *     The playerFaces
     */
    public void setPlayerFaces(List<Object> playerFaces) {
        // Keeps the caller's list by reference, so later changes the caller makes to that list
        // show up here too.
        this.playerFaces = playerFaces;
    }

    public Team withPlayerFaces(List<Object> playerFaces) {
        this.playerFaces = playerFaces;
        return this;
    }

    /**
     * 
     * @return
     *     The division
     */
    public Division getDivision() {
        // The type is com.mivitia.models.league.Division from the import, not the office package's
        // Division, so an office Division cannot be passed to setDivision or withDivision.
        return division;
    }

    /**
     * 
     * @param division
     *     The division
     */
    public void setDivision(Division division) {
        this.division = division;
    }

    public Team withDivision(Division division) {
        this.division = division;
        return this;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Team withId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public Team withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return
     *     The leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * 
     * @param leagueId
     *     The leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Team withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * 
     * @return
     *     The logoBaseUrl
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * 
     * @param logoBaseUrl
     *     The logoBaseUrl
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public Team withLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The kitHomeBaseUrl
     */
    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    /**
     * 
     * @param kitHomeBaseUrl
     *     The kitHomeBaseUrl
     */
    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    public Team withKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The kitAwayBaseUrl
     */
    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    /**
     * 
     * @param kitAwayBaseUrl
     *     The kitAwayBaseUrl
     */
    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    public Team withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    /**
     * Prints the class name, an identity hash and every field as name=value in commons-lang's
     * default style, with null fields shown as <null> and the division rendered by its own
     * toString.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes every field by reflection, so changing any field after the Team is put in a HashSet
     * or used as a HashMap key changes its hash and lookups may miss it.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares each field with equals, with the list compared element by element in order. Null,
     * or an object of an unrelated class such as the office Team, gives false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
