/*
 * Carries team data plus a Manager reference as a mutable bean, with each field exposed to Gson.
 * Each field is reachable three ways: a getter, a void setter, and a with-method that sets the
 * field and returns this so that calls can be chained. The with-methods change the receiver rather
 * than building a copy. hashCode and equals name every field explicitly and in the same order, so
 * a new field is ignored by both until it is appended to each chain.
 */
package com.mivitia.models.editTeamInfo;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class EditTeamInfo {

    @Expose
    private String fanclub;
    /**
     * Boxed Boolean, so a missing key leaves it null rather than false, and unboxing it in a
     * condition then throws NullPointerException.
     */
    @Expose
    private Boolean nameChangeAllowed;
    @Expose
    private String nameChangeReason;
    /**
     * Equality and hashing of this object depend on Manager's own equals and hashCode.
     */
    @Expose
    private Manager manager;
    @Expose
    private String created;
    @Expose
    private String managerSince;
    /**
     * These Integer and Double fields are boxed and may be null in the same way, so check them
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
     * Typed as Object, so Gson stores its generic form of the JSON value here: a map for an
     * object, a list for an array, a Double for any number, a String, a Boolean, or null. Check
     * the runtime type before casting.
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
     * @return the fanclub
     */
    public String getFanclub() {
        return fanclub;
    }

    /**
     * @param fanclub
     */
    public void setFanclub(String fanclub) {
        this.fanclub = fanclub;
    }

    /**
     * @param fanclub
     * @return EditTeamInfo object
     */
    public EditTeamInfo withFanclub(String fanclub) {
        // Assigns on this instance and returns it, so calls chain, as in new
        // EditTeamInfo().withId(3).withName(n); no copy is made.
        this.fanclub = fanclub;
        return this;
    }

    /**
     * @return the nameChangeAllowed
     */
    public Boolean getNameChangeAllowed() {
        return nameChangeAllowed;
    }

    /**
     * @param nameChangeAllowed
     */
    public void setNameChangeAllowed(Boolean nameChangeAllowed) {
        this.nameChangeAllowed = nameChangeAllowed;
    }

    /**
     * @param nameChangeAllowed
     * @return EditTeamInfo object
     */
    public EditTeamInfo withNameChangeAllowed(Boolean nameChangeAllowed) {
        this.nameChangeAllowed = nameChangeAllowed;
        return this;
    }

    /**
     * @return the nameChangeReason
     */
    public String getNameChangeReason() {
        return nameChangeReason;
    }

    /**
     * @param nameChangeReason
     */
    public void setNameChangeReason(String nameChangeReason) {
        this.nameChangeReason = nameChangeReason;
    }

    /**
     * @param nameChangeReason
     * @return EditTeamInfo object
     */
    public EditTeamInfo withNameChangeReason(String nameChangeReason) {
        this.nameChangeReason = nameChangeReason;
        return this;
    }

    /**
     * @return the manager
     */
    public Manager getManager() {
        return manager;
    }

    /**
     * @param manager
     */
    public void setManager(Manager manager) {
        this.manager = manager;
    }

    /**
     * @param manager
     * @return EditTeamInfo object
     */
    public EditTeamInfo withManager(Manager manager) {
        // Stores the reference itself, so later changes made to that Manager show through this
        // object.
        this.manager = manager;
        return this;
    }

    /**
     * @return the created
     */
    public String getCreated() {
        return created;
    }

    /**
     * @param created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * @param created
     * @return EditTeamInfo object
     */
    public EditTeamInfo withCreated(String created) {
        this.created = created;
        return this;
    }

    /**
     * @return the managerSince
     */
    public String getManagerSince() {
        return managerSince;
    }

    /**
     * @param managerSince
     */
    public void setManagerSince(String managerSince) {
        this.managerSince = managerSince;
    }

    /**
     * @param managerSince
     * @return EditTeamInfo object
     */
    public EditTeamInfo withManagerSince(String managerSince) {
        this.managerSince = managerSince;
        return this;
    }

    /**
     * @return the managerRating
     */
    public Integer getManagerRating() {
        return managerRating;
    }

    /**
     * @param managerRating
     */
    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
    }

    /**
     * @param managerRating
     * @return EditTeamInfo object
     */
    public EditTeamInfo withManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
        return this;
    }

    /**
     * @return the averageForm
     */
    public Integer getAverageForm() {
        return averageForm;
    }

    /**
     * @param averageForm
     */
    public void setAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
    }

    /**
     * @param averageForm
     * @return EditTeamInfo object
     */
    public EditTeamInfo withAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
        return this;
    }

    /**
     * @return the averageSkill
     */
    public Integer getAverageSkill() {
        return averageSkill;
    }

    /**
     * @param averageSkill
     */
    public void setAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
    }

    /**
     * @param averageSkill
     * @return EditTeamInfo object
     */
    public EditTeamInfo withAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
        return this;
    }

    /**
     * @return the averageAge
     */
    public Double getAverageAge() {
        return averageAge;
    }

    /**
     * @param averageAge
     */
    public void setAverageAge(Double averageAge) {
        this.averageAge = averageAge;
    }

    /**
     * @param averageAge
     * @return EditTeamInfo object
     */
    public EditTeamInfo withAverageAge(Double averageAge) {
        this.averageAge = averageAge;
        return this;
    }

    /**
     * @return the squadValue
     */
    public Integer getSquadValue() {
        return squadValue;
    }

    /**
     * @param squadValue
     */
    public void setSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
    }

    /**
     * @param squadValue
     * @return EditTeamInfo object
     */
    public EditTeamInfo withSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
        return this;
    }

    /**
     * @return the econ
     */
    public Integer getEcon() {
        return econ;
    }

    /**
     * @param econ
     */
    public void setEcon(Integer econ) {
        this.econ = econ;
    }

    /**
     * @param econ
     * @return EditTeamInfo object
     */
    public EditTeamInfo withEcon(Integer econ) {
        this.econ = econ;
        return this;
    }

    /**
     * @return the arena
     */
    public String getArena() {
        return arena;
    }

    /**
     * @param arena
     */
    public void setArena(String arena) {
        this.arena = arena;
    }

    /**
     * @param arena
     * @return EditTeamInfo object
     */
    public EditTeamInfo withArena(String arena) {
        this.arena = arena;
        return this;
    }

    /**
     * @return the playerFaces
     */
    public List<String> getPlayerFaces() {
        return playerFaces;
    }

    /**
     * @param playerFaces
     */
    public void setPlayerFaces(List<String> playerFaces) {
        // Keeps the caller's list rather than a copy, so changes through either reference are
        // visible to both; null replaces the default empty list.
        this.playerFaces = playerFaces;
    }

    /**
     * @param playerFaces
     * @return EditTeamInfo object
     */
    public EditTeamInfo withPlayerFaces(List<String> playerFaces) {
        // Shares the given list in the same way as setPlayerFaces.
        this.playerFaces = playerFaces;
        return this;
    }

    /**
     * @return the division
     */
    public Object getDivision() {
        return division;
    }

    /**
     * @param division
     */
    public void setDivision(Object division) {
        // Accepts any object without a type check, so whatever is stored here becomes part of
        // equals and hashCode.
        this.division = division;
    }

    /**
     * @param division
     * @return EditTeamInfo object
     */
    public EditTeamInfo withDivision(Object division) {
        // Chains like the other with-methods and places no restriction on the type.
        this.division = division;
        return this;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param id
     * @return EditTeamInfo object
     */
    public EditTeamInfo withId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param name
     * @return EditTeamInfo object
     */
    public EditTeamInfo withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return the leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * @param leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * @param leagueId
     * @return EditTeamInfo object
     */
    public EditTeamInfo withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * @return the logoBaseUrl
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * @param logoBaseUrl
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    /**
     * @param logoBaseUrl
     * @return EditTeamInfo object
     */
    public EditTeamInfo withLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
        return this;
    }

    /**
     * @return the kitHomeBaseUrl
     */
    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    /**
     * @param kitHomeBaseUrl
     */
    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    /**
     * @param kitHomeBaseUrl
     * @return EditTeamInfo object
     */
    public EditTeamInfo withKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
        return this;
    }

    /**
     * @return the kitAwayBaseUrl
     */
    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    /**
     * @param kitAwayBaseUrl
     */
    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    /**
     * @param kitAwayBaseUrl
     * @return EditTeamInfo object
     */
    public EditTeamInfo withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    @Override
    public String toString() {
        // Reflection prints each field as name=value, using the nested objects' own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field in order, multiplies the running total by 37 and adds
        // that field's hashCode, with null adding 0. Swapping two appends therefore changes the
        // result, and a null field contributes the same as an Integer 0. Any field added to equals
        // must be added here too, so that equal objects keep equal hashes.
        return new HashCodeBuilder().append(fanclub).append(nameChangeAllowed).append(nameChangeReason).append(manager)
                .append(created).append(managerSince).append(managerRating).append(averageForm).append(averageSkill)
                .append(averageAge).append(squadValue).append(econ).append(arena).append(playerFaces).append(division)
                .append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl)
                .append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here, while an instance of a
        // subclass passes this check.
        if ((other instanceof EditTeamInfo) == false) {
            return false;
        }
        EditTeamInfo rhs = ((EditTeamInfo) other);
        // Each pair counts as equal when both values are null or when equals holds between them;
        // once a pair differs, the rest cannot make the result true. averageAge uses
        // Double.equals, so NaN matches NaN while 0.0 and -0.0 differ, and playerFaces must match
        // in order.
        return new EqualsBuilder().append(fanclub, rhs.fanclub).append(nameChangeAllowed, rhs.nameChangeAllowed)
                .append(nameChangeReason, rhs.nameChangeReason).append(manager, rhs.manager).append(created, rhs.created)
                .append(managerSince, rhs.managerSince).append(managerRating, rhs.managerRating)
                .append(averageForm, rhs.averageForm).append(averageSkill, rhs.averageSkill)
                .append(averageAge, rhs.averageAge).append(squadValue, rhs.squadValue).append(econ, rhs.econ)
                .append(arena, rhs.arena).append(playerFaces, rhs.playerFaces).append(division, rhs.division)
                .append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId)
                .append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl)
                .append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
