/*
 * Carries one match event from a game report as a flat record: when it happened (minute, period),
 * which team and player, and optional fields for goals, chances, cards, injuries and
 * substitutions, each with an id, a name or a text. An integer type travels alongside, but nothing
 * here ties a type value to the fields it fills, so any field may be null. Gson fills fields by
 * reflection under their own names. Each accessor reads or writes one field, and equals, hashCode
 * and toString reflect over every field.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Event {

    @Expose
    private Integer assistId;
    @Expose
    private String assistName;
    /**
     * cardText, chanceText, chanceResultText, goalText, noGoalText, injuredText and subText are
     * stored exactly as received. No formatting or trimming happens in this class.
     */
    @Expose
    private String cardText;
    @Expose
    private String chanceResultText;
    @Expose
    private String chanceText;
    /**
     * chanceType, goalType, resultType and type are raw integers copied from the JSON. This class
     * gives them no meaning and checks no range, so any integer or null is kept.
     */
    @Expose
    private Integer chanceType;
    @Expose
    private String goalText;
    @Expose
    private Integer goalType;
    @Expose
    private Integer injuredId;
    @Expose
    private String injuredName;
    @Expose
    private String injuredText;
    /**
     * Boxed, so an event with no minute key reads null rather than 0. Sorting events with a
     * comparator that unboxes getMinute() throws on such an event; a null-aware comparator avoids
     * that.
     */
    @Expose
    private Integer minute;
    @Expose
    private String noGoalText;
    @Expose
    private Integer offenderId;
    @Expose
    private String offenderName;
    /**
     * Stored as given. No check relates period to minute, so any pair of values is kept together
     * unchanged.
     */
    @Expose
    private Integer period;
    @Expose
    private Integer playerId;
    @Expose
    private Integer playerInId;
    @Expose
    private String playerInName;
    @Expose
    private String playerName;
    @Expose
    private Integer playerOutId;
    @Expose
    private String playerOutName;
    /**
     * red and severe are boxed Booleans with three states. Boolean.TRUE.equals(getRed()) is a
     * null-safe test, whereas if (getRed()) throws when the key was absent.
     */
    @Expose
    private Boolean red;
    @Expose
    private Integer resultType;
    @Expose
    private Integer scorerId;
    @Expose
    private String scorerName;
    @Expose
    private Boolean severe;
    @Expose
    private String subText;
    @Expose
    private Integer teamId;
    @Expose
    private String teamName;
    /**
     * Gson sets this field like any other. Nothing reads it to decide which other fields apply, so
     * callers that branch on it must do their own null check first.
     */
    @Expose
    private Integer type;

    /**
     * 
     * @return
     *     The chanceType
     */
    public Integer getChanceType() {
        return chanceType;
    }

    /**
     * 
     * @param chanceType
     *     The ChanceType
     */
    public void setChanceType(Integer chanceType) {
        // Plain assignment with no validation; null is accepted.
        this.chanceType = chanceType;
    }

    /**
     * 
     * @return
     *     The chanceText
     */
    public String getChanceText() {
        return chanceText;
    }

    /**
     * 
     * @param chanceText
     *     The ChanceText
     */
    public void setChanceText(String chanceText) {
        this.chanceText = chanceText;
    }

    /**
     * Assigns the field and returns this same event, so several fields can be set in one
     * expression, such as new Event().withMinute(12).withTeamId(3). The event is not copied.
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
     *     The Minute
     */
    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    /**
     * Accepts any Integer, including negatives and null. The value is not checked against period
     * or against other events.
     */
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
     *     The Period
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
     *     The PlayerId
     */
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    /**
     * playerId is separate from scorerId, offenderId, injuredId, playerInId and playerOutId.
     * Setting one leaves the others untouched, so code that builds an event must set each id it
     * needs.
     */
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
     *     The PlayerName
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
     *     The TeamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    /**
     * teamId and teamName are independent fields. withTeamId alone leaves an earlier teamName in
     * place, so set both when changing the team.
     */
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
     *     The TeamName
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
     *     The Type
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
     *     The ChanceResultText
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
     *     The Red
     */
    public void setRed(Boolean red) {
        this.red = red;
    }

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
     *     The CardText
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
     *     The OffenderId
     */
    public void setOffenderId(Integer offenderId) {
        this.offenderId = offenderId;
    }

    /**
     * Nothing keeps offenderId and offenderName in step. Calling withOffenderId(7) on an event
     * that already names another offender leaves that old name beside the new id.
     */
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
     *     The OffenderName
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
     *     The ScorerId
     */
    public void setScorerId(Integer scorerId) {
        this.scorerId = scorerId;
    }

    /**
     * The same pairing rule applies to scorerId and scorerName, and to assistId and assistName:
     * each half must be set on its own.
     */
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
     *     The ScorerName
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
     *     The AssistId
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
     *     The AssistName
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
     *     The GoalText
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
     *     The GoalType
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
     *     The Severe
     */
    public void setSevere(Boolean severe) {
        this.severe = severe;
    }

    /**
     * Setting severe to null is allowed and becomes the same state as a JSON event without the
     * key.
     */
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
     *     The InjuredId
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
    public String getInjuredName() {
        return injuredName;
    }

    /**
     * 
     * @param injuredName
     *     The InjuredName
     */
    public void setInjuredName(String injuredName) {
        this.injuredName = injuredName;
    }

    public Event withInjuredName(String injuredName) {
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
     *     The InjuredText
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
     *     The NoGoalText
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
     *     The PlayerInId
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
     *     The PlayerInName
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
     *     The PlayerOutId
     */
    public void setPlayerOutId(Integer playerOutId) {
        this.playerOutId = playerOutId;
    }

    /**
     * playerOutId and playerInId, with their names, form two independent pairs. Setting one side
     * leaves the other side's values as they were.
     */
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
     *     The PlayerOutName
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
     *     The SubText
     */
    public void setSubText(String subText) {
        this.subText = subText;
    }

    public Event withSubText(String subText) {
        this.subText = subText;
        return this;
    }

    /**
     * 
     * @return
     *     The resultType
     */
    public Integer getResultType() {
        return resultType;
    }

    /**
     * 
     * @param resultType
     *     The ResultType
     */
    public void setResultType(Integer resultType) {
        // Stores the given value, null included, without checking it against type.
        this.resultType = resultType;
    }

    @Override
    public String toString() {
        // Lists every field, including the many null ones, so the text is long even for events
        // that fill only minute, team and player.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Every field contributes, texts included. Two events that differ only in goalText hash
        // differently.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true only when every field matches, with null equal only to null. Two copies of
        // the same goal with different display texts are unequal, and a null argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
