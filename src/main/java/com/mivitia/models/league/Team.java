/*
 * Holds one team's data as a Gson-mapped object: a nested Manager and Division, numeric averages
 * and ratings, a list of face strings, and several base URL strings. Unlike the other two models
 * here it offers only plain getters and setters, with no chaining methods, so values are set one
 * call at a time. Missing JSON keys leave fields null except playerFaces, which starts empty.
 * hashCode and equals each spell out all 18 fields, and toString works by reflection.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Team {

    /**
     * Gson fills this from a nested JSON object keyed manager; its contents and equality come from
     * the Manager class.
     */
    @Expose
    private Manager manager;
    @Expose
    private String created;
    @Expose
    private String managerSince;
    /**
     * Integer statistics here are null, not 0, when absent from the JSON, so unboxing them needs a
     * null check.
     */
    @Expose
    private Integer managerRating;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    /**
     * The only Double field; since equals compares it with Double.equals, two NaN values count as
     * equal while 0.0 and -0.0 do not.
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
     * Empty by default, so a team without a playerFaces key still yields a list; the getter
     * returns this list itself, not a copy.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<String>();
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

    /**
     * 
     * @return
     *     The manager
     */
    public Manager getManager() {
        return manager;
    }

    /**
     * 
     * @param manager
     *     The Manager
     */
    public void setManager(Manager manager) {
        this.manager = manager;
    }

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
     *     The Created
     */
    public void setCreated(String created) {
        this.created = created;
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
     *     The ManagerSince
     */
    public void setManagerSince(String managerSince) {
        this.managerSince = managerSince;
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
     *     The ManagerRating
     */
    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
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
     *     The AverageForm
     */
    public void setAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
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
     *     The AverageSkill
     */
    public void setAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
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
     *     The AverageAge
     */
    public void setAverageAge(Double averageAge) {
        this.averageAge = averageAge;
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
     *     The SquadValue
     */
    public void setSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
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
     *     The Econ
     */
    public void setEcon(Integer econ) {
        this.econ = econ;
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
     *     The Arena
     */
    public void setArena(String arena) {
        this.arena = arena;
    }

    /**
     * 
     * @return
     *     The playerFaces
     */
    public List<String> getPlayerFaces() {
        return playerFaces;
    }

    /**
     * 
     * @param playerFaces
     *     The PlayerFaces
     */
    public void setPlayerFaces(List<String> playerFaces) {
        // Keeps the caller's reference; passing null makes getPlayerFaces return null afterwards.
        this.playerFaces = playerFaces;
    }

    /**
     * 
     * @return
     *     The division
     */
    public Division getDivision() {
        // May be null when the team's JSON has no division object.
        return division;
    }

    /**
     * 
     * @param division
     *     The Division
     */
    public void setDivision(Division division) {
        this.division = division;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // Null if the JSON carried no id, so code that unboxes it or uses it as a map key must
        // check first.
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(Integer id) {
        this.id = id;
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
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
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
     *     The LeagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * @return the logoBaseUrl
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * @param logoBaseUrl the logoBaseUrl to set
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    /**
     * @return the kitHomeBaseUrl
     */
    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    /**
     * @param kitHomeBaseUrl the kitHomeBaseUrl to set
     */
    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    /**
     * @return the kitAwayBaseUrl
     */
    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    /**
     * @param kitAwayBaseUrl the kitAwayBaseUrl to set
     */
    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including the nested manager and division via their own
        // toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each of the 18 fields, multiplies by 37 and adds the field's hash,
        // 0 for null. Because playerFaces contributes its list hash, editing that list through
        // getPlayerFaces changes the team's hash. That can strand a Team already stored in a
        // HashSet or used as a HashMap key.
        return new HashCodeBuilder().append(manager).append(created).append(managerSince).append(managerRating).append(averageForm).append(averageSkill).append(averageAge).append(squadValue).append(econ).append(arena).append(playerFaces).append(division).append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit before any field comparison.
        if (other == this) {
            return true;
        }
        // Rejects null and foreign types; subclasses of Team pass.
        if ((other instanceof Team) == false) {
            return false;
        }
        Team rhs = ((Team) other);
        // Compares the same 18 fields as hashCode, stopping at the first mismatch; manager and
        // division compare through their own equals, and a field added to Team needs a matching
        // append here and in hashCode.
        return new EqualsBuilder().append(manager, rhs.manager).append(created, rhs.created).append(managerSince, rhs.managerSince).append(managerRating, rhs.managerRating).append(averageForm, rhs.averageForm).append(averageSkill, rhs.averageSkill).append(averageAge, rhs.averageAge).append(squadValue, rhs.squadValue).append(econ, rhs.econ).append(arena, rhs.arena).append(playerFaces, rhs.playerFaces).append(division, rhs.division).append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
