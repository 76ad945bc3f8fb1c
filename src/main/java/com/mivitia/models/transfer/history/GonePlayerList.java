/*
 * Holds one element of TransferHistory's gonePlayerList as a plain data object that Gson fills
 * from JSON and writes back out. Every field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes all of them. Each field is a wrapper
 * or object type, so it stays null when its key is missing; the one exception is specialSkills,
 * which starts as an empty list. Most properties have a getter, a setter and a with-method that
 * sets the field and returns this for chaining. No method checks or derives anything: toString,
 * hashCode and equals read every field by reflection, so an instance's identity is its full
 * current content.
 */
package com.mivitia.models.transfer.history;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class GonePlayerList {

    /**
     * Boolean wrappers such as this one are null when the JSON omits the key, so unboxing one
     * directly, as in if (getAcceptable()), throws NullPointerException;
     * Boolean.TRUE.equals(getAcceptable()) treats null as false instead.
     */
    @Expose
    private Boolean acceptable;
    @Expose
    private Integer age;
    @Expose
    private Integer bestPerformance;
    @Expose
    private Integer bidLimit;
    /**
     * The deadline is kept as the raw JSON string and nothing here parses it, so equals compares
     * it as text and two spellings of the same moment count as different.
     */
    @Expose
    private String deadline;
    @Expose
    private EvaluatableStatus evaluatableStatus;
    @Expose
    private Boolean evaluated;
    @Expose
    private Integer evaluationCost;
    @Expose
    private String faceImageUrl;
    @Expose
    private String kitImageUrl;
    @Expose
    private Integer lastPerformance;
    @Expose
    private Name name;
    @Expose
    private Integer numberOfBids;
    @Expose
    private Boolean owner;
    @Expose
    private Integer playerId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    /**
     * Integer fields accept only whole JSON numbers that fit in 32 bits: Gson reads 1500000 or
     * 1500000.0, but 1500000.5 or 3000000000 makes it fail the whole parse with a syntax error.
     */
    @Expose
    private Integer price;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Integer teamId;
    @Expose
    private Integer totalGamesPlayed;
    @Expose
    private Integer transferId;
    @Expose
    private Integer transferType;
    /**
     * Gson builds instances through the implicit no-argument constructor, so this list stays empty
     * rather than null when the key is absent. Its element type is Object, so Gson turns each JSON
     * element into a generic value: a number such as 3 arrives as the Double 3.0, an object as a
     * Map and a string as a String.
     */
    @Expose
    private List<Object> specialSkills = new ArrayList<Object>();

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
     * Each with-method assigns the same field as its setter and then returns this, so calls can be
     * chained, as in new GonePlayerList().withPlayerId(7).withPrice(500). The receiver itself is
     * changed, not a copy.
     */
    public GonePlayerList withDeadline(String deadline) {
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

    public GonePlayerList withTransferId(Integer transferId) {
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

    public GonePlayerList withPrice(Integer price) {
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

    public GonePlayerList withBidLimit(Integer bidLimit) {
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

    public GonePlayerList withNumberOfBids(Integer numberOfBids) {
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

    public GonePlayerList withAcceptable(Boolean acceptable) {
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

    public GonePlayerList withBestPerformance(Integer bestPerformance) {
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

    public GonePlayerList withLastPerformance(Integer lastPerformance) {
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

    public GonePlayerList withTotalGamesPlayed(Integer totalGamesPlayed) {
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

    public GonePlayerList withEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
        return this;
    }

    /**
     * 
     * @return
     *     The evaluatableStatus
     */
    public EvaluatableStatus getEvaluatableStatus() {
        // Returns the nested object as Gson built it, or null when the key was absent, so callers
        // need a null check before calling into it.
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

    public GonePlayerList withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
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

    public GonePlayerList withEvaluationCost(Integer evaluationCost) {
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

    public GonePlayerList withTransferType(Integer transferType) {
        this.transferType = transferType;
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

    public GonePlayerList withOwner(Boolean owner) {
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

    public GonePlayerList withName(Name name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return
     *     The playerId
     */
    public Integer getPlayerId() {
        // The id comes back as an Integer, so comparing two ids with == tests identity: two
        // separate Integer objects holding 1000 compare false. Use equals for value comparison.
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

    public GonePlayerList withPlayerId(Integer playerId) {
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

    public GonePlayerList withTeamId(Integer teamId) {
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

    public GonePlayerList withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The specialSkills
     */
    public List<Object> getSpecialSkills() {
        // Returns the stored list itself, not a copy, so adding or removing elements through it
        // changes this object and with it the results of hashCode and equals.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Object> specialSkills) {
        // Stores the given reference as is. Passing null replaces the empty default, after which
        // getSpecialSkills returns null and a default Gson leaves the key out when writing.
        this.specialSkills = specialSkills;
    }

    public GonePlayerList withSpecialSkills(List<Object> specialSkills) {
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

    public GonePlayerList withShirtNumber(Integer shirtNumber) {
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

    public GonePlayerList withSkill(Integer skill) {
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

    public GonePlayerList withAge(Integer age) {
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
        // faceImageUrl and kitImageUrl have only getters and setters, so inside a with-chain they
        // have to be set by separate statements.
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
        // Builds text of the form ClassName@hash[field=value,...] by reflection over the fields,
        // using each nested object's own toString, so the output grows with the list contents.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes every field by reflection, so the value changes whenever any field or the
        // contents of specialSkills change. An instance mutated while it is in a HashSet or is a
        // HashMap key can no longer be found there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the fields by reflection using each field's equals, so two instances parsed
        // from identical JSON are equal, and the result is false for null. Nested objects and list
        // elements match only when their own equals says so.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
