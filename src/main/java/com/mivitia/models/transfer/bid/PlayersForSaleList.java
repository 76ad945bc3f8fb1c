/*
 * Holds one player-for-sale entry as a mutable bean, and every field carries @Expose, so a Gson
 * instance built to require that annotation reads and writes all of them. Each property has a
 * getter and a setter, and most also have a with-method that assigns the field and returns this,
 * so an instance can be filled in one chained expression. Only specialSkills gets a starting
 * value, an empty list. Every other field uses a boxed or object type and stays null when the JSON
 * leaves it out. Equality, hashing and the string form all come from reflection over the fields,
 * so they reach into the nested Name, Roles and other objects too.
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
 * No rule ties one field to another. For example, price, bidLimit and buyPrice are each stored as
 * given, and nothing here compares them or checks their range.
 */
public class PlayersForSaleList {

    /**
     * Kept as the raw String from the payload and never parsed into a date here, so any code that
     * orders or compares deadlines has to handle the format itself.
     */
    @Expose
    private String deadline;
    @Expose
    private Integer transferId;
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
    @Expose
    private Boolean evaluated;
    @Expose
    private EvaluatableStatus evaluatableStatus;
    @Expose
    private Integer evaluationCost;
    /**
     * Stored as a bare Integer code, and nothing in this class maps it to named values.
     */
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
    @Expose
    private Name name;
    @Expose
    private Integer playerId;
    @Expose
    private Integer teamId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    /**
     * Starts as an empty list, so getSpecialSkills returns a non-null list until a setter or
     * with-method replaces it, possibly with null. If the JSON carries the key, Gson assigns a new
     * list in its place.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Integer age;
    /**
     * A nested Roles object with four Boolean flags, each of which may be null. It takes part in
     * this class's equals and hashCode through its own reflective versions.
     */
    @Expose
    private Roles roles;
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
    @Expose
    private String faceImageUrl;
    @Expose
    private String kitImageUrl;

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * Does the same assignment as setDeadline but returns this. For example, new
     * PlayersForSaleList().withPlayerId(7).withPrice(1000) gives back one instance with playerId 7
     * and price 1000.
     */
    public PlayersForSaleList withDeadline(String deadline) {
        this.deadline = deadline;
        return this;
    }

    public Integer getTransferId() {
        return transferId;
    }

    public void setTransferId(Integer transferId) {
        this.transferId = transferId;
    }

    public PlayersForSaleList withTransferId(Integer transferId) {
        this.transferId = transferId;
        return this;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public PlayersForSaleList withPrice(Integer price) {
        this.price = price;
        return this;
    }

    public Integer getBidLimit() {
        return bidLimit;
    }

    public void setBidLimit(Integer bidLimit) {
        this.bidLimit = bidLimit;
    }

    public PlayersForSaleList withBidLimit(Integer bidLimit) {
        this.bidLimit = bidLimit;
        return this;
    }

    public Integer getNumberOfBids() {
        return numberOfBids;
    }

    public void setNumberOfBids(Integer numberOfBids) {
        this.numberOfBids = numberOfBids;
    }

    public PlayersForSaleList withNumberOfBids(Integer numberOfBids) {
        this.numberOfBids = numberOfBids;
        return this;
    }

    /**
     * Returns the boxed value, so the result is null when the field was absent. Code like if
     * (entry.getAcceptable()) then throws NullPointerException on unboxing; compare with
     * Boolean.TRUE.equals(...) instead.
     */
    public Boolean getAcceptable() {
        return acceptable;
    }

    public void setAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
    }

    public PlayersForSaleList withAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
        return this;
    }

    public Integer getBestPerformance() {
        return bestPerformance;
    }

    public void setBestPerformance(Integer bestPerformance) {
        this.bestPerformance = bestPerformance;
    }

    public PlayersForSaleList withBestPerformance(Integer bestPerformance) {
        this.bestPerformance = bestPerformance;
        return this;
    }

    public Integer getLastPerformance() {
        return lastPerformance;
    }

    public void setLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
    }

    public PlayersForSaleList withLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
        return this;
    }

    public Integer getTotalGamesPlayed() {
        return totalGamesPlayed;
    }

    public void setTotalGamesPlayed(Integer totalGamesPlayed) {
        this.totalGamesPlayed = totalGamesPlayed;
    }

    public PlayersForSaleList withTotalGamesPlayed(Integer totalGamesPlayed) {
        this.totalGamesPlayed = totalGamesPlayed;
        return this;
    }

    /**
     * Like the other Boolean getters, this can return null as well as true or false, so three
     * states reach the caller.
     */
    public Boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public PlayersForSaleList withEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
        return this;
    }

    public EvaluatableStatus getEvaluatableStatus() {
        return evaluatableStatus;
    }

    public void setEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
        this.evaluatableStatus = evaluatableStatus;
    }

    public PlayersForSaleList withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
        this.evaluatableStatus = evaluatableStatus;
        return this;
    }

    public Integer getEvaluationCost() {
        return evaluationCost;
    }

    public void setEvaluationCost(Integer evaluationCost) {
        this.evaluationCost = evaluationCost;
    }

    public PlayersForSaleList withEvaluationCost(Integer evaluationCost) {
        this.evaluationCost = evaluationCost;
        return this;
    }

    public Integer getTransferType() {
        return transferType;
    }

    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    public PlayersForSaleList withTransferType(Integer transferType) {
        this.transferType = transferType;
        return this;
    }

    public Integer getWorksBestId() {
        return worksBestId;
    }

    public void setWorksBestId(Integer worksBestId) {
        this.worksBestId = worksBestId;
    }

    public PlayersForSaleList withWorksBestId(Integer worksBestId) {
        this.worksBestId = worksBestId;
        return this;
    }

    public Integer getWorksWorstId() {
        return worksWorstId;
    }

    public void setWorksWorstId(Integer worksWorstId) {
        this.worksWorstId = worksWorstId;
    }

    public PlayersForSaleList withWorksWorstId(Integer worksWorstId) {
        this.worksWorstId = worksWorstId;
        return this;
    }

    public Integer getCompatAngle() {
        return compatAngle;
    }

    public void setCompatAngle(Integer compatAngle) {
        this.compatAngle = compatAngle;
    }

    public PlayersForSaleList withCompatAngle(Integer compatAngle) {
        this.compatAngle = compatAngle;
        return this;
    }

    public Integer getSeasons() {
        return seasons;
    }

    public void setSeasons(Integer seasons) {
        this.seasons = seasons;
    }

    public PlayersForSaleList withSeasons(Integer seasons) {
        this.seasons = seasons;
        return this;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public PlayersForSaleList withValue(Integer value) {
        this.value = value;
        return this;
    }

    public Integer getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(Integer buyPrice) {
        this.buyPrice = buyPrice;
    }

    public PlayersForSaleList withBuyPrice(Integer buyPrice) {
        this.buyPrice = buyPrice;
        return this;
    }

    public Integer getFavoriteNumber() {
        return favoriteNumber;
    }

    public void setFavoriteNumber(Integer favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    public PlayersForSaleList withFavoriteNumber(Integer favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
        return this;
    }

    public Boolean getOwner() {
        return owner;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public PlayersForSaleList withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    /**
     * Stores the given Name reference as it is. Later changes made through that object show up in
     * this entry's equals, hashCode and toString.
     */
    public PlayersForSaleList withName(Name name) {
        this.name = name;
        return this;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public PlayersForSaleList withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public PlayersForSaleList withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public PlayersForSaleList withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * Returns the list this object holds, not a copy. Adding to or removing from it changes this
     * entry, including its hashCode.
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Keeps the caller's list itself, so later edits by the caller show through here. Passing null
     * replaces the empty default, and getSpecialSkills then returns null.
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    /**
     * Same as setSpecialSkills, with the same shared-list and null behaviour, but returns this for
     * chaining.
     */
    public PlayersForSaleList withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    public Integer getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public PlayersForSaleList withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    public Integer getSkill() {
        return skill;
    }

    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public PlayersForSaleList withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public PlayersForSaleList withAge(Integer age) {
        this.age = age;
        return this;
    }

    public Roles getRoles() {
        return roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public PlayersForSaleList withRoles(Roles roles) {
        this.roles = roles;
        return this;
    }

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }

    public PlayersForSaleList withForm(Integer form) {
        this.form = form;
        return this;
    }

    public Integer getAvgForm() {
        return avgForm;
    }

    public void setAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
    }

    public PlayersForSaleList withAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
        return this;
    }

    public Integer getFormTrend() {
        return formTrend;
    }

    public void setFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
    }

    public PlayersForSaleList withFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
        return this;
    }

    public Boolean getQuitter() {
        return quitter;
    }

    public void setQuitter(Boolean quitter) {
        this.quitter = quitter;
    }

    public PlayersForSaleList withQuitter(Boolean quitter) {
        this.quitter = quitter;
        return this;
    }

    public Integer getDevValue() {
        return devValue;
    }

    public void setDevValue(Integer devValue) {
        this.devValue = devValue;
    }

    public PlayersForSaleList withDevValue(Integer devValue) {
        this.devValue = devValue;
        return this;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    /**
     * Stores the string as given. Nothing here checks that it is a well-formed URL or that it is
     * non-empty.
     */
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public String getKitImageUrl() {
        return kitImageUrl;
    }

    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    /**
     * Builds the text by reflection. It prints the class name and identity hash, then name=value
     * for each field, and nested objects such as Roles appear through their own toString.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Computed by reflection over the non-static, non-transient fields, the same fields equals
     * compares, so equal objects get equal hashes. Because every field is mutable, changing one
     * after the entry has gone into a HashSet or HashMap key changes the hash, and lookups then
     * miss it.
     */
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares field by field through reflection after checking that the two classes are
     * compatible. It returns false for null or an unrelated type, and nested values such as roles
     * and name are compared with their own equals.
     */
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
