package com.mivitia.models.playerprofile;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.bet.Team;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model whose fields are all nullable wrappers. Absent values stay null, so unboxing getters
 * such as getOwner, getIsOnTransfer or getSkill can throw a NullPointerException. hashCode and
 * equals list fields by hand rather than by reflection, so a new field must be added to both, or
 * equal objects may hash differently.
 */
public class PlayerProfile {

	@Expose
	private Integer age;
	@Expose
	private Integer avgForm;
	@Expose
	private Integer bestPerformance;
	@Expose
	private String bodyImageUrl;
	/**
	 * Dates are kept as raw strings and never parsed here. Equality compares text, so the same
	 * moment written in another format makes two profiles unequal.
	 */
	@Expose
	private String boostDate;
	@Expose
	private Integer boostProcent;
	@Expose
	private Integer buyPrice;
	@Expose
	private Integer compatAngle;
	@Expose
	private String compatText;
	@Expose
	private Integer devValue;
	/**
	 * This and the other nested types (lineupPosition, prefPlayPosition, roles, status, team,
	 * transferStatus, name) join equals and hashCode through their own equals and hashCode.
	 */
	@Expose
	private EvaluatableStatus evaluatableStatus;
	@Expose
	private Boolean evaluated;
	@Expose
	private Integer evaluationCost;
	@Expose
	private String faceImageUrl;
	@Expose
	private Integer favoriteNumber;
	@Expose
	private String fitDate;
	@Expose
	private Integer form;
	@Expose
	private Integer formTrend;
	@Expose
	private Boolean isOnTransfer;
	@Expose
	private String kitImageUrl;
	@Expose
	private Integer lastPerformance;
	@Expose
	private LineupPosition lineupPosition;
	/**
	 * No setter checks that minSellPrice stays at or below maxSellPrice; any such ordering comes
	 * only from the data that was parsed.
	 */
	@Expose
	private Integer maxSellPrice;
	@Expose
	private Integer minSellPrice;
	@Expose
	private Name name;
	@Expose
	private Boolean owner;
	@Expose
	private Integer playerId;
	@Expose
	private PrefPlayPosition prefPlayPosition;
	@Expose
	private Boolean quitter;
	@Expose
	private Roles roles;
	@Expose
	private Integer seasons;
	@Expose
	private Integer shirtNumber;
	@Expose
	private Integer skill;
	@Expose
	private Status status;
	@Expose
	private Team team;
	@Expose
	private Integer teamId;
	@Expose
	private Integer totalGamesPlayed;
	@Expose
	private Integer trainingCost;
	@Expose
	private Integer trainingDuration;
	/**
	 * Each setter changes only its own field, so nothing here keeps transferStatus, transferType
	 * and isOnTransfer consistent with one another.
	 */
	@Expose
	private StatusInfo transferStatus;
	@Expose
	private Integer transferType;
	@Expose
	private Integer value;
	@Expose
	private Integer worksBestId;
	@Expose
	private String worksBestName;
	@Expose
	private Integer worksWorstId;
	@Expose
	private String worksWorstName;
	/**
	 * Starts empty, not null, and Gson leaves it so when the key is absent. List equality is
	 * order-sensitive, so the same skills in another order make two profiles unequal.
	 */
	@Expose
	private List<Integer> specialSkills = new ArrayList<Integer>();

	/**
	 * 
	 * @return The bestPerformance
	 */
	public Integer getBestPerformance() {
		return bestPerformance;
	}

	/**
	 * 
	 * @param bestPerformance
	 *            The best_performance
	 */
	public void setBestPerformance(Integer bestPerformance) {
		this.bestPerformance = bestPerformance;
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
	 * @param lastPerformance
	 *            The last_performance
	 */
	public void setLastPerformance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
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
	 * @param totalGamesPlayed
	 *            The total_games_played
	 */
	public void setTotalGamesPlayed(Integer totalGamesPlayed) {
		this.totalGamesPlayed = totalGamesPlayed;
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
	 * @param evaluated
	 *            The evaluated
	 */
	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
	}

	/**
	 * 
	 * @return The evaluatableStatus
	 */
	public EvaluatableStatus getEvaluatableStatus() {
		return evaluatableStatus;
	}

	/**
	 * 
	 * @param evaluatableStatus
	 *            The evaluatable_status
	 */
	public void setEvaluatableStatus(EvaluatableStatus evaluatableStatus) {
		this.evaluatableStatus = evaluatableStatus;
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
	 * @param evaluationCost
	 *            The evaluation_cost
	 */
	public void setEvaluationCost(Integer evaluationCost) {
		this.evaluationCost = evaluationCost;
	}

	/**
	 * 
	 * @return The trainingCost
	 */
	public Integer getTrainingCost() {
		return trainingCost;
	}

	/**
	 * 
	 * @param trainingCost
	 *            The training_cost
	 */
	public void setTrainingCost(Integer trainingCost) {
		this.trainingCost = trainingCost;
	}

	/**
	 * 
	 * @return The trainingDuration
	 */
	public Integer getTrainingDuration() {
		return trainingDuration;
	}

	/**
	 * 
	 * @param trainingDuration
	 *            The training_duration
	 */
	public void setTrainingDuration(Integer trainingDuration) {
		this.trainingDuration = trainingDuration;
	}

	/**
	 * 
	 * @return The team
	 */
	public Team getTeam() {
		return team;
	}

	/**
	 * 
	 * @param team
	 *            The team
	 */
	public void setTeam(Team team) {
		this.team = team;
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
	 * @param worksBestId
	 *            The works_best_id
	 */
	public void setWorksBestId(Integer worksBestId) {
		this.worksBestId = worksBestId;
	}

	/**
	 * 
	 * @return The worksBestName
	 */
	public String getWorksBestName() {
		return worksBestName;
	}

	/**
	 * 
	 * @param worksBestName
	 *            The works_best_name
	 */
	public void setWorksBestName(String worksBestName) {
		this.worksBestName = worksBestName;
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
	 * @param worksWorstId
	 *            The works_worst_id
	 */
	public void setWorksWorstId(Integer worksWorstId) {
		this.worksWorstId = worksWorstId;
	}

	/**
	 * 
	 * @return The worksWorstName
	 */
	public String getWorksWorstName() {
		return worksWorstName;
	}

	/**
	 * 
	 * @param worksWorstName
	 *            The works_worst_name
	 */
	public void setWorksWorstName(String worksWorstName) {
		this.worksWorstName = worksWorstName;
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
	 * @param compatAngle
	 *            The compat_angle
	 */
	public void setCompatAngle(Integer compatAngle) {
		this.compatAngle = compatAngle;
	}

	/**
	 * 
	 * @return The compatText
	 */
	public String getCompatText() {
		return compatText;
	}

	/**
	 * 
	 * @param compatText
	 *            The compat_text
	 */
	public void setCompatText(String compatText) {
		this.compatText = compatText;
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
	 * @param seasons
	 *            The seasons
	 */
	public void setSeasons(Integer seasons) {
		this.seasons = seasons;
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
	 * @param value
	 *            The value
	 */
	public void setValue(Integer value) {
		this.value = value;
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
	 * @param buyPrice
	 *            The buy_price
	 */
	public void setBuyPrice(Integer buyPrice) {
		this.buyPrice = buyPrice;
	}

	/**
	 * 
	 * @return The minSellPrice
	 */
	public Integer getMinSellPrice() {
		return minSellPrice;
	}

	/**
	 * 
	 * @param minSellPrice
	 *            The min_sell_price
	 */
	public void setMinSellPrice(Integer minSellPrice) {
		this.minSellPrice = minSellPrice;
	}

	/**
	 * 
	 * @return The maxSellPrice
	 */
	public Integer getMaxSellPrice() {
		return maxSellPrice;
	}

	/**
	 * 
	 * @param maxSellPrice
	 *            The max_sell_price
	 */
	public void setMaxSellPrice(Integer maxSellPrice) {
		this.maxSellPrice = maxSellPrice;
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
	 * @param favoriteNumber
	 *            The favorite_number
	 */
	public void setFavoriteNumber(Integer favoriteNumber) {
		this.favoriteNumber = favoriteNumber;
	}

	/**
	 * 
	 * @return The transferStatus
	 */
	public StatusInfo getTransferStatus() {
		return transferStatus;
	}

	/**
	 * 
	 * @param transferStatus
	 *            The transfer_status
	 */
	public void setTransferStatus(StatusInfo transferStatus) {
		this.transferStatus = transferStatus;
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
	 * @param owner
	 *            The owner
	 */
	public void setOwner(Boolean owner) {
		this.owner = owner;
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
	 * @param teamId
	 *            The teamId
	 */
	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	/**
	 * 
	 * @return The fitDate
	 */
	public String getFitDate() {
		return fitDate;
	}

	/**
	 * 
	 * @param fitDate
	 *            The fit_date
	 */
	public void setFitDate(String fitDate) {
		this.fitDate = fitDate;
	}

	/**
	 * 
	 * @return The specialSkills
	 */
	public List<Integer> getSpecialSkills() {
		// Returns the live list; adding or removing skills through it changes this profile's
		// hashCode while it may sit in a hash set.
		return specialSkills;
	}

	/**
	 * 
	 * @param specialSkills
	 *            The special_skills
	 */
	public void setSpecialSkills(List<Integer> specialSkills) {
		// Keeps the caller's list reference rather than copying it; null replaces the empty
		// default.
		this.specialSkills = specialSkills;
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
	 * @param kitImageUrl
	 *            The kitImageUrl
	 */
	public void setKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
	}

	/**
	 * 
	 * @return The status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * 
	 * @return The lastPerformance
	 */
	public Integer getLastPerfromance() {
		// Reads the same lastPerformance field as getLastPerformance, so both names always return
		// the same value.
		return lastPerformance;
	}

	/**
	 * 
	 * @param lastPerformance
	 *            The last_performance
	 */
	public void setLastPerfromance(Integer lastPerformance) {
		// Writes the same lastPerformance field as setLastPerformance; whichever setter runs last
		// wins.
		this.lastPerformance = lastPerformance;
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
	 * @param shirtNumber
	 *            The shirt_number
	 */
	public void setShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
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
	 * @param skill
	 *            The skill
	 */
	public void setSkill(Integer skill) {
		this.skill = skill;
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
	 * @param transferType
	 *            The transfer_type
	 */
	public void setTransferType(Integer transferType) {
		this.transferType = transferType;
	}

	/**
	 * 
	 * @return The isOnTransfer
	 */
	public Boolean getIsOnTransfer() {
		return isOnTransfer;
	}

	/**
	 * 
	 * @param isOnTransfer
	 *            The isOnTransfer
	 */
	public void setIsOnTransfer(Boolean isOnTransfer) {
		this.isOnTransfer = isOnTransfer;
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
	 * @param roles
	 *            The roles
	 */
	public void setRoles(Roles roles) {
		this.roles = roles;
	}

	/**
	 * 
	 * @return The lineupPosition
	 */
	public LineupPosition getLineupPosition() {
		return lineupPosition;
	}

	/**
	 * 
	 * @param lineupPosition
	 *            The lineup_position
	 */
	public void setLineupPosition(LineupPosition lineupPosition) {
		this.lineupPosition = lineupPosition;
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
	 * @param form
	 *            The form
	 */
	public void setForm(Integer form) {
		this.form = form;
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
	 * @param avgForm
	 *            The avg_form
	 */
	public void setAvgForm(Integer avgForm) {
		this.avgForm = avgForm;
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
	 * @param formTrend
	 *            The form_trend
	 */
	public void setFormTrend(Integer formTrend) {
		this.formTrend = formTrend;
	}

	/**
	 * 
	 * @return The boostDate
	 */
	public String getBoostDate() {
		return boostDate;
	}

	/**
	 * 
	 * @param boostDate
	 *            The boost_date
	 */
	public void setBoostDate(String boostDate) {
		this.boostDate = boostDate;
	}

	/**
	 * 
	 * @return The boostProcent
	 */
	public Integer getBoostProcent() {
		return boostProcent;
	}

	/**
	 * 
	 * @param boostProcent
	 *            The boost_procent
	 */
	public void setBoostProcent(Integer boostProcent) {
		this.boostProcent = boostProcent;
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
	 * @param quitter
	 *            The quitter
	 */
	public void setQuitter(Boolean quitter) {
		this.quitter = quitter;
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
	 * @param devValue
	 *            The dev_value
	 */
	public void setDevValue(Integer devValue) {
		this.devValue = devValue;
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
	 * @param name
	 *            The name
	 */
	public void setName(Name name) {
		this.name = name;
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
	 * @param playerId
	 *            The playerId
	 */
	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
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
	 * @param faceImageUrl
	 *            The faceImageUrl
	 */
	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	/**
	 * 
	 * @return The bodyImageUrl
	 */
	public String getBodyImageUrl() {
		return bodyImageUrl;
	}

	/**
	 * 
	 * @param bodyImageUrl
	 *            The bodyImageUrl
	 */
	public void setBodyImageUrl(String bodyImageUrl) {
		this.bodyImageUrl = bodyImageUrl;
	}

	/**
	 * 
	 * @return The prefPlayPosition
	 */
	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}

	/**
	 * 
	 * @param prefPlayPosition
	 *            The pref_play_position
	 */
	public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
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
	 * @param age
	 *            The age
	 */
	public void setAge(Integer age) {
		this.age = age;
	}

	@Override
	public String toString() {
		// Unlike equals and hashCode, this uses reflection, so a newly added field appears in the
		// output without further edits.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies by 37 before each append, so the result
		// depends on append order. Reordering changes the numbers but not which profiles are
		// equal. Every field compared in equals must also be appended here.
		return new HashCodeBuilder()
		.append(bestPerformance).append(lastPerformance)
				.append(totalGamesPlayed).append(evaluated)
				.append(evaluatableStatus).append(evaluationCost)
				.append(trainingCost).append(trainingDuration).append(team)
				.append(worksBestId).append(worksBestName).append(worksWorstId)
				.append(worksWorstName).append(compatAngle).append(compatText)
				.append(seasons).append(value).append(buyPrice)
				.append(minSellPrice).append(maxSellPrice)
				.append(favoriteNumber).append(transferStatus).append(owner)
				.append(teamId).append(fitDate).append(specialSkills)
				.append(kitImageUrl).append(status).append(lastPerformance)
				.append(shirtNumber).append(skill).append(transferType)
				.append(isOnTransfer).append(roles).append(lineupPosition)
				.append(form).append(avgForm).append(formTrend)
				.append(boostDate).append(boostProcent).append(quitter)
				.append(devValue).append(name).append(playerId)
				.append(faceImageUrl).append(bodyImageUrl)
				.append(prefPlayPosition).append(age).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		// Identity shortcut that skips comparing all fields when both references are the same
		// object.
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so null yields false; subclass instances still pass this
		// check.
		if (!(other instanceof PlayerProfile)) {
			return false;
		}
		PlayerProfile rhs = ((PlayerProfile) other);
		// All fields take part, so two snapshots of the same player differ if any value changed,
		// such as form; compare getPlayerId to match players. Boxed values are compared with
		// equals, so two Integer 1000 objects match even though == on them would usually be false
		// outside -128..127. A null field equals only a null field.
		return new EqualsBuilder()
				.append(bestPerformance, rhs.bestPerformance)
				.append(lastPerformance, rhs.lastPerformance)
				.append(totalGamesPlayed, rhs.totalGamesPlayed)
				.append(evaluated, rhs.evaluated)
				.append(evaluatableStatus, rhs.evaluatableStatus)
				.append(evaluationCost, rhs.evaluationCost)
				.append(trainingCost, rhs.trainingCost)
				.append(trainingDuration, rhs.trainingDuration)
				.append(team, rhs.team).append(worksBestId, rhs.worksBestId)
				.append(worksBestName, rhs.worksBestName)
				.append(worksWorstId, rhs.worksWorstId)
				.append(worksWorstName, rhs.worksWorstName)
				.append(compatAngle, rhs.compatAngle)
				.append(compatText, rhs.compatText)
				.append(seasons, rhs.seasons).append(value, rhs.value)
				.append(buyPrice, rhs.buyPrice)
				.append(minSellPrice, rhs.minSellPrice)
				.append(maxSellPrice, rhs.maxSellPrice)
				.append(favoriteNumber, rhs.favoriteNumber)
				.append(transferStatus, rhs.transferStatus)
				.append(owner, rhs.owner).append(teamId, rhs.teamId)
				.append(fitDate, rhs.fitDate)
				.append(specialSkills, rhs.specialSkills)
				.append(kitImageUrl, rhs.kitImageUrl)
				.append(status, rhs.status)
				.append(lastPerformance, rhs.lastPerformance)
				.append(shirtNumber, rhs.shirtNumber).append(skill, rhs.skill)
				.append(transferType, rhs.transferType)
				.append(isOnTransfer, rhs.isOnTransfer)
				.append(roles, rhs.roles)
				.append(lineupPosition, rhs.lineupPosition)
				.append(form, rhs.form).append(avgForm, rhs.avgForm)
				.append(formTrend, rhs.formTrend)
				.append(boostDate, rhs.boostDate)
				.append(boostProcent, rhs.boostProcent)
				.append(quitter, rhs.quitter).append(devValue, rhs.devValue)
				.append(name, rhs.name).append(playerId, rhs.playerId)
				.append(faceImageUrl, rhs.faceImageUrl)
				.append(bodyImageUrl, rhs.bodyImageUrl)
				.append(prefPlayPosition, rhs.prefPlayPosition)
				.append(age, rhs.age).isEquals();
	}

}
