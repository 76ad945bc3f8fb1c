/*
 * Gathers a team's season profile for Gson: win, loss and draw shares, goals per match, nested
 * standings, formation and goal lists, manager details, squad averages, and identity and image
 * base addresses, on top of whatever RequiredStaff adds. Unlike the row classes in this package it
 * has only plain getters and setters, with no chaining. Equality and hashing are spelled out field
 * by field over the fields declared in this class alone, while toString walks the whole class
 * hierarchy by reflection.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;
import com.mivitia.models.staff.RequiredStaff;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TeamStats extends RequiredStaff{

    /**
     * These are whole-number percentages, and nothing checks that win, loss and draw add up to
     * 100; values of 50, 30 and 30 are kept as given.
     */
    @Expose
    private Integer winProcent;
    @Expose
    private Integer lossProcent;
    @Expose
    private Integer drawProcent;
    @Expose
    private FavouriteOpponent favouriteOpponent;
    @Expose
    private WorstOpponent worstOpponent;
    /**
     * Float averages are compared exactly in equals, so 1.5f and a computed 1.4999999f make two
     * objects unequal.
     */
    @Expose
    private Float goalsPerMatch;
    @Expose
    private Float goalsAgainstPerMatch;
    @Expose
    private StatsStandings statsStandings;
    /**
     * Both lists start empty, so a fresh instance returns a list rather than null until a setter
     * stores null. The getters hand out the live list, so adding to it changes this object and its
     * hash code.
     */
    @Expose
    private List<Formation> formations = new ArrayList<Formation>();
    @Expose
    private List<Goal> goals = new ArrayList<Goal>();
    @Expose
    private Manager manager;
    /**
     * Kept as raw strings that nothing here parses, so equality compares the exact text.
     */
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
    private Float averageAge;
    @Expose
    private Integer squadValue;
    @Expose
    private Integer econ;
    @Expose
    private String arena;
    /**
     * Order matters: List.equals compares element by element, so the same faces in another order
     * make the objects unequal.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<String>();
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON shape, such as a map for an
     * object or a Double for a number. Equality then relies on that type's own equals.
     */
    @Expose
    private Object division;
    /**
     * id does not decide equality alone: two instances with the same id but different names are
     * unequal.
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

    public Integer getWinProcent() {
        return winProcent;
    }

    public void setWinProcent(Integer winProcent) {
        this.winProcent = winProcent;
    }

    public Integer getLossProcent() {
        return lossProcent;
    }

    public void setLossProcent(Integer lossProcent) {
        this.lossProcent = lossProcent;
    }

    public Integer getDrawProcent() {
        return drawProcent;
    }

    public void setDrawProcent(Integer drawProcent) {
        this.drawProcent = drawProcent;
    }

    public FavouriteOpponent getFavouriteOpponent() {
        return favouriteOpponent;
    }

    public void setFavouriteOpponent(FavouriteOpponent favouriteOpponent) {
        this.favouriteOpponent = favouriteOpponent;
    }

    public WorstOpponent getWorstOpponent() {
        return worstOpponent;
    }

    public void setWorstOpponent(WorstOpponent worstOpponent) {
        this.worstOpponent = worstOpponent;
    }

    public Float getGoalsPerMatch() {
        return goalsPerMatch;
    }

    public void setGoalsPerMatch(Float goalsPerMatch) {
        this.goalsPerMatch = goalsPerMatch;
    }

    public Float getGoalsAgainstPerMatch() {
        return goalsAgainstPerMatch;
    }

    public void setGoalsAgainstPerMatch(Float goalsAgainstPerMatch) {
        this.goalsAgainstPerMatch = goalsAgainstPerMatch;
    }

    public StatsStandings getStatsStandings() {
        return statsStandings;
    }

    public void setStatsStandings(StatsStandings statsStandings) {
        this.statsStandings = statsStandings;
    }

    public List<Formation> getFormations() {
        return formations;
    }

    public void setFormations(List<Formation> formations) {
        this.formations = formations;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public void setGoals(List<Goal> goals) {
        this.goals = goals;
    }

    public Manager getManager() {
        return manager;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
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

    public Float getAverageAge() {
        return averageAge;
    }

    public void setAverageAge(Float averageAge) {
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
        this.playerFaces = playerFaces;
    }

    public Object getDivision() {
        return division;
    }

    public void setDivision(Object division) {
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
        // Reflection here includes the fields inherited from RequiredStaff, which equals and
        // hashCode do not compare.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the 28 fields declared here in the same order equals uses. The order changes the
        // resulting number, so reordering alters every hash code, and a new field must go into
        // both chains to keep equal objects hashing alike. Instances that differ only in
        // RequiredStaff fields hash alike.
        return new HashCodeBuilder().append(winProcent).append(lossProcent).append(drawProcent).append(favouriteOpponent).append(worstOpponent).append(goalsPerMatch).append(goalsAgainstPerMatch).append(statsStandings).append(formations).append(goals).append(manager).append(created).append(managerSince).append(managerRating).append(averageForm).append(averageSkill).append(averageAge).append(squadValue).append(econ).append(arena).append(playerFaces).append(division).append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference counts as equal without comparing any fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here, while subclass
        // instances pass this check.
        if ((other instanceof TeamStats) == false) {
            return false;
        }
        TeamStats rhs = ((TeamStats) other);
        // Each append calls equals on the left value, so nested objects such as statsStandings and
        // each Goal use their own equality, and lists compare element by element in order. After
        // the first mismatch the builder stays false and skips the remaining comparisons.
        return new EqualsBuilder().append(winProcent, rhs.winProcent).append(lossProcent, rhs.lossProcent).append(drawProcent, rhs.drawProcent).append(favouriteOpponent, rhs.favouriteOpponent).append(worstOpponent, rhs.worstOpponent).append(goalsPerMatch, rhs.goalsPerMatch).append(goalsAgainstPerMatch, rhs.goalsAgainstPerMatch).append(statsStandings, rhs.statsStandings).append(formations, rhs.formations).append(goals, rhs.goals).append(manager, rhs.manager).append(created, rhs.created).append(managerSince, rhs.managerSince).append(managerRating, rhs.managerRating).append(averageForm, rhs.averageForm).append(averageSkill, rhs.averageSkill).append(averageAge, rhs.averageAge).append(squadValue, rhs.squadValue).append(econ, rhs.econ).append(arena, rhs.arena).append(playerFaces, rhs.playerFaces).append(division, rhs.division).append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
