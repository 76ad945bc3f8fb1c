/*
 * Describes one entry of the bids list as a bean of boxed numbers, flags, strings, a Name, a
 * PrefPlayPosition, a list of Integer codes and a status, whose Expose-marked fields Gson maps to
 * and from JSON. Most fields have a getter, a setter and a with- method that sets the value and
 * returns this for chaining. faceImageUrl, kitImageUrl and bidStatus have only a getter and a
 * setter. Equality, hash code and text form are derived by reflection from every field, so a field
 * added later changes all three with no further edits.
 */
package com.mivitia.models.transfer.bid;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class BidsList {


	/**
	 * Every numeric and flag field is boxed, so a key absent from the JSON leaves it null.
	 * Unboxing such a value, as in if (entry.getAcceptable()), throws NullPointerException.
	 */
	@Expose
	private Integer age;
	/**
	 * Kept as the raw text received; this class neither parses nor checks it.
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
	@Expose
	private Integer transferType;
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
	 * Starts as an empty list, so an entry whose JSON has no skills still returns a list that can
	 * be iterated.
	 */
	@Expose
	private List<Integer> specialSkills = new ArrayList<Integer>();
	@Expose
	private Integer shirtNumber;
	@Expose
	private Integer skill;
	@Expose
	private String faceImageUrl;
	@Expose
	private String kitImageUrl;
	/**
	 * Uses the BidStatus type from the parent transfer package by its full name, not a type from
	 * this package.
	 */
	@Expose
	private com.mivitia.models.transfer.BidStatus bidStatus;

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	/**
	 * Works like the setter but returns this, so values chain: new
	 * BidsList().withPlayerId(7).withPrice(1000).withAge(21) sets three fields in one expression.
	 */
	public BidsList withDeadline(String deadline) {
		this.deadline = deadline;
		return this;
	}

	public Integer getTransferId() {
		return transferId;
	}

	public void setTransferId(Integer transferId) {
		this.transferId = transferId;
	}

	public BidsList withTransferId(Integer transferId) {
		this.transferId = transferId;
		return this;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public BidsList withPrice(Integer price) {
		this.price = price;
		return this;
	}

	public Integer getBidLimit() {
		return bidLimit;
	}

	public void setBidLimit(Integer bidLimit) {
		this.bidLimit = bidLimit;
	}

	public BidsList withBidLimit(Integer bidLimit) {
		this.bidLimit = bidLimit;
		return this;
	}

	public Integer getNumberOfBids() {
		return numberOfBids;
	}

	public void setNumberOfBids(Integer numberOfBids) {
		this.numberOfBids = numberOfBids;
	}

	public BidsList withNumberOfBids(Integer numberOfBids) {
		this.numberOfBids = numberOfBids;
		return this;
	}

	public Boolean getAcceptable() {
		return acceptable;
	}

	public void setAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
	}

	public BidsList withAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
		return this;
	}

	public Integer getBestPerformance() {
		return bestPerformance;
	}

	public void setBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
	}

	public BidsList withBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
		return this;
	}

	public Integer getLastPerformance() {
		return lastPerformance;
	}

	public void setLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
	}

	public BidsList withLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
		return this;
	}

	public Integer getTotalGamesPlayed() {
		return totalGamesPlayed;
	}

	public void setTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
	}

	public BidsList withTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
		return this;
	}

	public Boolean getEvaluated() {
		return evaluated;
	}

	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
	}

	public BidsList withEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
		return this;
	}

	public EvaluatableStatus getEvaluatableStatus() {
		return evaluatableStatus;
	}

	public void setEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
	}

	public BidsList withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
		return this;
	}

	public Integer getEvaluationCost() {
		return evaluationCost;
	}

	public void setEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
	}

	public BidsList withEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
		return this;
	}

	public Integer getTransferType() {
		return transferType;
	}

	public void setTransferType(Integer transferType) {
		this.transferType = transferType;
	}

	public BidsList withTransferType(Integer transferType) {
		this.transferType = transferType;
		return this;
	}

	public Boolean getOwner() {
		return owner;
	}

	public void setOwner(Boolean owner) {
		this.owner = owner;
	}

	public BidsList withOwner(Boolean owner) {
		this.owner = owner;
		return this;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public BidsList withName(Name name) {
		this.name = name;
		return this;
	}

	public Integer getPlayerId() {
		return playerId;
	}

	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	public BidsList withPlayerId(Integer playerId) {
		this.playerId = playerId;
		return this;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public BidsList withTeamId(Integer teamId) {
		this.teamId = teamId;
		return this;
	}
	
	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}

	public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
	}

	public BidsList withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
		return this;
	}

	public List<Integer> getSpecialSkills() {
		return specialSkills;
	}

	public void setSpecialSkills(List<Integer> specialSkills) {
		// Stores the given list reference, not a copy, so later changes the caller makes show
		// here. Passing null replaces the empty default, and getSpecialSkills then returns null.
		this.specialSkills = specialSkills;
	}

	public BidsList withSpecialSkills(List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
		return this;
	}

	public Integer getShirtNumber() {
		return shirtNumber;
	}

	public void setShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
	}

	public BidsList withShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
		return this;
	}

	public Integer getSkill() {
		return skill;
	}

	public void setSkill(Integer skill) {
		this.skill = skill;
	}

	public BidsList withSkill(Integer skill) {
		this.skill = skill;
		return this;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public BidsList withAge(Integer age) {
		this.age = age;
		return this;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	/**
	 * Has no with- counterpart, so a fluent chain has to end before this value is set through the
	 * setter.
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
	
	public com.mivitia.models.transfer.BidStatus getBidStatus() {
		return bidStatus;
	}

	public void setBidStatus(com.mivitia.models.transfer.BidStatus bidStatus) {
		this.bidStatus = bidStatus;
	}



	@Override
	public String toString() {
		// Lists every field name and value through reflection, so nested values print through
		// their own toString.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Hashes every field by reflection, including the contents of specialSkills, so changing
		// any field after the entry is used as a HashMap key or stored in a HashSet changes its
		// hash.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		// Compares every field by reflection. Two entries are equal only when all fields match,
		// with null equal to null and specialSkills compared in order.
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
