/*
 * Holds one record of string values that Gson reads from or writes to JSON: league and team ids,
 * base URLs for shield, kit and player images, counts, a user, press text, coins and days. Every
 * field is a String, so numeric-looking values such as count, xcoins or days arrive unparsed and
 * callers convert them. Each field has a getter, a setter and a with-method that returns this so
 * calls can be chained. equals, hashCode and toString all work by reflection over the same fields.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * until Gson or a setter fills it.
 */
public class ResultObjects {

    @SerializedName("DATE")
    @Expose
    private String dATE;
    @Expose
    private String leagueId;
    @Expose
    private String teamId;
    @Expose
    private String teamShieldBaseUrl;
    @Expose
    private String teamKitBaseUrl;
    @Expose
    private String teamKitHomeBaseUrl;
    @Expose
    private String teamKitAwayBaseUrl;
    @Expose
    private String playerFaceBaseUrl;
    @Expose
    private String playerBodyBaseUrl;
    @Expose
    private String boostDate;
    /**
     * Held as text: a JSON number 12 or a JSON string "12" both land here as the string "12", so
     * callers must parse it before any arithmetic.
     */
    @Expose
    private String count;
    @Expose
    private String activeTeamCount;
    @Expose
    private String user;
    @Expose
    private String press;
    @Expose
    private String pressComment;
    @Expose
    private String xcoins;
    @Expose
    private String days;

    /**
     * 
     * @return
     *     The leagueId
     */
    public String getLeagueId() {
        // Returns null when the JSON had no leagueId key, because Gson leaves fields for absent
        // keys at their starting value.
        return leagueId;
    }

    /**
     * 
     * @param leagueId
     *     The leagueId
     */
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Sets the field and returns this same instance, not a copy, so new
     * ResultObjects().withLeagueId(a).withTeamId(b) fills both fields on one object.
     */
    public ResultObjects withLeagueId(String leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public String getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The teamId
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public ResultObjects withTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The teamShieldBaseUrl
     */
    public String getTeamShieldBaseUrl() {
        return teamShieldBaseUrl;
    }

    /**
     * 
     * @param teamShieldBaseUrl
     *     The teamShieldBaseUrl
     */
    public void setTeamShieldBaseUrl(String teamShieldBaseUrl) {
        this.teamShieldBaseUrl = teamShieldBaseUrl;
    }

    public ResultObjects withTeamShieldBaseUrl(String teamShieldBaseUrl) {
        this.teamShieldBaseUrl = teamShieldBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The teamKitBaseUrl
     */
    public String getTeamKitBaseUrl() {
        return teamKitBaseUrl;
    }

    /**
     * 
     * @param teamKitBaseUrl
     *     The teamKitBaseUrl
     */
    public void setTeamKitBaseUrl(String teamKitBaseUrl) {
        this.teamKitBaseUrl = teamKitBaseUrl;
    }

    public ResultObjects withTeamKitBaseUrl(String teamKitBaseUrl) {
        this.teamKitBaseUrl = teamKitBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The teamKitHomeBaseUrl
     */
    public String getTeamKitHomeBaseUrl() {
        return teamKitHomeBaseUrl;
    }

    /**
     * 
     * @param teamKitHomeBaseUrl
     *     The teamKitHomeBaseUrl
     */
    public void setTeamKitHomeBaseUrl(String teamKitHomeBaseUrl) {
        this.teamKitHomeBaseUrl = teamKitHomeBaseUrl;
    }

    public ResultObjects withTeamKitHomeBaseUrl(String teamKitHomeBaseUrl) {
        this.teamKitHomeBaseUrl = teamKitHomeBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The teamKitAwayBaseUrl
     */
    public String getTeamKitAwayBaseUrl() {
        return teamKitAwayBaseUrl;
    }

    /**
     * 
     * @param teamKitAwayBaseUrl
     *     The teamKitAwayBaseUrl
     */
    public void setTeamKitAwayBaseUrl(String teamKitAwayBaseUrl) {
        this.teamKitAwayBaseUrl = teamKitAwayBaseUrl;
    }

    public ResultObjects withTeamKitAwayBaseUrl(String teamKitAwayBaseUrl) {
        this.teamKitAwayBaseUrl = teamKitAwayBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The playerFaceBaseUrl
     */
    public String getPlayerFaceBaseUrl() {
        return playerFaceBaseUrl;
    }

    /**
     * 
     * @param playerFaceBaseUrl
     *     The playerFaceBaseUrl
     */
    public void setPlayerFaceBaseUrl(String playerFaceBaseUrl) {
        this.playerFaceBaseUrl = playerFaceBaseUrl;
    }

    public ResultObjects withPlayerFaceBaseUrl(String playerFaceBaseUrl) {
        this.playerFaceBaseUrl = playerFaceBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The playerBodyBaseUrl
     */
    public String getPlayerBodyBaseUrl() {
        return playerBodyBaseUrl;
    }

    /**
     * 
     * @param playerBodyBaseUrl
     *     The playerBodyBaseUrl
     */
    public void setPlayerBodyBaseUrl(String playerBodyBaseUrl) {
        this.playerBodyBaseUrl = playerBodyBaseUrl;
    }

    public ResultObjects withPlayerBodyBaseUrl(String playerBodyBaseUrl) {
        this.playerBodyBaseUrl = playerBodyBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The boostDate
     */
    public String getBoostDate() {
        return boostDate;
    }

    /**
     * 
     * @param boostDate
     *     The boostDate
     */
    public void setBoostDate(String boostDate) {
        this.boostDate = boostDate;
    }

    public ResultObjects withBoostDate(String boostDate) {
        this.boostDate = boostDate;
        return this;
    }

    /**
     * 
     * @return
     *     The count
     */
    public String getCount() {
        return count;
    }

    /**
     * 
     * @param count
     *     The count
     */
    public void setCount(String count) {
        this.count = count;
    }

    public ResultObjects withCount(String count) {
        this.count = count;
        return this;
    }

    /**
     * 
     * @return
     *     The activeTeamCount
     */
    public String getActiveTeamCount() {
        return activeTeamCount;
    }

    /**
     * 
     * @param activeTeamCount
     *     The activeTeamCount
     */
    public void setActiveTeamCount(String activeTeamCount) {
        this.activeTeamCount = activeTeamCount;
    }

    public ResultObjects withActiveTeamCount(String activeTeamCount) {
        this.activeTeamCount = activeTeamCount;
        return this;
    }

    /**
     * 
     * @return
     *     The user
     */
    public String getUser() {
        return user;
    }

    /**
     * 
     * @param user
     *     The user
     */
    public void setUser(String user) {
        this.user = user;
    }

    public ResultObjects withUser(String user) {
        this.user = user;
        return this;
    }

    /**
     * 
     * @return
     *     The press
     */
    public String getPress() {
        return press;
    }

    /**
     * 
     * @param press
     *     The press
     */
    public void setPress(String press) {
        this.press = press;
    }

    public ResultObjects withPress(String press) {
        this.press = press;
        return this;
    }

    /**
     * 
     * @return
     *     The pressComment
     */
    public String getPressComment() {
        return pressComment;
    }

    /**
     * 
     * @param pressComment
     *     The pressComment
     */
    public void setPressComment(String pressComment) {
        this.pressComment = pressComment;
    }

    public ResultObjects withPressComment(String pressComment) {
        this.pressComment = pressComment;
        return this;
    }

    /**
     * 
     * @return
     *     The xcoins
     */
    public String getXcoins() {
        return xcoins;
    }

    /**
     * 
     * @param xcoins
     *     The xcoins
     */
    public void setXcoins(String xcoins) {
        this.xcoins = xcoins;
    }

    public ResultObjects withXcoins(String xcoins) {
        this.xcoins = xcoins;
        return this;
    }

    /**
     * 
     * @return
     *     The dATE
     */
    public String getDATE() {
        return dATE;
    }

    /**
     * 
     * @param dATE
     *     The DATE
     */
    public void setDATE(String dATE) {
        this.dATE = dATE;
    }

    /**
     * Behaves like the other with-methods; the accessor names keep the upper-case DATE spelling
     * that matches the JSON key rather than the field name.
     */
    public ResultObjects withDATE(String dATE) {
        this.dATE = dATE;
        return this;
    }

    /**
     * 
     * @return
     *     The days
     */
    public String getDays() {
        return days;
    }

    /**
     * 
     * @param days
     *     The days
     */
    public void setDays(String days) {
        this.days = days;
    }

    public ResultObjects withDays(String days) {
        this.days = days;
        return this;
    }

    /**
     * reflectionToString prints the class name, identity hash and every field name with its value,
     * in the form ResultObjects@hash[dATE=...,leagueId=...], with nulls shown explicitly.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes every non-static, non-transient field by reflection, the same fields equals compares.
     * Because all fields are mutable, changing one after the object is stored in a HashSet or used
     * as a HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Two instances are equal when each pair of fields holds equal strings or both are null; a
     * null argument or an object of an unrelated class gives false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
