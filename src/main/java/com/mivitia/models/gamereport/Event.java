/*
 * Stores one event record read by Gson or built in code. Every field is a boxed number, a Boolean,
 * a String or an Object, so one class can carry whichever keys a given entry supplies, and any key
 * an entry leaves out stays null. Values come in through Gson, through the setters, or through the
 * chainable with* methods, which change the field in place and return the same instance. No method
 * checks or converts a value. toString, hashCode and equals read every non-static, non-transient
 * field by reflection, so adding a field changes all three with no further edits.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Event {

    @Expose
    private String chanceText;
    /**
     * Integer rather than int, so an entry without this key yields null instead of 0; callers that
     * unbox it into an int get a NullPointerException on such entries.
     */
    @Expose
    private Integer minute;
    @Expose
    private Integer period;
    @Expose
    private Integer playerId;
    @Expose
    private String playerName;
    @Expose
    private Integer teamId;
    @Expose
    private String teamName;
    /**
     * Stored as a raw number; nothing in this class maps it to a kind of event or checks that the
     * other fields filled for an entry agree with it.
     */
    @Expose
    private Integer type;
    /**
     * The text fields hold whatever string the source sends, untrimmed and unformatted, or null
     * when the key is absent.
     */
    @Expose
    private String chanceResultText;
    /**
     * Three states: true, false, or null when the key is absent; test with
     * Boolean.TRUE.equals(getRed()) rather than if (getRed()), which throws NullPointerException
     * on null.
     */
    @Expose
    private Boolean red;
    @Expose
    private String cardText;
    /**
     * Ids and names are stored independently here and for scorer, assist, injured and substitution
     * players; setting an id leaves the matching name unchanged, and nothing checks that they
     * refer to the same player.
     */
    @Expose
    private Integer offenderId;
    @Expose
    private String offenderName;
    @Expose
    private Integer scorerId;
    @Expose
    private String scorerName;
    @Expose
    private Integer assistId;
    @Expose
    private String assistName;
    @Expose
    private String goalText;
    /**
     * A raw number like type, with no mapping or range check in this class.
     */
    @Expose
    private Integer goalType;
    /**
     * Same three states as red: null when absent, so avoid unboxing it directly in a condition.
     */
    @Expose
    private Boolean severe;
    @Expose
    private Integer injuredId;
    /**
     * Declared as Object, unlike the other name fields, so Gson picks the Java type from the JSON
     * token: a string becomes String, a number becomes Double by default, an object becomes a map,
     * an array becomes a list, and null stays null. Callers must check the runtime type before
     * casting, and equals compares these values with their own equals, so a String and a map never
     * match.
     */
    @Expose
    private Object injuredName;
    @Expose
    private String injuredText;
    @Expose
    private String noGoalText;
    /**
     * Filled only when the source sends these keys; on any other entry all four substitution
     * fields are null.
     */
    @Expose
    private Integer playerInId;
    @Expose
    private String playerInName;
    @Expose
    private Integer playerOutId;
    @Expose
    private String playerOutName;
    @Expose
    private String subText;

    /**
     * 
     * @return
     *     The chanceText
     */
    public String getChanceText() {
        // Returns the stored reference as it is, null when the key was absent or never set.
        return chanceText;
    }

    /**
     * 
     * @param chanceText
     *     The chanceText
     */
    public void setChanceText(String chanceText) {
        this.chanceText = chanceText;
    }

    /**
     * Mutates this instance and returns it, not a copy, so new
     * Event().withMinute(12).withPeriod(1) fills one object with minute 12 and period 1. Calling a
     * with* method on an event that is already shared changes it for every holder.
     */
    public Event withChanceText(String chanceText) {
        this.chanceText = chanceText;
        return this;
    }

    /**
     * 
     * @return
     *     The minute
     */
    public Integer getMinute() {
        return minute;
    }

    /**
     * 
     * @param minute
     *     The minute
     */
    public void setMinute(Integer minute) {
        // Accepts any value, including null or a negative number; nothing here limits minute or
        // period.
        this.minute = minute;
    }

    public Event withMinute(Integer minute) {
        this.minute = minute;
        return this;
    }

    /**
     * 
     * @return
     *     The period
     */
    public Integer getPeriod() {
        return period;
    }

    /**
     * 
     * @param period
     *     The period
     */
    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Event withPeriod(Integer period) {
        this.period = period;
        return this;
    }

    /**
     * 
     * @return
     *     The playerId
     */
    public Integer getPlayerId() {
        return playerId;
    }

    /**
     * 
     * @param playerId
     *     The playerId
     */
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Event withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    /**
     * 
     * @return
     *     The playerName
     */
    public String getPlayerName() {
        return playerName;
    }

    /**
     * 
     * @param playerName
     *     The playerName
     */
    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Event withPlayerName(String playerName) {
        this.playerName = playerName;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Event withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The teamName
     */
    public String getTeamName() {
        return teamName;
    }

    /**
     * 
     * @param teamName
     *     The teamName
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Event withTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Event withType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The chanceResultText
     */
    public String getChanceResultText() {
        return chanceResultText;
    }

    /**
     * 
     * @param chanceResultText
     *     The chanceResultText
     */
    public void setChanceResultText(String chanceResultText) {
        this.chanceResultText = chanceResultText;
    }

    public Event withChanceResultText(String chanceResultText) {
        this.chanceResultText = chanceResultText;
        return this;
    }

    /**
     * 
     * @return
     *     The red
     */
    public Boolean getRed() {
        return red;
    }

    /**
     * 
     * @param red
     *     The red
     */
    public void setRed(Boolean red) {
        this.red = red;
    }

    /**
     * Like the setter, this stores null as given, so a chain can clear a flag back to its absent
     * state.
     */
    public Event withRed(Boolean red) {
        this.red = red;
        return this;
    }

    /**
     * 
     * @return
     *     The cardText
     */
    public String getCardText() {
        return cardText;
    }

    /**
     * 
     * @param cardText
     *     The cardText
     */
    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public Event withCardText(String cardText) {
        this.cardText = cardText;
        return this;
    }

    /**
     * 
     * @return
     *     The offenderId
     */
    public Integer getOffenderId() {
        return offenderId;
    }

    /**
     * 
     * @param offenderId
     *     The offenderId
     */
    public void setOffenderId(Integer offenderId) {
        this.offenderId = offenderId;
    }

    public Event withOffenderId(Integer offenderId) {
        this.offenderId = offenderId;
        return this;
    }

    /**
     * 
     * @return
     *     The offenderName
     */
    public String getOffenderName() {
        return offenderName;
    }

    /**
     * 
     * @param offenderName
     *     The offenderName
     */
    public void setOffenderName(String offenderName) {
        this.offenderName = offenderName;
    }

    public Event withOffenderName(String offenderName) {
        this.offenderName = offenderName;
        return this;
    }

    /**
     * 
     * @return
     *     The scorerId
     */
    public Integer getScorerId() {
        return scorerId;
    }

    /**
     * 
     * @param scorerId
     *     The scorerId
     */
    public void setScorerId(Integer scorerId) {
        this.scorerId = scorerId;
    }

    public Event withScorerId(Integer scorerId) {
        this.scorerId = scorerId;
        return this;
    }

    /**
     * 
     * @return
     *     The scorerName
     */
    public String getScorerName() {
        return scorerName;
    }

    /**
     * 
     * @param scorerName
     *     The scorerName
     */
    public void setScorerName(String scorerName) {
        this.scorerName = scorerName;
    }

    public Event withScorerName(String scorerName) {
        this.scorerName = scorerName;
        return this;
    }

    /**
     * 
     * @return
     *     The assistId
     */
    public Integer getAssistId() {
        return assistId;
    }

    /**
     * 
     * @param assistId
     *     The assistId
     */
    public void setAssistId(Integer assistId) {
        this.assistId = assistId;
    }

    public Event withAssistId(Integer assistId) {
        this.assistId = assistId;
        return this;
    }

    /**
     * 
     * @return
     *     The assistName
     */
    public String getAssistName() {
        return assistName;
    }

    /**
     * 
     * @param assistName
     *     The assistName
     */
    public void setAssistName(String assistName) {
        this.assistName = assistName;
    }

    public Event withAssistName(String assistName) {
        this.assistName = assistName;
        return this;
    }

    /**
     * 
     * @return
     *     The goalText
     */
    public String getGoalText() {
        return goalText;
    }

    /**
     * 
     * @param goalText
     *     The goalText
     */
    public void setGoalText(String goalText) {
        this.goalText = goalText;
    }

    public Event withGoalText(String goalText) {
        this.goalText = goalText;
        return this;
    }

    /**
     * 
     * @return
     *     The goalType
     */
    public Integer getGoalType() {
        return goalType;
    }

    /**
     * 
     * @param goalType
     *     The goalType
     */
    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    public Event withGoalType(Integer goalType) {
        this.goalType = goalType;
        return this;
    }

    /**
     * 
     * @return
     *     The severe
     */
    public Boolean getSevere() {
        return severe;
    }

    /**
     * 
     * @param severe
     *     The severe
     */
    public void setSevere(Boolean severe) {
        this.severe = severe;
    }

    public Event withSevere(Boolean severe) {
        this.severe = severe;
        return this;
    }

    /**
     * 
     * @return
     *     The injuredId
     */
    public Integer getInjuredId() {
        return injuredId;
    }

    /**
     * 
     * @param injuredId
     *     The injuredId
     */
    public void setInjuredId(Integer injuredId) {
        this.injuredId = injuredId;
    }

    public Event withInjuredId(Integer injuredId) {
        this.injuredId = injuredId;
        return this;
    }

    /**
     * 
     * @return
     *     The injuredName
     */
    public Object getInjuredName() {
        return injuredName;
    }

    /**
     * 
     * @param injuredName
     *     The injuredName
     */
    public void setInjuredName(Object injuredName) {
        this.injuredName = injuredName;
    }

    /**
     * Takes any Object, so a caller may store a type other than what Gson would produce; readers
     * must not assume String.
     */
    public Event withInjuredName(Object injuredName) {
        this.injuredName = injuredName;
        return this;
    }

    /**
     * 
     * @return
     *     The injuredText
     */
    public String getInjuredText() {
        return injuredText;
    }

    /**
     * 
     * @param injuredText
     *     The injuredText
     */
    public void setInjuredText(String injuredText) {
        this.injuredText = injuredText;
    }

    public Event withInjuredText(String injuredText) {
        this.injuredText = injuredText;
        return this;
    }

    /**
     * 
     * @return
     *     The noGoalText
     */
    public String getNoGoalText() {
        return noGoalText;
    }

    /**
     * 
     * @param noGoalText
     *     The noGoalText
     */
    public void setNoGoalText(String noGoalText) {
        this.noGoalText = noGoalText;
    }

    public Event withNoGoalText(String noGoalText) {
        this.noGoalText = noGoalText;
        return this;
    }

    /**
     * 
     * @return
     *     The playerInId
     */
    public Integer getPlayerInId() {
        return playerInId;
    }

    /**
     * 
     * @param playerInId
     *     The playerInId
     */
    public void setPlayerInId(Integer playerInId) {
        this.playerInId = playerInId;
    }

    public Event withPlayerInId(Integer playerInId) {
        this.playerInId = playerInId;
        return this;
    }

    /**
     * 
     * @return
     *     The playerInName
     */
    public String getPlayerInName() {
        return playerInName;
    }

    /**
     * 
     * @param playerInName
     *     The playerInName
     */
    public void setPlayerInName(String playerInName) {
        this.playerInName = playerInName;
    }

    public Event withPlayerInName(String playerInName) {
        this.playerInName = playerInName;
        return this;
    }

    /**
     * 
     * @return
     *     The playerOutId
     */
    public Integer getPlayerOutId() {
        return playerOutId;
    }

    /**
     * 
     * @param playerOutId
     *     The playerOutId
     */
    public void setPlayerOutId(Integer playerOutId) {
        this.playerOutId = playerOutId;
    }

    public Event withPlayerOutId(Integer playerOutId) {
        this.playerOutId = playerOutId;
        return this;
    }

    /**
     * 
     * @return
     *     The playerOutName
     */
    public String getPlayerOutName() {
        return playerOutName;
    }

    /**
     * 
     * @param playerOutName
     *     The playerOutName
     */
    public void setPlayerOutName(String playerOutName) {
        this.playerOutName = playerOutName;
    }

    public Event withPlayerOutName(String playerOutName) {
        this.playerOutName = playerOutName;
        return this;
    }

    /**
     * 
     * @return
     *     The subText
     */
    public String getSubText() {
        return subText;
    }

    /**
     * 
     * @param subText
     *     The subText
     */
    public void setSubText(String subText) {
        this.subText = subText;
    }

    public Event withSubText(String subText) {
        this.subText = subText;
        return this;
    }

    /**
     * Built by reflection over the declared fields, so every field, null ones included, appears in
     * the output, and new fields show up without edits.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Combines every non-static, non-transient field by reflection, so any setter or with* call
     * changes the result; do not mutate an Event while it is a key in a HashMap or an element of a
     * HashSet, or lookups stop finding it.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Two events are equal only when every non-static, non-transient field matches pairwise, nulls
     * included; for example two events with the same minute and playerId but different cardText
     * are unequal.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
