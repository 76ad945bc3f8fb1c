package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson data model for one player in a squad listing. Every field is a wrapper type and stays null
 * when the JSON omits it.
 */
public class PlayerList {

	@Expose
	private Integer age;
	@Expose
	private Integer avgForm;
	@Expose
	private String bodyImageUrl;
	/**
	 * boostDate and fitDate hold raw strings. No date parsing happens in this class.
	 */
	@Expose
	private String boostDate;
	/**
	 * Under Gson's default naming the field name is the JSON key, so this field and isOnTransfer
	 * bind only with their current spelling. The key for isOnTransfer includes the is prefix.
	 */
	@Expose
	private Integer boostProcent;
	@Expose
	private Integer devValue;
	@Expose
	private String faceImageUrl;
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
	/**
	 * LineupPosition, Name, PrefPlayPosition, Roles, Status and TransferStatus take part in this
	 * player's equals, hashCode and toString through their own versions of those methods.
	 */
	@Expose
	private LineupPosition lineupPosition;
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
	private Integer shirtNumber;
	@Expose
	private Integer skill;
	@Expose
	private Status status;
	@Expose
	private Integer teamId;
	@Expose
	private TransferStatus transferStatus;
	/**
	 * Gson reads each element as an Integer. For example 12 is accepted, but 12.5 or a value
	 * beyond int range fails the whole parse. If the key is missing, this empty list is kept. An
	 * explicit null replaces it with null.
	 */
	@Expose
	private List<Integer> specialSkills = new ArrayList<Integer>();

	/**
	 * @return The owner
	 */
	public Boolean getOwner() {
		return owner;
	}

	/**
	 * @param owner The owner
	 */
	public void setOwner(Boolean owner) {
		this.owner = owner;
	}

	/**
	 * The with* methods mutate this player and return it for chaining. No copy is made.
	 */
	public PlayerList withOwner(Boolean owner) {
		this.owner = owner;
		return this;
	}

	/**
	 * @return The teamId
	 */
	public Integer getTeamId() {
		return teamId;
	}

	/**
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
	 * @return The specialSkills
	 */
	public List<Integer> getSpecialSkills() {
		return specialSkills;
	}

	/**
	 * @param specialSkills The specialSkills
	 */
	public void setSpecialSkills(List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
	}

	/**
	 * Stores the caller's list as is, so later changes to that list show up in this player and
	 * alter its hash code.
	 */
	public PlayerList withSpecialSkills(List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
		return this;
	}

	/**
	 * @return The kitImageUrl
	 */
	public String getKitImageUrl() {
		return kitImageUrl;
	}

	/**
	 * @param kitImageUrl The kitImageUrl
	 */
	public void setKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
	}

	public PlayerList withKitImageUrl(String kitImageUrl) {
		this.kitImageUrl = kitImageUrl;
		return this;
	}

	/**
	 * @return The status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @param status The status
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	public PlayerList withStatus(Status status) {
		this.status = status;
		return this;
	}

	/**
	 * @return The shirtNumber
	 */
	public Integer getShirtNumber() {
		return shirtNumber;
	}

	/**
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
	 * @return The skill
	 */
	public Integer getSkill() {
		return skill;
	}

	/**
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
	 * @return The roles
	 */
	public Roles getRoles() {
		return roles;
	}

	/**
	 * @param roles The roles
	 */
	public void setRoles(Roles roles) {
		this.roles = roles;
	}

	public PlayerList withRoles(Roles roles) {
		this.roles = roles;
		return this;
	}

	/**
	 * @return The lineupPosition
	 */
	public LineupPosition getLineupPosition() {
		return lineupPosition;
	}

	/**
	 * @param lineupPosition The lineupPosition
	 */
	public void setLineupPosition(LineupPosition lineupPosition) {
		this.lineupPosition = lineupPosition;
	}

	public PlayerList withLineupPosition(LineupPosition lineupPosition) {
		this.lineupPosition = lineupPosition;
		return this;
	}

	/**
	 * @return The form
	 */
	public Integer getForm() {
		return form;
	}

	/**
	 * @param form The form
	 */
	public void setForm(Integer form) {
		this.form = form;
	}

	public PlayerList withForm(Integer form) {
		this.form = form;
		return this;
	}

	/**
	 * @return The avgForm
	 */
	public Integer getAvgForm() {
		return avgForm;
	}

	/**
	 * @param avgForm The avgForm
	 */
	public void setAvgForm(Integer avgForm) {
		this.avgForm = avgForm;
	}

	public PlayerList withAvgForm(Integer avgForm) {
		this.avgForm = avgForm;
		return this;
	}

	/**
	 * @return The formTrend
	 */
	public Integer getFormTrend() {
		return formTrend;
	}

	/**
	 * @param formTrend The formTrend
	 */
	public void setFormTrend(Integer formTrend) {
		this.formTrend = formTrend;
	}

	public PlayerList withFormTrend(Integer formTrend) {
		this.formTrend = formTrend;
		return this;
	}

	/**
	 * @return The quitter
	 */
	public Boolean getQuitter() {
		return quitter;
	}

	/**
	 * @param quitter The quitter
	 */
	public void setQuitter(Boolean quitter) {
		this.quitter = quitter;
	}

	public PlayerList withQuitter(Boolean quitter) {
		this.quitter = quitter;
		return this;
	}

	/**
	 * @return The transferStatus
	 */
	public TransferStatus getTransferStatus() {
		return transferStatus;
	}

	/**
	 * @param transferStatus The transferStatus
	 */
	public void setTransferStatus(TransferStatus transferStatus) {
		this.transferStatus = transferStatus;
	}

	public PlayerList withTransferStatus(TransferStatus transferStatus) {
		this.transferStatus = transferStatus;
		return this;
	}

	/**
	 * @return The devValue
	 */
	public Integer getDevValue() {
		return devValue;
	}

	/**
	 * @param devValue The devValue
	 */
	public void setDevValue(Integer devValue) {
		this.devValue = devValue;
	}

	public PlayerList withDevValue(Integer devValue) {
		this.devValue = devValue;
		return this;
	}

	/**
	 * @return The name
	 */
	public Name getName() {
		return name;
	}

	/**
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
	 * @return The playerId
	 */
	public Integer getPlayerId() {
		return playerId;
	}

	/**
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
	 * @return The faceImageUrl
	 */
	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	/**
	 * @param faceImageUrl The faceImageUrl
	 */
	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public PlayerList withFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
	}

	/**
	 * @return The bodyImageUrl
	 */
	public String getBodyImageUrl() {
		return bodyImageUrl;
	}

	/**
	 * @param bodyImageUrl The bodyImageUrl
	 */
	public void setBodyImageUrl(String bodyImageUrl) {
		this.bodyImageUrl = bodyImageUrl;
	}

	public PlayerList withBodyImageUrl(String bodyImageUrl) {
		this.bodyImageUrl = bodyImageUrl;
		return this;
	}

	/**
	 * @return The prefPlayPosition
	 */
	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}

	/**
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
	 * @return The age
	 */
	public Integer getAge() {
		return age;
	}

	/**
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
	 * @return The boostDate
	 */
	public String getBoostDate() {
		return boostDate;
	}

	/**
	 * @param boostDate The boostDate
	 */
	public void setBoostDate(String boostDate) {
		this.boostDate = boostDate;
	}

	public PlayerList withBoostDate(String boostDate) {
		this.boostDate = boostDate;
		return this;
	}

	/**
	 * @return The fitDate
	 */
	public String getFitDate() {
		return fitDate;
	}

	/**
	 * @param fitDate The fitDate
	 */
	public void setFitDate(String fitDate) {
		this.fitDate = fitDate;
	}

	public PlayerList withFitDate(String fitDate) {
		this.fitDate = fitDate;
		return this;
	}

	/**
	 * @return The lastPerformance
	 */
	public Integer getLastPerfromance() {
		// Gson binds the field lastPerformance, not this accessor, so the accessor's spelling has
		// no effect on the JSON key.
		return lastPerformance;
	}

	/**
	 * @param lastPerformance The last performance
	 */
	public void setLastPerfromance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
	}

	/**
	 * @return The boostProcent
	 */
	public Integer getBoostProcent() {
		return boostProcent;
	}

	/**
	 * @param boostProcent The boostProcent
	 */
	public void setBoostProcent(Integer boostProcent) {
		this.boostProcent = boostProcent;
	}

	/**
	 * @return The isOnTransfer
	 */
	public Boolean getIsOnTransfer() {
		return isOnTransfer;
	}

	/**
	 * @param isOnTransfer The isOnTransfer
	 */
	public void setIsOnTransfer(Boolean isOnTransfer) {
		this.isOnTransfer = isOnTransfer;
	}

	/**
	 * Prints every field, with nested objects printed through their own toString.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * The hash covers all fields. Changing a player held in a hash-based collection leaves it
	 * filed under its old hash.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Every field must match. Two entries with the same playerId but a different form value are
	 * therefore not equal.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
