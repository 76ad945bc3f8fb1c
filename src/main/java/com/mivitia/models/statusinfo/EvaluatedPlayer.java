/*
 * Holds one player's transfer, bid, evaluation and profile data as a plain mutable bean that Gson
 * fills from JSON or writes to JSON through its @Expose fields. Each field has a getter, a setter
 * and a with-method. The with-method assigns the same field as the setter but returns this, so
 * several values can be chained onto one instance. Nested objects such as the team, name and
 * status are stored by reference, not copied. Equality, hashing and text output are computed by
 * reflection over the fields, so they reflect whatever the fields hold at call time.
 */
package com.mivitia.models.statusinfo;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor is declared, so the implicit no-argument constructor is used both by new and by
 * Gson, and the field initializers run before any JSON values are assigned.
 */
public class EvaluatedPlayer {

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
	/**
	 * Boolean rather than boolean keeps three states: true, false, and null for not sent. A test
	 * such as if (getAcceptable()) unboxes the value and throws NullPointerException when it is
	 * null.
	 */
	@Expose
	private Boolean acceptable;
	@Expose
	private Integer teamEconAvailable;
	@Expose
	private Integer maxBidPrice;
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
	 * The team object and teamId are set independently, and no method here derives one from the
	 * other.
	 */
	@Expose
	private Team team;
	@Expose
	private Integer compatAngle;
	@Expose
	private String compatText;
	@Expose
	private Boolean owner;
	@Expose
	private Integer teamId;
	/**
	 * Starts as an empty ArrayList, so getSpecialSkills returns a usable list on a fresh instance.
	 * Gson replaces it when the key is present, and an explicit JSON null or
	 * setSpecialSkills(null) makes it null.
	 */
	@Expose
	private List<Integer> specialSkills = new ArrayList<Integer>();
	@Expose
	private String kitImageUrl;
	@Expose
	private Status status;
	@Expose
	private Integer shirtNumber;
	@Expose
	private Integer skill;
	@Expose
	private Integer trainingDays;
	@Expose
	private Integer transferType;
	@Expose
	private Name name;
	@Expose
	private Integer playerId;
	@Expose
	private String faceImageUrl;
	@Expose
	private PrefPlayPosition prefPlayPosition;
	@Expose
	private Integer age;
	
	/**
	 * 
	 * @return
	 *  The deadline
	 */
	public String getDeadline() {
		return deadline;
	}
	
	/**
	 * 
	 * @param deadline
	 *  The deadline
	 */
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	/**
	 * Assigns the same field as setDeadline but returns this. For example, new
	 * EvaluatedPlayer().withDeadline(d).withPrice(100) yields one instance with both fields set;
	 * no new object is created.
	 */
	public EvaluatedPlayer withDeadline(String deadline) {
		this.deadline = deadline;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The transferId
	 */
	public Integer getTransferId() {
		return transferId;
	}
	
	/**
	 * 
	 * @param transferId
	 *  The transferId
	 */
	public void setTransferId(Integer transferId) {
		this.transferId = transferId;
	}

	public EvaluatedPlayer withTransferId(Integer transferId) {
		this.transferId = transferId;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The price
	 */
	public Integer getPrice() {
		return price;
	}
	
	/**
	 * 
	 * @param price
	 *  The price
	 */
	public void setPrice(Integer price) {
		this.price = price;
	}

	public EvaluatedPlayer withPrice(Integer price) {
		this.price = price;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The bidLimit
	 */
	public Integer getBidLimit() {
		return bidLimit;
	}
	
	/**
	 * 
	 * @param bidLimit
	 *  The bidLimit
	 */
	public void setBidLimit(Integer bidLimit) {
		this.bidLimit = bidLimit;
	}

	public EvaluatedPlayer withBidLimit(Integer bidLimit) {
		this.bidLimit = bidLimit;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The numberOfBids
	 */
	public Integer getNumberOfBids() {
		return numberOfBids;
	}
	
	/**
	 * 
	 * @param numberOfBids
	 *  The numberOfBids
	 */
	public void setNumberOfBids(Integer numberOfBids) {
		this.numberOfBids = numberOfBids;
	}

	public EvaluatedPlayer withNumberOfBids(Integer numberOfBids) {
		this.numberOfBids = numberOfBids;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The acceptable
	 */
	public Boolean getAcceptable() {
		return acceptable;
	}
	
	/**
	 * 
	 * @param acceptable
	 *  The acceptable
	 */
	public void setAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
	}

	public EvaluatedPlayer withAcceptable(Boolean acceptable) {
		this.acceptable = acceptable;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamEconAvailable
	 */
	public Integer getTeamEconAvailable() {
		return teamEconAvailable;
	}
	
	/**
	 * 
	 * @param teamEconAvailable
	 *  The teamEconAvailable
	 */
	public void setTeamEconAvailable(Integer teamEconAvailable) {
		this.teamEconAvailable = teamEconAvailable;
	}

	public EvaluatedPlayer withTeamEconAvailable(Integer teamEconAvailable) {
		this.teamEconAvailable = teamEconAvailable;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The maxBidPrice
	 */
	public Integer getMaxBidPrice() {
		return maxBidPrice;
	}
	
	/**
	 * 
	 * @param maxBidPrice
	 *  The maxBidPrice
	 */
	public void setMaxBidPrice(Integer maxBidPrice) {
		this.maxBidPrice = maxBidPrice;
	}

	public EvaluatedPlayer withMaxBidPrice(Integer maxBidPrice) {
		this.maxBidPrice = maxBidPrice;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The bestPerformance
	 */
	public Integer getBestPerformance() {
		return bestPerformance;
	}
	
	/**
	 * 
	 * @param bestPerformance
	 *  The bestPerformance
	 */
	public void setBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
	}

	public EvaluatedPlayer withBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The lastPerformance
	 */
	public Integer getLastPerformance() {
		return lastPerformance;
	}
	
	/**
	 * 
	 * @param lastPerformance
	 *  The lastPerformance
	 */
	public void setLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
	}

	public EvaluatedPlayer withLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The totalGamesPlayed
	 */
	public Integer getTotalGamesPlayed() {
		return totalGamesPlayed;
	}
	
	/**
	 * 
	 * @param totalGamesPlayed
	 *  The totalGamesPlayed
	 */
	public void setTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
	}

	public EvaluatedPlayer withTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The evaluated
	 */
	public Boolean getEvaluated() {
		return evaluated;
	}
	
	/**
	 * 
	 * @param evaluated
	 *  The evaluated
	 */
	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
	}

	public EvaluatedPlayer withEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The evaluatableStatus
	 */
	public EvaluatableStatus getEvaluatableStatus() {
		return evaluatableStatus;
	}
	
	/**
	 * 
	 * @param evaluatableStatus
	 *  The evaluatableStatus
	 */
	public void setEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
	}

	public EvaluatedPlayer withEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The evaluationCost
	 */
	public Integer getEvaluationCost() {
		return evaluationCost;
	}
	
	/**
	 * 
	 * @param evaluationCost
	 *  The evaluationCost
	 */
	public void setEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
	}

	public EvaluatedPlayer withEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The team
	 */
	public Team getTeam() {
		return team;
	}
	
	/**
	 * 
	 * @param team
	 *  The team
	 */
	public void setTeam(Team team) {
		// Stores the given Team reference as is. Later changes made to that Team object are seen
		// through this player and also change this player's hashCode.
		this.team = team;
	}

	public EvaluatedPlayer withTeam(Team team) {
		this.team = team;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The compatAngle
	 */
	public Integer getCompatAngle() {
		return compatAngle;
	}
	
	/**
	 * 
	 * @param compatAngle
	 *  The compatAngle
	 */
	public void setCompatAngle(Integer compatAngle) {
		this.compatAngle = compatAngle;
	}

	public EvaluatedPlayer withCompatAngle(Integer compatAngle) {
		this.compatAngle = compatAngle;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The compatText
	 */
	public String getCompatText() {
		return compatText;
	}
	
	/**
	 * 
	 * @param compatText
	 *  The compatText
	 */
	public void setCompatText(String compatText) {
		this.compatText = compatText;
	}

	public EvaluatedPlayer withCompatText(String compatText) {
		this.compatText = compatText;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The owner
	 */
	public Boolean getOwner() {
		return owner;
	}
	
	/**
	 * 
	 * @param owner
	 *  The owner
	 */
	public void setOwner(Boolean owner) {
		this.owner = owner;
	}

	public EvaluatedPlayer withOwner(Boolean owner) {
		this.owner = owner;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamId
	 */
	public Integer getTeamId() {
		return teamId;
	}
	
	/**
	 * 
	 * @param teamId
	 *  The teamId
	 */
	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public EvaluatedPlayer withTeamId(Integer teamId) {
		this.teamId = teamId;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The specialSkills
	 */
	public List<Integer> getSpecialSkills() {
		// Returns the stored list itself, so adding to or removing from the returned list changes
		// this player's state and its hashCode.
		return specialSkills;
	}
	
	/**
	 * 
	 * @param specialSkills
	 *  The specialSkills
	 */
	public void setSpecialSkills(List<Integer> specialSkills) {
		// Keeps the caller's list reference rather than copying it, so the caller and this object
		// share one list afterwards.
		this.specialSkills = specialSkills;
	}

	/**
	 * Same sharing as setSpecialSkills, plus the instance is returned for chaining.
	 */
	public EvaluatedPlayer withSpecialSkills(List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The kitImageUrl
	 */
	public String getKitImageUrl() {
		return kitImageUrl;
	}
	
	/**
	 * 
	 * @param kitImageUrl
	 *  The kitImageUrl
	 */
	public void setKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
	}

	public EvaluatedPlayer withKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The status
	 */
	public Status getStatus() {
		return status;
	}
	
	/**
	 * 
	 * @param status
	 *  The status
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	public EvaluatedPlayer withStatus(Status status) {
		this.status = status;
		return this;
	}

	/**
	 * 
	 * @return
	 *  The lastPerformance
	 */
	public Integer getLastPerfromance() {
		// Reads the same lastPerformance field as getLastPerformance, so both names return the
		// same value. Gson still writes the field once, under the key lastPerformance.
		return lastPerformance;
	}

	/**
	 * 
	 * @param lastPerformance
	 *  The lastPerformance
	 */
	public void setLastPerfromance(Integer lastPerformance) {
		// Writes lastPerformance exactly as setLastPerformance does, so a later call to either
		// setter overwrites a value set through the other.
		this.lastPerformance = lastPerformance;
	}

	/**
	 * Assigns lastPerformance and returns this, matching withLastPerformance.
	 */
	public EvaluatedPlayer withLastPerfromance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The shirtNumber
	 */
	public Integer getShirtNumber() {
		return shirtNumber;
	}
	
	/**
	 * 
	 * @param shirtNumber
	 *  The shirtNumber
	 */
	public void setShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
	}

	public EvaluatedPlayer withShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The skill
	 */
	public Integer getSkill() {
		return skill;
	}
	
	/**
	 * 
	 * @param skill
	 *  The skill
	 */
	public void setSkill(Integer skill) {
		this.skill = skill;
	}

	public EvaluatedPlayer withSkill(Integer skill) {
		this.skill = skill;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The trainingDays
	 */
	public Integer getTrainingDays() {
		return trainingDays;
	}
	
	/**
	 * 
	 * @param trainingDays
	 *  The trainingDays
	 */
	public void setTrainingDays(Integer trainingDays) {
		this.trainingDays = trainingDays;
	}

	public EvaluatedPlayer withTrainingDays(Integer trainingDays) {
		this.trainingDays = trainingDays;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The transferType
	 */
	public Integer getTransferType() {
		return transferType;
	}
	
	/**
	 * 
	 * @param transferType
	 *  The transferType
	 */
	public void setTransferType(Integer transferType) {
		this.transferType = transferType;
	}

	public EvaluatedPlayer withTransferType(Integer transferType) {
		this.transferType = transferType;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The name
	 */
	public Name getName() {
		return name;
	}
	
	/**
	 * 
	 * @param name
	 *  The name
	 */
	public void setName(Name name) {
		this.name = name;
	}

	public EvaluatedPlayer withName(Name name) {
		this.name = name;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The playerId
	 */
	public Integer getPlayerId() {
		return playerId;
	}
	
	/**
	 * 
	 * @param playerId
	 *  The playerId
	 */
	public void setPlayerId(Integer playerId) {
		// playerId is an ordinary field, not an identity key. Two players with the same playerId
		// but a different price are unequal and usually hash differently.
		this.playerId = playerId;
	}

	public EvaluatedPlayer withPlayerId(Integer playerId) {
		this.playerId = playerId;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The faceImageUrl
	 */
	public String getFaceImageUrl() {
		return faceImageUrl;
	}
	
	/**
	 * 
	 * @param faceImageUrl
	 *  The faceImageUrl
	 */
	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public EvaluatedPlayer withFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
	}
	
	/**
	 * 
	 * @return
	 *  The prefPlayPosition
	 */
	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}
	
	/**
	 * 
	 * @param prefPlayPosition
	 *  The prefPlayPosition
	 */
	public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
	}

	public EvaluatedPlayer withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
		return this;
	}
	
/**
 * 
 * @return
 *  The age
 */
public Integer getAge() {
// Returns null when the age key was absent, so arithmetic such as getAge() + 1 throws
// NullPointerException.
return age;
}

/**
 * 
 * @param age
 *  The age
 */
public void setAge(Integer age) {
this.age = age;
}

public EvaluatedPlayer withAge(Integer age) {
this.age = age;
return this;
}
	
	/**
	 * Uses the commons-lang default style: the class name, an identity hash code, then field=value
	 * pairs for every field, with nested objects printed through their own toString.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * The hash covers all non-static, non-transient fields, which is all of them here. Changing
	 * any field after the object has been put in a HashSet or used as a HashMap key leaves it in
	 * the wrong bucket, and lookups then miss it.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Returns false for null or an object of an unrelated class. Otherwise it compares each field
	 * with equals, including nested types and the specialSkills list element by element, so two
	 * players are equal only if every field, nulls included, matches.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
