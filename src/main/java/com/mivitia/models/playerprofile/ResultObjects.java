/*
 * Holds one result record as nineteen text fields that Gson reads from or writes to JSON. With no
 * @SerializedName, each field's name is its JSON key unless the Gson instance sets a naming
 * policy. Every value is kept as a String, including ones that read as counts or dates, so nothing
 * here parses or checks them. toString finds the fields by reflection. hashCode and equals list
 * the fields by hand, so a field added or removed must be changed in both to keep equal objects
 * hashing alike.
 */
package com.mivitia.models.playerprofile;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ResultObjects {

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
    /**
     * Stored as raw text: no date format is parsed or enforced, so whatever string arrives is kept
     * and compared as is.
     */
    @Expose
    private String boostDate;
    /**
     * Held as text rather than a number, so "07" survives a round trip unchanged but is unequal to
     * "7" in equals and hashes differently.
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
    /**
     * Gson matches this field to the upper-case key DATE exactly, and its accessors are getDATE
     * and setDATE; renaming the field changes the key it binds to.
     */
    @Expose
    private String DATE;
    @Expose
    private String days;
    /**
     * Gson binds this field only to a JSON key spelled exactly signInOrgin; any other key leaves
     * it null.
     */
    @Expose
    private String signInOrgin;
    @Expose
    private String playerId;


    
    public String getLeagueId() {
        return leagueId;
    }
    
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
    
    public String getTeamId() {
        return teamId;
    }
    
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
    
    public String getTeamShieldBaseUrl() {
        return teamShieldBaseUrl;
    }
    
    public void setTeamShieldBaseUrl(String teamShieldBaseUrl) {
        this.teamShieldBaseUrl = teamShieldBaseUrl;
    }
    
    public String getTeamKitBaseUrl() {
        return teamKitBaseUrl;
    }
    
    public void setTeamKitBaseUrl(String teamKitBaseUrl) {
        this.teamKitBaseUrl = teamKitBaseUrl;
    }
    
    public String getTeamKitHomeBaseUrl() {
        return teamKitHomeBaseUrl;
    }
    
    public void setTeamKitHomeBaseUrl(String teamKitHomeBaseUrl) {
        this.teamKitHomeBaseUrl = teamKitHomeBaseUrl;
    }
    
    public String getTeamKitAwayBaseUrl() {
        return teamKitAwayBaseUrl;
    }
    
    public void setTeamKitAwayBaseUrl(String teamKitAwayBaseUrl) {
        this.teamKitAwayBaseUrl = teamKitAwayBaseUrl;
    }
    
    public String getPlayerFaceBaseUrl() {
        return playerFaceBaseUrl;
    }
    
    public void setPlayerFaceBaseUrl(String playerFaceBaseUrl) {
        this.playerFaceBaseUrl = playerFaceBaseUrl;
    }
    
    public String getPlayerBodyBaseUrl() {
        return playerBodyBaseUrl;
    }
    
    public void setPlayerBodyBaseUrl(String playerBodyBaseUrl) {
        this.playerBodyBaseUrl = playerBodyBaseUrl;
    }
    
    public String getBoostDate() {
        return boostDate;
    }
    
    public void setBoostDate(String boostDate) {
        this.boostDate = boostDate;
    }
    
    public String getCount() {
        return count;
    }
    
    public void setCount(String count) {
        this.count = count;
    }
    
    public String getActiveTeamCount() {
        return activeTeamCount;
    }
    
    public void setActiveTeamCount(String activeTeamCount) {
        this.activeTeamCount = activeTeamCount;
    }
    
    public String getUser() {
        return user;
    }
    
    public void setUser(String user) {
        this.user = user;
    }
    
    public String getPress() {
        return press;
    }
    
    public void setPress(String press) {
        this.press = press;
    }
    
    public String getPressComment() {
        return pressComment;
    }
    
    public void setPressComment(String pressComment) {
        this.pressComment = pressComment;
    }
    
    public String getXcoins() {
        return xcoins;
    }
    
    public void setXcoins(String xcoins) {
        this.xcoins = xcoins;
    }
    
    public String getDATE() {
        return DATE;
    }
    
    public void setDATE(String DATE) {
        this.DATE = DATE;
    }
    
    public String getDays() {
        return days;
    }
    
    public void setDays(String days) {
        this.days = days;
    }
    
    public String getSignInOrgin() {
        return signInOrgin;
    }
    
    public void setSignInOrgin(String signInOrgin) {
        this.signInOrgin = signInOrgin;
    }
    
    public String getPlayerId() {
        return playerId;
    }
    
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
    
    /**
     * Builds the text by reflection over the declared fields, so a new field appears here with no
     * edit, unlike in hashCode and equals below.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
    
    /**
     * Starts from HashCodeBuilder's default seed 17. For each field in this order it multiplies
     * the total by 37 and adds that String's hash, or adds nothing for null. With all nineteen
     * fields null the result is 17 times 37 to the nineteenth power, wrapped by int overflow. It
     * must cover the same fields as equals so that equal objects hash alike.
     */
    public int hashCode() {
        return new HashCodeBuilder()
                .append(leagueId)
                .append(teamId)
                .append(teamShieldBaseUrl)
                .append(teamKitBaseUrl)
                .append(teamKitHomeBaseUrl)
                .append(teamKitAwayBaseUrl)
                .append(playerFaceBaseUrl)
                .append(playerBodyBaseUrl)
                .append(boostDate)
                .append(count)
                .append(activeTeamCount)
                .append(user)
                .append(press)
                .append(pressComment)
                .append(xcoins)
                .append(DATE)
                .append(days)
                .append(signInOrgin)
                .append(playerId)
                .toHashCode();
    }
    
    /**
     * The same instance returns true at once; null or any object that is not a ResultObjects fails
     * the instanceof test and returns false.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ResultObjects) == false) {
            return false;
        }
        ResultObjects rhs = ((ResultObjects) other);
        // Compares field by field with equals, where two nulls match and a null against a value
        // does not; the result is true only when all nineteen pairs match.
        return new EqualsBuilder()
                .append(leagueId, rhs.leagueId)
                .append(teamId, rhs.teamId)
                .append(teamShieldBaseUrl, rhs.teamShieldBaseUrl)
                .append(teamKitBaseUrl, rhs.teamKitBaseUrl)
                .append(teamKitHomeBaseUrl, rhs.teamKitHomeBaseUrl)
                .append(teamKitAwayBaseUrl, rhs.teamKitAwayBaseUrl)
                .append(playerFaceBaseUrl, rhs.playerFaceBaseUrl)
                .append(playerBodyBaseUrl, rhs.playerBodyBaseUrl)
                .append(boostDate, rhs.boostDate)
                .append(count, rhs.count)
                .append(activeTeamCount, rhs.activeTeamCount)
                .append(user, rhs.user)
                .append(press, rhs.press)
                .append(pressComment, rhs.pressComment)
                .append(xcoins, rhs.xcoins)
                .append(DATE, rhs.DATE)
                .append(days, rhs.days)
                .append(signInOrgin, rhs.signInOrgin)
                .append(playerId, rhs.playerId)
                .isEquals();
    }

}
