/*
 * Holds one entry of a bought-player history as a Gson-mapped bean. Transfer fields (deadline,
 * ids, price, bids, transfer type) sit beside player attributes (name, age, skill, form, roles,
 * preferred position, image URLs). Every field carries @Expose and is a nullable wrapper, String,
 * list or nested object. The class stores values and computes nothing. Each field has a getter and
 * setter, and all except the two image URL fields also have a with-method that returns this for
 * chaining. Printing, hashing and equality work by reflection over every non-transient instance
 * field, so an added field joins them automatically.
 */
package com.mivitia.models.transfer.history;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class BoughtPlayerList {

    /**
     * Kept as the raw String from the JSON and never parsed here. Callers that compare or order
     * deadlines must parse them first. equals compares the text, so two different renderings of
     * the same moment count as unequal.
     */
    @Expose
    private String deadline;
    /**
     * The ids are Integer, so a value missing from the JSON stays null rather than becoming zero.
     * equals compares every field, not only the ids, so two entries with the same transferId but a
     * different price are unequal.
     */
    @Expose
    private Integer playerId;
    @Expose
    private Integer teamId;
    @Expose
    private Integer transferId;
    /**
     * The amounts are stored as Integer, so each is capped at Integer.MAX_VALUE. This class does
     * no arithmetic on them, so any sum or difference a caller computes must handle null and
     * overflow itself.
     */
    @Expose
    private Integer price;
    @Expose
    private Integer bidLimit;
    @Expose
    private Integer numberOfBids;
    /**
     * Boolean flags have three states: null, true and false. Auto-unboxing one that was absent
     * from the JSON throws NullPointerException, so callers should test it with
     * Boolean.TRUE.equals(...) or check for null first.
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
     * A nested type whose fields Gson fills from a JSON object. Reflection-based equals and
     * hashCode use its own equals and hashCode and do not descend into its fields.
     */
    @Expose
    private EvaluatableStatus_ evaluatableStatus;
    @Expose
    private Integer evaluationCost;
    @Expose
    private Integer transferType;
    @Expose
    private Integer worksBestId;
    @Expose
    private Integer worksWorstId;
    @Expose
    private Integer compatAngle;
    @Expose
    private Integer seasons;
    @Expose
    private Integer value;
    @Expose
    private Integer buyPrice;
    @Expose
    private Integer favoriteNumber;
    @Expose
    private Boolean owner;
    /**
     * Name lives in the basics package and may be shared with other models. As with the other
     * nested objects, equality and hashing here rely on Name's own methods.
     */
    @Expose
    private Name name;
    /**
     * A nested type held by reference. Getters hand out the same object, so changing it through
     * getPrefPlayPosition() alters this entry and its hash code.
     */
    @Expose
    private PrefPlayPosition_ prefPlayPosition;
    /**
     * Elements are typed Object, so Gson reads each JSON element in its generic form: numbers as
     * Double, strings as String, objects as maps. Callers must cast or convert accordingly. The
     * list starts empty when built through the no-argument constructor.
     */
    @Expose
    private List<Object> specialSkills = new ArrayList<Object>();
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Integer age;
    /**
     * Nested object filled by Gson. It is null if the key is absent, since no initializer creates
     * a default instance.
     */
    @Expose
    private Roles roles;
    /**
     * The form-related fields are plain nullable Integers with no range check here. Any bound or
     * scale has to be enforced by whoever reads them.
     */
    @Expose
    private Integer form;
    @Expose
    private Integer avgForm;
    @Expose
    private Integer formTrend;
    @Expose
    private Boolean quitter;
    @Expose
    private Integer devValue;
    /**
     * The image URLs are stored as plain Strings and not validated or parsed. They are also the
     * only fields set solely through their setters.
     */
    @Expose
    private String faceImageUrl;
    @Expose
    private String kitImageUrl;

    /**
     * 
     * @return The deadline
     */
    public String getDeadline() {
        return deadline;
    }

    /**
     * 
     * @param deadline The Deadline
     */
    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * Returns this same instance, so calls chain: new
     * BoughtPlayerList().withPlayerId(7).withPrice(1000) leaves one object with both fields set.
     */
    public BoughtPlayerList withDeadline(String deadline) {
        this.deadline = deadline;
        return this;
    }

    /**
     * 
     * @return The transferId
     */
    public Integer getTransferId() {
        return transferId;
    }

    /**
     * 
     * @param transferId The TransferId
     */
    public void setTransferId(Integer transferId) {
        this.transferId = transferId;
    }

    public BoughtPlayerList withTransferId(Integer transferId) {
        this.transferId = transferId;
        return this;
    }

    /**
     * 
     * @return The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * 
     * @param price The Price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    public BoughtPlayerList withPrice(Integer price) {
        this.price = price;
        return this;
    }

    /**
     * 
     * @return The bidLimit
     */
    public Integer getBidLimit() {
        return bidLimit;
    }

    /**
     * 
     * @param bidLimit The BidLimit
     */
    public void setBidLimit(Integer bidLimit) {
        this.bidLimit = bidLimit;
    }

    public BoughtPlayerList withBidLimit(Integer bidLimit) {
        this.bidLimit = bidLimit;
        return this;
    }

    /**
     * 
     * @return The numberOfBids
     */
    public Integer getNumberOfBids() {
        return numberOfBids;
    }

    /**
     * 
     * @param numberOfBids The NumberOfBids
     */
    public void setNumberOfBids(Integer numberOfBids) {
        this.numberOfBids = numberOfBids;
    }

    public BoughtPlayerList withNumberOfBids(Integer numberOfBids) {
        this.numberOfBids = numberOfBids;
        return this;
    }

    /**
     * 
     * @return The acceptable
     */
    public Boolean getAcceptable() {
        return acceptable;
    }

    /**
     * 
     * @param acceptable The Acceptable
     */
    public void setAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
    }

    public BoughtPlayerList withAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
        return this;
    }

    /**
     * 
     * @return The bestPerformance
     */
    public Integer getBestPerformance() {
        return bestPerformance;
    }

    /**
     * 
     * @param bestPerformance The BestPerformance
     */
    public void setBestPerformance(Integer bestPerformance) {
        this.bestPerformance = bestPerformance;
    }

    public BoughtPlayerList withBestPerformance(Integer bestPerformance) {
        this.bestPerformance = bestPerformance;
        return this;
    }

    /**
     * 
     * @return The lastPerformance
     */
    public Integer getLastPerformance() {
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerformance The LastPerformance
     */
    public void setLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
    }

    public BoughtPlayerList withLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
        return this;
    }

    /**
     * 
     * @return The totalGamesPlayed
     */
    public Integer getTotalGamesPlayed() {
        return totalGamesPlayed;
    }

    /**
     * 
     * @param totalGamesPlayed The TotalGamesPlayed
     */
    public void setTotalGamesPlayed(Integer totalGamesPlayed) {
        this.totalGamesPlayed = totalGamesPlayed;
    }

    public BoughtPlayerList withTotalGamesPlayed(Integer totalGamesPlayed) {
        this.totalGamesPlayed = totalGamesPlayed;
        return this;
    }

    /**
     * 
     * @return The evaluated
     */
    public Boolean getEvaluated() {
        return evaluated;
    }

    /**
     * 
     * @param evaluated The Evaluated
     */
    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public BoughtPlayerList withEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
        return this;
    }

    /**
     * 
     * @return The evaluatableStatus
     */
    public EvaluatableStatus_ getEvaluatableStatus() {
        return evaluatableStatus;
    }

    /**
     * 
     * @param evaluatableStatus The EvaluatableStatus
     */
    public void setEvaluatableStatus(EvaluatableStatus_ evaluatableStatus) {
        this.evaluatableStatus = evaluatableStatus;
    }

    public BoughtPlayerList withEvaluatableStatus(EvaluatableStatus_ evaluatableStatus) {
        this.evaluatableStatus = evaluatableStatus;
        return this;
    }

    /**
     * 
     * @return The evaluationCost
     */
    public Integer getEvaluationCost() {
        return evaluationCost;
    }

    /**
     * 
     * @param evaluationCost The EvaluationCost
     */
    public void setEvaluationCost(Integer evaluationCost) {
        this.evaluationCost = evaluationCost;
    }

    public BoughtPlayerList withEvaluationCost(Integer evaluationCost) {
        this.evaluationCost = evaluationCost;
        return this;
    }

    /**
     * 
     * @return The transferType
     */
    public Integer getTransferType() {
        return transferType;
    }

    /**
     * 
     * @param transferType The TransferType
     */
    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    public BoughtPlayerList withTransferType(Integer transferType) {
        this.transferType = transferType;
        return this;
    }

    /**
     * 
     * @return The worksBestId
     */
    public Integer getWorksBestId() {
        return worksBestId;
    }

    /**
     * 
     * @param worksBestId The WorksBestId
     */
    public void setWorksBestId(Integer worksBestId) {
        this.worksBestId = worksBestId;
    }

    public BoughtPlayerList withWorksBestId(Integer worksBestId) {
        this.worksBestId = worksBestId;
        return this;
    }

    /**
     * 
     * @return The worksWorstId
     */
    public Integer getWorksWorstId() {
        return worksWorstId;
    }

    /**
     * 
     * @param worksWorstId The WorksWorstId
     */
    public void setWorksWorstId(Integer worksWorstId) {
        this.worksWorstId = worksWorstId;
    }

    public BoughtPlayerList withWorksWorstId(Integer worksWorstId) {
        this.worksWorstId = worksWorstId;
        return this;
    }

    /**
     * 
     * @return The compatAngle
     */
    public Integer getCompatAngle() {
        return compatAngle;
    }

    /**
     * 
     * @param compatAngle The CompatAngle
     */
    public void setCompatAngle(Integer compatAngle) {
        this.compatAngle = compatAngle;
    }

    public BoughtPlayerList withCompatAngle(Integer compatAngle) {
        this.compatAngle = compatAngle;
        return this;
    }

    /**
     * 
     * @return The seasons
     */
    public Integer getSeasons() {
        return seasons;
    }

    /**
     * 
     * @param seasons The Seasons
     */
    public void setSeasons(Integer seasons) {
        this.seasons = seasons;
    }

    public BoughtPlayerList withSeasons(Integer seasons) {
        this.seasons = seasons;
        return this;
    }

    /**
     * 
     * @return The value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * 
     * @param value The Value
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public BoughtPlayerList withValue(Integer value) {
        this.value = value;
        return this;
    }

    /**
     * 
     * @return The buyPrice
     */
    public Integer getBuyPrice() {
        return buyPrice;
    }

    /**
     * 
     * @param buyPrice The BuyPrice
     */
    public void setBuyPrice(Integer buyPrice) {
        this.buyPrice = buyPrice;
    }

    public BoughtPlayerList withBuyPrice(Integer buyPrice) {
        this.buyPrice = buyPrice;
        return this;
    }

    /**
     * 
     * @return The favoriteNumber
     */
    public Integer getFavoriteNumber() {
        return favoriteNumber;
    }

    /**
     * 
     * @param favoriteNumber The FavoriteNumber
     */
    public void setFavoriteNumber(Integer favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    public BoughtPlayerList withFavoriteNumber(Integer favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
        return this;
    }

    /**
     * 
     * @return The owner
     */
    public Boolean getOwner() {
        return owner;
    }

    /**
     * 
     * @param owner The Owner
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public BoughtPlayerList withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    /**
     * 
     * @return The name
     */
    public Name getName() {
        return name;
    }

    /**
     * 
     * @param name The Name
     */
    public void setName(Name name) {
        this.name = name;
    }

    public BoughtPlayerList withName(Name name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return The playerId
     */
    public Integer getPlayerId() {
        return playerId;
    }

    /**
     * 
     * @param playerId The PlayerId
     */
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public BoughtPlayerList withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    /**
     * 
     * @return The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId The TeamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public BoughtPlayerList withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return The prefPlayPosition
     */
    public PrefPlayPosition_ getPrefPlayPosition() {
        return prefPlayPosition;
    }

    /**
     * 
     * @param prefPlayPosition The PrefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition_ prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public BoughtPlayerList withPrefPlayPosition(PrefPlayPosition_ prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * 
     * @return The specialSkills
     */
    public List<Object> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills The SpecialSkills
     */
    public void setSpecialSkills(List<Object> specialSkills) {
        // Stores the caller's list reference, not a copy. A null here makes getSpecialSkills()
        // return null, unlike the empty list a fresh instance starts with.
        this.specialSkills = specialSkills;
    }

    public BoughtPlayerList withSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * 
     * @return The shirtNumber
     */
    public Integer getShirtNumber() {
        return shirtNumber;
    }

    /**
     * 
     * @param shirtNumber The ShirtNumber
     */
    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public BoughtPlayerList withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    /**
     * 
     * @return The skill
     */
    public Integer getSkill() {
        return skill;
    }

    /**
     * 
     * @param skill The Skill
     */
    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public BoughtPlayerList withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    /**
     * 
     * @return The age
     */
    public Integer getAge() {
        return age;
    }

    /**
     * 
     * @param age The Age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public BoughtPlayerList withAge(Integer age) {
        this.age = age;
        return this;
    }

    /**
     * 
     * @return The roles
     */
    public Roles getRoles() {
        return roles;
    }

    /**
     * 
     * @param roles The Roles
     */
    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public BoughtPlayerList withRoles(Roles roles) {
        this.roles = roles;
        return this;
    }

    /**
     * 
     * @return The form
     */
    public Integer getForm() {
        return form;
    }

    /**
     * 
     * @param form The Form
     */
    public void setForm(Integer form) {
        this.form = form;
    }

    public BoughtPlayerList withForm(Integer form) {
        this.form = form;
        return this;
    }

    /**
     * 
     * @return The avgForm
     */
    public Integer getAvgForm() {
        return avgForm;
    }

    /**
     * 
     * @param avgForm The AvgForm
     */
    public void setAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
    }

    public BoughtPlayerList withAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
        return this;
    }

    /**
     * 
     * @return The formTrend
     */
    public Integer getFormTrend() {
        return formTrend;
    }

    /**
     * 
     * @param formTrend The FormTrend
     */
    public void setFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
    }

    public BoughtPlayerList withFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
        return this;
    }

    /**
     * 
     * @return The quitter
     */
    public Boolean getQuitter() {
        return quitter;
    }

    /**
     * 
     * @param quitter The Quitter
     */
    public void setQuitter(Boolean quitter) {
        this.quitter = quitter;
    }

    public BoughtPlayerList withQuitter(Boolean quitter) {
        this.quitter = quitter;
        return this;
    }

    /**
     * 
     * @return The devValue
     */
    public Integer getDevValue() {
        return devValue;
    }

    /**
     * 
     * @param devValue The DevValue
     */
    public void setDevValue(Integer devValue) {
        this.devValue = devValue;
    }

    public BoughtPlayerList withDevValue(Integer devValue) {
        this.devValue = devValue;
        return this;
    }

    /**
     * 
     * @return The faceImageUrl
     */
    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    /**
     * 
     * @param faceImageUrl The FaceImageUrl
     */
    public void setFaceImageUrl(String faceImageUrl) {
        // There is no chaining variant for this field, so a builder-style chain has to end before
        // it and call this setter separately.
        this.faceImageUrl = faceImageUrl;
    }

    /**
     * 
     * @return The kitImageUrl
     */
    public String getKitImageUrl() {
        return kitImageUrl;
    }

    /**
     * 
     * @param kitImageUrl The KitImageUrl
     */
    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    @Override
    public String toString() {
        // Lists the class name, identity hash and every field as name=value. Nested objects print
        // through their own toString, which may be Object's default class@hash form.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflection hashes every non-transient instance field, including the nested objects and
        // the list. Changing any of them after the entry is put in a HashSet, or used as a HashMap
        // key, leaves it in the wrong bucket.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Covers the same reflected fields as hashCode, which keeps the two consistent. It returns
        // false for null, and deadline and image URLs are compared as exact text.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
