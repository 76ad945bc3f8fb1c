/*
 * Carries one player record from a transfer response as a mutable data holder that Gson reads and
 * writes. Every one of its 26 fields has @Expose, so all of them take part even with a Gson built
 * to skip unannotated fields. Data enters through setters, or through with-methods that assign and
 * return this for chaining, and is read back through getters that return exactly what was stored.
 * Nothing is computed, defaulted or validated apart from the initial empty specialSkills list.
 * toString, hashCode and equals are reflective, so they cover whatever fields the class declares.
 */
package com.mivitia.models.transfer.bid;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Declares exactly the same fields as DirectOffersList, but neither class extends the other.
 * Values cannot be passed from one to the other without copying field by field, and the reflective
 * equals never treats one as equal to the other.
 */
public class EvaluatedPlayerList {

    /**
     * Stored as text exactly as received; parsing it into a time is left to callers, and null or
     * any malformed value is accepted.
     */
    @Expose
    private String deadline;
    @Expose
    private Integer transferId;
    /**
     * An Integer so that absence survives: a record whose JSON has no price key keeps null here,
     * whereas an int would read as 0. Unboxing that null, as in int p = getPrice(), throws
     * NullPointerException.
     */
    @Expose
    private Integer price;
    @Expose
    private Integer bidLimit;
    @Expose
    private Integer numberOfBids;
    @Expose
    private Boolean acceptable;
    @Expose
    private Integer bestPerformance;
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer totalGamesPlayed;
    /**
     * Nullable Boolean, so a test such as Boolean.TRUE.equals(getEvaluated()) treats null as
     * false, where unboxing it directly would throw.
     */
    @Expose
    private Boolean evaluated;
    /**
     * Reference to a separate status object, stored and returned without copying; equality and
     * hashing of this record depend on EvaluatableStatus's own equals and hashCode.
     */
    @Expose
    private EvaluatableStatus evaluatableStatus;
    @Expose
    private Integer evaluationCost;
    @Expose
    private Integer transferType;
    @Expose
    private Integer compatAngle;
    @Expose
    private String compatText;
    @Expose
    private Boolean owner;
    @Expose
    private Name name;
    @Expose
    private Integer playerId;
    @Expose
    private Integer teamId;
    /**
     * Like name and evaluatableStatus, held by reference and compared through PrefPlayPosition's
     * own equals.
     */
    @Expose
    private PrefPlayPosition prefPlayPosition;
    /**
     * Initialised to an empty list, so getSpecialSkills() is non-null on a new object and after
     * Gson reads JSON that lacks the key, as Gson calls the no-argument constructor when one is
     * present. An explicit null passed to setSpecialSkills or withSpecialSkills makes it null.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Integer age;
    @Expose
    private String faceImageUrl;
    @Expose
    private String kitImageUrl;

    /**
     * 
     * @return
     *     The deadline
     */
    public String getDeadline() {
        return deadline;
    }

    /**
     * 
     * @param deadline
     *     The deadline
     */
    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * Assigns like setDeadline but returns the same instance, not a copy, so new
     * EvaluatedPlayerList().withPlayerId(7).withAge(21) yields one object with playerId 7 and age
     * 21. The remaining with-methods work the same way.
     */
    public EvaluatedPlayerList withDeadline(String deadline) {
        this.deadline = deadline;
        return this;
    }

    /**
     * 
     * @return
     *     The transferId
     */
    public Integer getTransferId() {
        return transferId;
    }

    /**
     * 
     * @param transferId
     *     The transferId
     */
    public void setTransferId(Integer transferId) {
        this.transferId = transferId;
    }

    public EvaluatedPlayerList withTransferId(Integer transferId) {
        this.transferId = transferId;
        return this;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    public EvaluatedPlayerList withPrice(Integer price) {
        this.price = price;
        return this;
    }

    /**
     * 
     * @return
     *     The bidLimit
     */
    public Integer getBidLimit() {
        return bidLimit;
    }

    /**
     * 
     * @param bidLimit
     *     The bidLimit
     */
    public void setBidLimit(Integer bidLimit) {
        this.bidLimit = bidLimit;
    }

    public EvaluatedPlayerList withBidLimit(Integer bidLimit) {
        this.bidLimit = bidLimit;
        return this;
    }

    /**
     * 
     * @return
     *     The numberOfBids
     */
    public Integer getNumberOfBids() {
        return numberOfBids;
    }

    /**
     * 
     * @param numberOfBids
     *     The numberOfBids
     */
    public void setNumberOfBids(Integer numberOfBids) {
        this.numberOfBids = numberOfBids;
    }

    public EvaluatedPlayerList withNumberOfBids(Integer numberOfBids) {
        this.numberOfBids = numberOfBids;
        return this;
    }

    /**
     * 
     * @return
     *     The acceptable
     */
    public Boolean getAcceptable() {
        return acceptable;
    }

    /**
     * 
     * @param acceptable
     *     The acceptable
     */
    public void setAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
    }

    public EvaluatedPlayerList withAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
        return this;
    }

    /**
     * 
     * @return
     *     The bestPerformance
     */
    public Integer getBestPerformance() {
        return bestPerformance;
    }

    /**
     * 
     * @param bestPerformance
     *     The bestPerformance
     */
    public void setBestPerformance(Integer bestPerformance) {
        this.bestPerformance = bestPerformance;
    }

    public EvaluatedPlayerList withBestPerformance(Integer bestPerformance) {
        this.bestPerformance = bestPerformance;
        return this;
    }

    /**
     * 
     * @return
     *     The lastPerformance
     */
    public Integer getLastPerformance() {
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerformance
     *     The lastPerformance
     */
    public void setLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
    }

    public EvaluatedPlayerList withLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
        return this;
    }

    /**
     * 
     * @return
     *     The totalGamesPlayed
     */
    public Integer getTotalGamesPlayed() {
        return totalGamesPlayed;
    }

    /**
     * 
     * @param totalGamesPlayed
     *     The totalGamesPlayed
     */
    public void setTotalGamesPlayed(Integer totalGamesPlayed) {
        this.totalGamesPlayed = totalGamesPlayed;
    }

    public EvaluatedPlayerList withTotalGamesPlayed(Integer totalGamesPlayed) {
        this.totalGamesPlayed = totalGamesPlayed;
        return this;
    }

    /**
     * 
     * @return
     *     The evaluated
     */
    public Boolean getEvaluated() {
        return evaluated;
    }

    /**
     * 
     * @param evaluated
     *     The evaluated
     */
    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public EvaluatedPlayerList withEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
        return this;
    }

    /**
     * 
     * @return
     *     The evaluatableStatus
     */
    public EvaluatableStatus getEvaluatableStatus() {
        return evaluatableStatus;
    }

    /**
     * 
     * @param evaluatableStatus
     *     The evaluatableStatus
     */
    public void setEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
        this.evaluatableStatus = evaluatableStatus;
    }

    public EvaluatedPlayerList withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
        this.evaluatableStatus = evaluatableStatus;
        return this;
    }

    /**
     * 
     * @return
     *     The evaluationCost
     */
    public Integer getEvaluationCost() {
        return evaluationCost;
    }

    /**
     * 
     * @param evaluationCost
     *     The evaluationCost
     */
    public void setEvaluationCost(Integer evaluationCost) {
        this.evaluationCost = evaluationCost;
    }

    public EvaluatedPlayerList withEvaluationCost(Integer evaluationCost) {
        this.evaluationCost = evaluationCost;
        return this;
    }

    /**
     * 
     * @return
     *     The transferType
     */
    public Integer getTransferType() {
        return transferType;
    }

    /**
     * 
     * @param transferType
     *     The transferType
     */
    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    public EvaluatedPlayerList withTransferType(Integer transferType) {
        this.transferType = transferType;
        return this;
    }

    /**
     * 
     * @return
     *     The compatAngle
     */
    public Integer getCompatAngle() {
        return compatAngle;
    }

    /**
     * 
     * @param compatAngle
     *     The compatAngle
     */
    public void setCompatAngle(Integer compatAngle) {
        this.compatAngle = compatAngle;
    }

    public EvaluatedPlayerList withCompatAngle(Integer compatAngle) {
        this.compatAngle = compatAngle;
        return this;
    }

    /**
     * 
     * @return
     *     The compatText
     */
    public String getCompatText() {
        return compatText;
    }

    /**
     * 
     * @param compatText
     *     The compatText
     */
    public void setCompatText(String compatText) {
        this.compatText = compatText;
    }

    public EvaluatedPlayerList withCompatText(String compatText) {
        this.compatText = compatText;
        return this;
    }

    /**
     * 
     * @return
     *     The owner
     */
    public Boolean getOwner() {
        return owner;
    }

    /**
     * 
     * @param owner
     *     The owner
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public EvaluatedPlayerList withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    /**
     * 
     * @return
     *     The name
     */
    public Name getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(Name name) {
        this.name = name;
    }

    public EvaluatedPlayerList withName(Name name) {
        this.name = name;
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

    public EvaluatedPlayerList withPlayerId(Integer playerId) {
        this.playerId = playerId;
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

    public EvaluatedPlayerList withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The prefPlayPosition
     */
    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    /**
     * 
     * @param prefPlayPosition
     *     The prefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public EvaluatedPlayerList withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        // Hands out the live list; a caller appending 3 to it changes this record's equals and
        // hashCode results at once.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        // Stores the given list without copying, so the caller and this record share one list from
        // then on.
        this.specialSkills = specialSkills;
    }

    /**
     * Shares the list the same way as setSpecialSkills and returns this.
     */
    public EvaluatedPlayerList withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * 
     * @return
     *     The shirtNumber
     */
    public Integer getShirtNumber() {
        return shirtNumber;
    }

    /**
     * 
     * @param shirtNumber
     *     The shirtNumber
     */
    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public EvaluatedPlayerList withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    /**
     * 
     * @return
     *     The skill
     */
    public Integer getSkill() {
        return skill;
    }

    /**
     * 
     * @param skill
     *     The skill
     */
    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public EvaluatedPlayerList withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    /**
     * 
     * @return
     *     The age
     */
    public Integer getAge() {
        return age;
    }

    /**
     * 
     * @param age
     *     The age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public EvaluatedPlayerList withAge(Integer age) {
        this.age = age;
        return this;
    }

    /**
     * 
     * @return
     *     The faceImageUrl
     */
    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    /**
     * 
     * @param faceImageUrl
     *     The faceImageUrl
     */
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    /**
     * 
     * @return
     *     The kitImageUrl
     */
    public String getKitImageUrl() {
        return kitImageUrl;
    }

    /**
     * 
     * @param kitImageUrl
     *     The kitImageUrl
     */
    public void setKitImageUrl(String kitImageUrl) {
        // kitImageUrl, like faceImageUrl, is reachable only through its setter because neither
        // field has a with-method; set them with separate statements after any chain.
        this.kitImageUrl = kitImageUrl;
    }

    @Override
    public String toString() {
        // Builds text from the class name, @, an identity hash in hex and a bracketed list of all
        // fields as name=value, printing <null> for unset ones. It reads fields by reflection, so
        // it stays complete as fields change.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Derived from all 26 fields by reflection, consistent with equals below. Every field is
        // mutable, so once any field changes, an instance already placed in a HashSet carries a
        // stale hash and the set may no longer find it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same instance, false for null or for a class unrelated to this one,
        // and otherwise compares each field with equals. Two records that differ only in age, 21
        // against 22, are unequal, while two with both ages null are equal. Nested Name,
        // EvaluatableStatus and PrefPlayPosition values compare through their own equals, not
        // field by field.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
