package com.mivitia.models.transfer;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One entry in a transfer listing, filled by Gson from JSON keys that match the field names below.
 * Renaming a field changes which key it binds to, so a rename silently leaves the field unset.
 */
public class PlayerList {

	@Expose
	private Boolean acceptable;
	/**
	 * Wrapper types are used instead of primitives, so a key missing from the JSON leaves null
	 * rather than 0 or false. Unboxing such a value into an int or boolean throws
	 * NullPointerException.
	 */
	@Expose
	private Integer age;
	@Expose
	private Integer bestPerformance;
	@Expose
	private Integer bidLimit;
	/**
	 * This field is a BidStatus, while TransferPlayerProfile holds a StatusInfo under the same
	 * name, so the two cannot be copied into each other field for field.
	 */
	@Expose
	private BidStatus bidStatus;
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
	private Name name;
	@Expose
	private Integer numberOfBids;
	@Expose
	private Boolean owner;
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
	private Integer teamId;
	@Expose
	private Integer totalGamesPlayed;
	@Expose
	private Integer transferId;
	@Expose
	private String transferKit;
	/**
	 * Kept as a raw integer. This class gives no mapping for its values.
	 */
	@Expose
	private Integer transferType;

	/**
	 * Starts as an empty list, so an instance built in code, or read from JSON without this key,
	 * returns an empty list rather than null. An explicit JSON null, or a null passed to the
	 * setter, still leaves it null.
	 */
	@Expose
	private java.util.List<Integer> specialSkills = new ArrayList<Integer>();
    

    public String getKitImageUrl() {
		return kitImageUrl;
	}

	public void setKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
	}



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
	 * The with-methods set the field on this same instance and return it for chaining. They do not
	 * make a copy, so every reference to the object sees the change.
	 */
	public PlayerList withDeadline(String deadline) {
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

	public PlayerList withTransferId(Integer transferId) {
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

	public PlayerList withPrice(Integer price) {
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

	public PlayerList withBidLimit(Integer bidLimit) {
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

	public PlayerList withNumberOfBids(Integer numberOfBids) {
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

	public PlayerList withAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
		return this;
	}

    /**
     * Gets the transferKit
     * 
     * @return The transferKit
     */
	public String getTransferKit() {
		return transferKit;
	}

    /**
     * Sets the transferKit
     * 
     * @param transferKit The transferKit
     */
	public void setTransferKit(String transferKit) {
		this.transferKit = transferKit;
	}

	public PlayerList withTransferKit(String transferKit) {
		this.transferKit = transferKit;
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

	public PlayerList withBestPerformance(Integer bestPerformance) {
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

	public PlayerList withLastPerformance(Integer lastPerformance) {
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

	public PlayerList withTotalGamesPlayed(Integer totalGamesPlayed) {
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

	public PlayerList withEvaluated(Boolean evaluated) {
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

	public PlayerList withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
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

	public PlayerList withEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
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

	public PlayerList withTransferType(Integer transferType) {
		this.transferType = transferType;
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

	public PlayerList withOwner(Boolean owner) {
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

	public PlayerList withTeamId(Integer teamId) {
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

	public PlayerList withSpecialSkills(java.util.List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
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

	public PlayerList withShirtNumber(Integer shirtNumber) {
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

	public PlayerList withSkill(Integer skill) {
		this.skill = skill;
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

	public PlayerList withName(Name name) {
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

	public PlayerList withPlayerId(Integer playerId) {
		this.playerId = playerId;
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

	public PlayerList withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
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

	public PlayerList withAge(Integer age) {
		this.age = age;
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

	/**
	 * @return the bidStatus
	 */
	public BidStatus getBidStatus() {
		return bidStatus;
	}

	/**
	 * @param bidStatus
	 *            the bidStatus to set
	 */
	public void setBidStatus(BidStatus bidStatus) {
		this.bidStatus = bidStatus;
	}

	/**
	 * Prints every non-static field by reflection. Nested objects appear through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * Hashes every non-transient field by reflection, including the list contents. Changing any
	 * field after the instance is put in a HashSet, or used as a HashMap key, leaves it under the
	 * old hash where lookups miss it.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Compares field by field by reflection over the same fields that hashCode uses, so the two
	 * stay consistent. It returns false for null or an unrelated class. Nested values such as Name
	 * and BidStatus match only through their own equals, which is identity unless they override
	 * it.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
