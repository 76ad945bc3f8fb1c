/*
 * Holds one transfer-listing record as a flat data object that Gson maps to and from JSON, with
 * every one of its 26 fields marked for exposure. Values come in through plain setters, or through
 * with-methods that return the same instance so assignments can be chained. They leave through
 * getters that hand back the stored references unchanged. No method validates, converts or derives
 * anything, and nulls pass straight through. Equality, hashing and the text form are computed by
 * reflection over all fields, so any field added later joins them without further code.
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
 * Each instance is mutable and unsynchronised: setters, with-methods and the live specialSkills
 * list all write into the same object, so sharing one between threads or caching it needs outside
 * coordination. Its field set matches EvaluatedPlayerList one for one, yet the two types are never
 * equal to each other under the reflective equals below.
 */
public class DirectOffersList {

    /**
     * Kept as the raw String; nothing here parses or checks it, so any format, an empty string or
     * null is stored and returned exactly as given.
     */
    @Expose
    private String deadline;
    /**
     * Like the other numeric fields this is an Integer rather than an int, so a key missing from
     * the JSON stays null instead of becoming 0; a caller that unboxes it, for example int p =
     * getPrice(), gets a NullPointerException in that case.
     */
    @Expose
    private Integer transferId;
    @Expose
    private Integer price;
    @Expose
    private Integer bidLimit;
    @Expose
    private Integer numberOfBids;
    /**
     * Boolean wrapper with three states: true, false, or null when never set or absent from the
     * JSON; a test written as if (getAcceptable()) throws on null.
     */
    @Expose
    private Boolean acceptable;
    @Expose
    private Integer bestPerformance;
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer totalGamesPlayed;
    @Expose
    private Boolean evaluated;
    /**
     * Nested object held by reference; this class neither copies nor checks it, and its part in
     * equals and hashCode comes from EvaluatableStatus's own equals and hashCode.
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
    /**
     * Same reference handling as the other nested types: the Name instance passed in is the one
     * returned and compared.
     */
    @Expose
    private Name name;
    @Expose
    private Integer playerId;
    @Expose
    private Integer teamId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    /**
     * Starts as an empty ArrayList, so a fresh object built by the no-argument constructor returns
     * an empty list rather than null; Gson uses that constructor when it exists, which keeps the
     * list empty when the JSON has no such key. A setter call with null replaces it, after which
     * the getter returns null.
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
     * Fluent twin of setDeadline: it assigns the same field and returns this. A caller can write
     * new DirectOffersList().withDeadline(d).withPrice(100) and end with one object holding both
     * values, and every with-method below follows this pattern.
     */
    public DirectOffersList withDeadline(String deadline) {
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

    public DirectOffersList withTransferId(Integer transferId) {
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

    public DirectOffersList withPrice(Integer price) {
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

    public DirectOffersList withBidLimit(Integer bidLimit) {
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

    public DirectOffersList withNumberOfBids(Integer numberOfBids) {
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

    public DirectOffersList withAcceptable(Boolean acceptable) {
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

    public DirectOffersList withBestPerformance(Integer bestPerformance) {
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

    public DirectOffersList withLastPerformance(Integer lastPerformance) {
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

    public DirectOffersList withTotalGamesPlayed(Integer totalGamesPlayed) {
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

    public DirectOffersList withEvaluated(Boolean evaluated) {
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

    public DirectOffersList withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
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

    public DirectOffersList withEvaluationCost(Integer evaluationCost) {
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

    public DirectOffersList withTransferType(Integer transferType) {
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

    public DirectOffersList withCompatAngle(Integer compatAngle) {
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

    public DirectOffersList withCompatText(String compatText) {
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

    public DirectOffersList withOwner(Boolean owner) {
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

    public DirectOffersList withName(Name name) {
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

    public DirectOffersList withPlayerId(Integer playerId) {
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

    public DirectOffersList withTeamId(Integer teamId) {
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

    public DirectOffersList withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        // Returns the stored list itself, not a copy, so adding to it changes this object and also
        // its hashCode.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        // Keeps the caller's list reference, so later changes made through that reference show up
        // here; passing null removes the empty default.
        this.specialSkills = specialSkills;
    }

    /**
     * Same reference-keeping assignment as setSpecialSkills, then returns this for chaining.
     */
    public DirectOffersList withSpecialSkills(List<Integer> specialSkills) {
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

    public DirectOffersList withShirtNumber(Integer shirtNumber) {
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

    public DirectOffersList withSkill(Integer skill) {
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

    public DirectOffersList withAge(Integer age) {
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
        // faceImageUrl and kitImageUrl have setters but no with-methods, so a chain of with-calls
        // has to end before these two are set through setFaceImageUrl or setKitImageUrl.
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
        this.kitImageUrl = kitImageUrl;
    }

    @Override
    public String toString() {
        // Uses the commons-lang default style, which prints the class name, an identity hash and
        // every field as name=value, with null shown as <null>; nested objects appear through
        // their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Folds every non-static, non-transient field into the hash, which here means all 26, so
        // objects equal under equals below get the same value. The hash changes whenever any field
        // changes, including an element of specialSkills, so an instance used as a HashMap key
        // must not be mutated while in the map.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field with each value's equals, and returns false for null or for an
        // object of an unrelated class. Two fresh instances are equal, since every field is null
        // and both lists are empty, and calling withPrice(5) on one makes them unequal. An
        // EvaluatedPlayerList with identical values is still not equal, because neither class
        // extends the other.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
