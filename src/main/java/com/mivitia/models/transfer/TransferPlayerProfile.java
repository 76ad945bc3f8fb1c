package com.mivitia.models.transfer;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;
import com.mivitia.models.statusinfo.StatusInfo;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Detail view of one transferable player, read by Gson from JSON keys that match the field names.
 * It repeats most PlayerList fields and adds others such as avgPrice, maxBidPrice, the training
 * fields, the compat fields and status. Renaming a field changes which key it binds to.
 */
public class TransferPlayerProfile {

	@Expose
	private Boolean acceptable;
	/**
	 * Wrapper types keep a missing JSON key as null rather than 0 or false. Callers that unbox
	 * without a null check throw NullPointerException.
	 */
	@Expose
	private Integer age;
	@Expose
	private Integer avgPrice;
	@Expose
	private Integer bestPerformance;
	@Expose
	private Integer bidLimit;
	/**
	 * Here bidStatus is a StatusInfo, while PlayerList uses BidStatus under the same name. Code
	 * that moves data between the two types has to convert this field by hand.
	 */
	@Expose
	private StatusInfo bidStatus;
	@Expose
	private Integer compatAngle;
	@Expose
	private String compatText;
	@Expose
	private Integer confirmedSkill;
	/**
	 * Kept as the raw JSON string. Nothing here parses or checks its format.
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
	private Integer maxBidPrice;
	@Expose
	private Name name;
	@Expose
	private Integer numberOfBids;
	@Expose
	private Boolean owner;
	@Expose
	private String playerBodyBaseUrl;
	@Expose
	private Integer playerId;
	@Expose
	private PrefPlayPosition prefPlayPosition;
	@Expose
	private Integer price;
	@Expose
	private Integer shirtNumber;
	@Expose
	private Integer skill;
	@Expose
	private Status status;
	/**
	 * No check here relates this value to price, bidLimit or maxBidPrice. All of them are stored
	 * exactly as received.
	 */
	@Expose
	private Integer teamEconAvailable;
	@Expose
	private Integer teamId;
	@Expose
	private Integer totalGamesPlayed;
	/**
	 * trainingCost, trainingDays and trainingDuration are independent fields. Setting one never
	 * updates the others.
	 */
	@Expose
	private Integer trainingCost;
	@Expose
	private Integer trainingDays;
	@Expose
	private Integer trainingDuration;
	@Expose
	private Integer transferId;
	/**
	 * Kept as a raw integer. This class gives no mapping for its values.
	 */
	@Expose
	private Integer transferType;

	/**
	 * Starts as an empty list, so an instance built in code, or read from JSON without this key,
	 * returns an empty list. An explicit JSON null, or a null passed to the setter, still leaves
	 * it null.
	 */
	@Expose
	private java.util.List<Integer> specialSkills = new ArrayList<Integer>();


    /**
     * Gets the deadline
     * 
     * @return The deadline
     */
	public String getDeadline() {
		// Null when the JSON carried no deadline.
		return deadline;
	}

    /**
     * Sets the deadline
     * 
     * @param deadline The deadline
     */
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	/**
	 * The with-methods set the field on this same instance and return it for chaining. No copy is
	 * made.
	 */
	public TransferPlayerProfile withDeadline(String deadline) {
		this.deadline = deadline;
		return this;
	}

    /**
     * Gets the transferId
     * 
     * @return The transferId
     */
	public Integer getTransferId() {
		return transferId;
	}

    /**
     * Sets the transferId
     * 
     * @param transferId The transferId
     */
	public void setTransferId(Integer transferId) {
		this.transferId = transferId;
	}

	public TransferPlayerProfile withTransferId(Integer transferId) {
		this.transferId = transferId;
		return this;
	}

    /**
     * Gets the price
     * 
     * @return The price
     */
	public Integer getPrice() {
		return price;
	}

    /**
     * Sets the price
     * 
     * @param price The price
     */
	public void setPrice(Integer price) {
		this.price = price;
	}

	public TransferPlayerProfile withPrice(Integer price) {
		this.price = price;
		return this;
	}

    /**
     * Gets the bidLimit
     * 
     * @return The bidLimit
     */
	public Integer getBidLimit() {
		return bidLimit;
	}

    /**
     * Sets the bidLimit
     * 
     * @param bidLimit The bidLimit
     */
	public void setBidLimit(Integer bidLimit) {
		this.bidLimit = bidLimit;
	}

	public TransferPlayerProfile withBidLimit(Integer bidLimit) {
		this.bidLimit = bidLimit;
		return this;
	}

    /**
     * Gets the numberOfBids
     * 
     * @return The numberOfBids
     */
	public Integer getNumberOfBids() {
		return numberOfBids;
	}

    /**
     * Sets the numberOfBids
     * 
     * @param numberOfBids The numberOfBids
     */
	public void setNumberOfBids(Integer numberOfBids) {
		this.numberOfBids = numberOfBids;
	}

	public TransferPlayerProfile withNumberOfBids(Integer numberOfBids) {
		this.numberOfBids = numberOfBids;
		return this;
	}

    /**
     * Gets the acceptable
     * 
     * @return The acceptable
     */
	public Boolean getAcceptable() {
		return acceptable;
	}

    /**
     * Sets the acceptable
     * 
     * @param acceptable The acceptable
     */
	public void setAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
	}

	public TransferPlayerProfile withAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
		return this;
	}

    /**
     * Gets the teamEconAvailable
     * 
     * @return The teamEconAvailable
     */
	public Integer getTeamEconAvailable() {
		return teamEconAvailable;
	}

    /**
     * Sets the teamEconAvailable
     * 
     * @param teamEconAvailable The teamEconAvailable
     */
	public void setTeamEconAvailable(Integer teamEconAvailable) {
		this.teamEconAvailable = teamEconAvailable;
	}

	public TransferPlayerProfile withTeamEconAvailable(Integer teamEconAvailable) {
		this.teamEconAvailable = teamEconAvailable;
		return this;
	}

	/**
	 * @return The bidStatus
	 */
	public StatusInfo getBidStatus() {
		// Returns the StatusInfo as read from JSON, or null when the key was absent.
		return bidStatus;
	}

	/**
	 * @param bidStatus
	 *            The bidStatus
	 */
	public void setBidStatus(StatusInfo bidStatus) {
		this.bidStatus = bidStatus;
	}

	public TransferPlayerProfile withBidStatus(StatusInfo bidStatus) {
		this.bidStatus = bidStatus;
		return this;
	}

    /**
     * Gets the confirmedSkill
     * 
     * @return The confirmedSkill
     */
	public Integer getConfirmedSkill() {
		return confirmedSkill;
	}

    /**
     * Sets the confirmedSkill
     * 
     * @param confirmedSkill The confirmedSkill
     */
	public void setConfirmedSkill(Integer confirmedSkill) {
		this.confirmedSkill = confirmedSkill;
	}

	public TransferPlayerProfile withConfirmedSkill(Integer confirmedSkill) {
		this.confirmedSkill = confirmedSkill;
		return this;
	}

    /**
     * Gets the avgPrice
     * 
     * @return The avgPrice
     */
	public Integer getAvgPrice() {
		return avgPrice;
	}

    /**
     * Sets the avgPrice
     * 
     * @param avgPrice The avgPrice
     */
	public void setAvgPrice(Integer avgPrice) {
		this.avgPrice = avgPrice;
	}

	public TransferPlayerProfile withAvgPrice(Integer avgPrice) {
		this.avgPrice = avgPrice;
		return this;
	}

    /**
     * Gets the maxBidPrice
     * 
     * @return The maxBidPrice
     */
	public Integer getMaxBidPrice() {
		return maxBidPrice;
	}

    /**
     * Sets the maxBidPrice
     * 
     * @param maxBidPrice The maxBidPrice
     */
	public void setMaxBidPrice(Integer maxBidPrice) {
		this.maxBidPrice = maxBidPrice;
	}

	public TransferPlayerProfile withMaxBidPrice(Integer maxBidPrice) {
		this.maxBidPrice = maxBidPrice;
		return this;
	}

    /**
     * Gets the bestPerformance
     * 
     * @return The bestPerformance
     */
	public Integer getBestPerformance() {
		return bestPerformance;
	}

    /**
     * Sets the bestPerformance
     * 
     * @param bestPerformance The bestPerformance
     */
	public void setBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
	}

	public TransferPlayerProfile withBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
		return this;
	}

    /**
     * Gets the lastPerformance
     * 
     * @return The lastPerformance
     */
	public Integer getLastPerformance() {
		return lastPerformance;
	}

    /**
     * Sets the lastPerformance
     * 
     * @param lastPerformance The lastPerformance
     */
	public void setLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
	}

	public TransferPlayerProfile withLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
		return this;
	}

    /**
     * Gets the totalGamesPlayed
     * 
     * @return The totalGamesPlayed
     */
	public Integer getTotalGamesPlayed() {
		return totalGamesPlayed;
	}

    /**
     * Sets the totalGamesPlayed
     * 
     * @param totalGamesPlayed The totalGamesPlayed
     */
	public void setTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
	}

	public TransferPlayerProfile withTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
		return this;
	}

    /**
     * Gets the evaluated
     * 
     * @return The evaluated
     */
	public Boolean getEvaluated() {
		return evaluated;
	}

    /**
     * Sets the evaluated
     * 
     * @param evaluated The evaluated
     */
	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
	}

	public TransferPlayerProfile withEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
		return this;
	}

	/**
	 * @return The evaluatableStatus
	 */
	public EvaluatableStatus getEvaluatableStatus() {
		return evaluatableStatus;
	}

	/**
	 * @param evaluatableStatus
	 *            The evaluatableStatus
	 */
	public void setEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
	}

	public TransferPlayerProfile withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
		return this;
	}

    /**
     * Gets the evaluationCost
     * 
     * @return The evaluationCost
     */
	public Integer getEvaluationCost() {
		return evaluationCost;
	}

    /**
     * Sets the evaluationCost
     * 
     * @param evaluationCost The evaluationCost
     */
	public void setEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
	}

	public TransferPlayerProfile withEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
		return this;
	}

    /**
     * Gets the trainingCost
     * 
     * @return The trainingCost
     */
	public Integer getTrainingCost() {
		return trainingCost;
	}

    /**
     * Sets the trainingCost
     * 
     * @param trainingCost The trainingCost
     */
	public void setTrainingCost(Integer trainingCost) {
		this.trainingCost = trainingCost;
	}

	public TransferPlayerProfile withTrainingCost(Integer trainingCost) {
		this.trainingCost = trainingCost;
		return this;
	}

    /**
     * Gets the trainingDuration
     * 
     * @return The trainingDuration
     */
	public Integer getTrainingDuration() {
		return trainingDuration;
	}

    /**
     * Sets the trainingDuration
     * 
     * @param trainingDuration The trainingDuration
     */
	public void setTrainingDuration(Integer trainingDuration) {
		this.trainingDuration = trainingDuration;
	}

	public TransferPlayerProfile withTrainingDuration(Integer trainingDuration) {
		this.trainingDuration = trainingDuration;
		return this;
	}

    /**
     * Gets the compatAngle
     * 
     * @return The compatAngle
     */
	public Integer getCompatAngle() {
		return compatAngle;
	}

    /**
     * Sets the compatAngle
     * 
     * @param compatAngle The compatAngle
     */
	public void setCompatAngle(Integer compatAngle) {
		this.compatAngle = compatAngle;
	}

	public TransferPlayerProfile withCompatAngle(Integer compatAngle) {
		this.compatAngle = compatAngle;
		return this;
	}

    /**
     * Gets the compatText
     * 
     * @return The compatText
     */
	public String getCompatText() {
		return compatText;
	}

    /**
     * Sets the compatText
     * 
     * @param compatText The compatText
     */
	public void setCompatText(String compatText) {
		this.compatText = compatText;
	}

	public TransferPlayerProfile withCompatText(String compatText) {
		this.compatText = compatText;
		return this;
	}

    /**
     * Gets the owner
     * 
     * @return The owner
     */
	public Boolean getOwner() {
		return owner;
	}

    /**
     * Sets the owner
     * 
     * @param owner The owner
     */
	public void setOwner(Boolean owner) {
		this.owner = owner;
	}

	public TransferPlayerProfile withOwner(Boolean owner) {
		this.owner = owner;
		return this;
	}

    /**
     * Gets the teamId
     * 
     * @return The teamId
     */
	public Integer getTeamId() {
		return teamId;
	}

    /**
     * Sets the teamId
     * 
     * @param teamId The teamId
     */
	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public TransferPlayerProfile withTeamId(Integer teamId) {
		this.teamId = teamId;
		return this;
	}

    /**
     * Gets the specialSkills
     * 
     * @return The specialSkills
     */
	public java.util.List<Integer> getSpecialSkills() {
		return specialSkills;
	}

    /**
     * Sets the specialSkills
     * 
     * @param specialSkills The specialSkills
     */
	public void setSpecialSkills(java.util.List<Integer> specialSkills) {
		// Stores the given list itself rather than a copy. Later changes the caller makes to that
		// list show up here and also change equals and hashCode.
		this.specialSkills = specialSkills;
	}

	public TransferPlayerProfile withSpecialSkills(java.util.List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
		return this;
	}

    /**
     * Gets the kitImageUrl
     * 
     * @return The kitImageUrl
     */
	public String getKitImageUrl() {
		return kitImageUrl;
	}

    /**
     * Sets the kitImageUrl
     * 
     * @param kitImageUrl The kitImageUrl
     */
	public void setKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
	}

	public TransferPlayerProfile withKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
		return this;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	public TransferPlayerProfile withStatus(Status status) {
		this.status = status;
		return this;
	}

    /**
     * Gets the lastPerformance
     * 
     * @return The lastPerformance
     */
	public Integer getLastPerfromance() {
		// Reads the same lastPerformance field as getLastPerformance, so both getters always
		// return the same value. Gson binds the field, not either method name.
		return lastPerformance;
	}

    /**
     * Sets the lastPerformance
     * 
     * @param lastPerformance The lastPerformance
     */
	public void setLastPerfromance(Integer lastPerformance) {
		// Writes the same lastPerformance field as setLastPerformance. Whichever setter runs last
		// decides the value.
		this.lastPerformance = lastPerformance;
	}

	/**
	 * Same effect as withLastPerformance: it sets lastPerformance on this instance and returns it.
	 */
	public TransferPlayerProfile withLastPerfromance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
		return this;
	}

    /**
     * Gets the shirtNumber
     * 
     * @return The shirtNumber
     */
	public Integer getShirtNumber() {
		return shirtNumber;
	}

    /**
     * Sets the shirtNumber
     * 
     * @param shirtNumber The shirtNumber
     */
	public void setShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
	}

	public TransferPlayerProfile withShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
		return this;
	}

    /**
     * Gets the skill
     * 
     * @return The skill
     */
	public Integer getSkill() {
		return skill;
	}

    /**
     * Sets the skill
     * 
     * @param skill The skill
     */
	public void setSkill(Integer skill) {
		this.skill = skill;
	}

	public TransferPlayerProfile withSkill(Integer skill) {
		this.skill = skill;
		return this;
	}

    /**
     * Gets the trainingDays
     * 
     * @return The trainingDays
     */
	public Integer getTrainingDays() {
		return trainingDays;
	}

    /**
     * Sets the trainingDays
     * 
     * @param trainingDays The trainingDays
     */
	public void setTrainingDays(Integer trainingDays) {
		this.trainingDays = trainingDays;
	}

	public TransferPlayerProfile withTrainingDays(Integer trainingDays) {
		this.trainingDays = trainingDays;
		return this;
	}

    /**
     * Gets the transferType
     * 
     * @return The transferType
     */
	public Integer getTransferType() {
		return transferType;
	}

    /**
     * Sets the transferType
     * 
     * @param transferType The transferType
     */
	public void setTransferType(Integer transferType) {
		this.transferType = transferType;
	}

	public TransferPlayerProfile withTransferType(Integer transferType) {
		this.transferType = transferType;
		return this;
	}

    /**
     * Gets the name
     * 
     * @return The name
     */
	public Name getName() {
		return name;
	}

    /**
     * Sets the name
     * 
     * @param name The name
     */
	public void setName(Name name) {
		this.name = name;
	}

	public TransferPlayerProfile withName(Name name) {
		this.name = name;
		return this;
	}

    /**
     * Gets the playerId
     * 
     * @return The playerId
     */
	public Integer getPlayerId() {
		return playerId;
	}

    /**
     * Sets the playerId
     * 
     * @param playerId The playerId
     */
	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	public TransferPlayerProfile withPlayerId(Integer playerId) {
		this.playerId = playerId;
		return this;
	}

    /**
     * Gets the faceImageUrl
     * 
     * @return The faceImageUrl
     */
	public String getFaceImageUrl() {
		return faceImageUrl;
	}

    /**
     * Sets the faceImageUrl
     * 
     * @param faceImageUrl The faceImageUrl
     */
	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public TransferPlayerProfile withFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
	}

    /**
     * Gets the prefPlayPosition
     * 
     * @return The prefPlayPosition
     */
	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}

    /**
     * Sets the prefPlayPosition
     * 
     * @param prefPlayPosition The prefPlayPosition
     */
	public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
	}

	public TransferPlayerProfile withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
		return this;
	}

    /**
     * Gets the age
     * 
     * @return The age
     */
	public Integer getAge() {
		return age;
	}

    /**
     * Sets the age
     * 
     * @param age The age
     */
	public void setAge(Integer age) {
		this.age = age;
	}

	public TransferPlayerProfile withAge(Integer age) {
		this.age = age;
		return this;
	}

	public String getPlayerBodyBaseUrl() {
		// Returned exactly as read from JSON. Nothing here appends a path to it or checks it.
		return playerBodyBaseUrl;
	}

	public void setPlayerBodyBaseUrl(String playerBodyBaseUrl) {
		this.playerBodyBaseUrl = playerBodyBaseUrl;
	}

	/**
	 * Prints every non-static field by reflection, with nested objects shown through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * Hashes every non-transient field by reflection, including status, bidStatus and the list
	 * contents. Changing any field after the instance is stored in a hash-based collection leaves
	 * it under the old hash, where lookups miss it.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Compares field by field by reflection over the same fields that hashCode uses. It returns
	 * false for null or an unrelated class. Nested values such as StatusInfo, Status and Name
	 * match only through their own equals, which is identity unless they override it.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
