/*
 * Models the same eighteen team fields as a Gson-mapped record, but leaves division untyped, so
 * Gson fills it with whatever generic structure the JSON holds. Each field has a getter, a void
 * setter, and a with method that sets the same field and returns this, so calls can be chained
 * while building an instance. equals and hashCode cover all eighteen fields in the same order, and
 * toString lists them by reflection.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TeamFullInfo {

    /**
     * Every field is a reference type, so an absent JSON key leaves null, and the getters hand
     * that null back unchanged; unboxing a null Integer throws NullPointerException.
     */
    @Expose
    private Manager manager;
    @Expose
    private String created;
    @Expose
    private String managerSince;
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
     * Initialised to an empty list, so an absent key still yields a list. setPlayerFaces and
     * withPlayerFaces can replace it with null.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<>();
    /**
     * Declared as Object, so Gson's default handling picks the runtime type from the JSON: an
     * object becomes a map with string keys, an array a list, a number a Double, text a String,
     * and JSON null leaves null. Callers must check the type before casting.
     */
    @Expose
    private Object division;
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
     *     The manager
     */
    public void setManager(Manager manager) {
        this.manager = manager;
    }

    /**
     * Sets the field on this same instance and returns it, so every call in a chain changes one
     * object. The with methods make no copies.
     */
    public TeamFullInfo withManager(Manager manager) {
        this.manager = manager;
        return this;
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
     *     The created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    public TeamFullInfo withCreated(String created) {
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

    public TeamFullInfo withManagerSince(String managerSince) {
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

    public TeamFullInfo withManagerRating(Integer managerRating) {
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

    public TeamFullInfo withAverageForm(Integer averageForm) {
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

    public TeamFullInfo withAverageSkill(Integer averageSkill) {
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

    /**
     * The value set here is compared with Double.equals in equals, so 0.0 and -0.0 make two
     * otherwise identical teams unequal.
     */
    public TeamFullInfo withAverageAge(Double averageAge) {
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

    public TeamFullInfo withSquadValue(Integer squadValue) {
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

    public TeamFullInfo withEcon(Integer econ) {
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

    public TeamFullInfo withArena(String arena) {
        this.arena = arena;
        return this;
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
     *     The playerFaces
     */
    public void setPlayerFaces(List<String> playerFaces) {
        this.playerFaces = playerFaces;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up in this team and change
     * its hashCode.
     */
    public TeamFullInfo withPlayerFaces(List<String> playerFaces) {
        this.playerFaces = playerFaces;
        return this;
    }

    /**
     * 
     * @return
     *     The division
     */
    public Object getDivision() {
        // Returns whatever runtime type Gson built. From the JSON number 3 this is the Double 3.0,
        // not an Integer, so a cast to Integer throws ClassCastException.
        return division;
    }

    /**
     * 
     * @param division
     *     The division
     */
    public void setDivision(Object division) {
        this.division = division;
    }

    /**
     * Any object is accepted without a check, so later readers of getDivision may see a type other
     * than the ones Gson produces.
     */
    public TeamFullInfo withDivision(Object division) {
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

    public TeamFullInfo withId(Integer id) {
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

    public TeamFullInfo withName(String name) {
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

    public TeamFullInfo withLeagueId(Integer leagueId) {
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

    public TeamFullInfo withLogoBaseUrl(String logoBaseUrl) {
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

    public TeamFullInfo withKitHomeBaseUrl(String kitHomeBaseUrl) {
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

    public TeamFullInfo withKitAwayBaseUrl(String kitAwayBaseUrl) {
        // The last with method in a chain still returns this, so the fully built instance is the
        // same object the chain began with.
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    @Override
    public String toString() {
        // Reflection prints every field, and division appears through the toString of whatever
        // object it holds.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder folds the eighteen values as total * 37 + hash, starting from 17, with
        // null counting as 0. division contributes its runtime hashCode, so a map built by Gson
        // hashes by its entries.
        return new HashCodeBuilder().append(manager).append(created).append(managerSince).append(managerRating).append(averageForm).append(averageSkill).append(averageAge).append(squadValue).append(econ).append(arena).append(playerFaces).append(division).append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof rejects null, Team and every other class, so a Team holding identical values
        // is never equal to a TeamFullInfo.
        if ((other instanceof TeamFullInfo) == false) {
            return false;
        }
        TeamFullInfo rhs = ((TeamFullInfo) other);
        // division is compared with the runtime object's equals. Two Gson maps with the same
        // entries match, but a Double 1.0 and an Integer 1 set through withDivision do not.
        return new EqualsBuilder().append(manager, rhs.manager).append(created, rhs.created).append(managerSince, rhs.managerSince).append(managerRating, rhs.managerRating).append(averageForm, rhs.averageForm).append(averageSkill, rhs.averageSkill).append(averageAge, rhs.averageAge).append(squadValue, rhs.squadValue).append(econ, rhs.econ).append(arena, rhs.arena).append(playerFaces, rhs.playerFaces).append(division, rhs.division).append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
