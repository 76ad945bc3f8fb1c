/*
 * Carries one player's form data on top of the fields inherited from RequiredStaff: age, average
 * form, face and body image links, name, id, training session count and a list of integer form
 * values. Every field is marked @Expose for Gson and can be set through a plain setter or a
 * with-method that returns this for chaining. Equality, hashing and the text form come from
 * commons-lang reflection, which also walks superclass fields, so inherited state counts as well.
 */
package com.mivitia.models.playerform;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;
import com.mivitia.models.staff.RequiredStaff;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Entity representing the Player's Form
 * 
 */
public class PlayerForm extends RequiredStaff {

	@Expose
	private Integer age;
	@Expose
	private Integer averageForm;
	@Expose
	private String bodyImageUrl;
	@Expose
	private String faceImageUrl;
	@Expose
	private Name name;
	@Expose
	private Integer playerId;
	@Expose
	private Integer trainingSessions;
	/**
	 * Starts as an empty list so a newly built instance reports no form values rather than null;
	 * the setters replace it with whatever reference they get, null included.
	 */
	@Expose
	private List<Integer> formList = new ArrayList<Integer>();

	/**
	 * 
	 * @return The formList
	 */
	public List<Integer> getFormList() {
		// Returns the stored list itself, so adding to or removing from it changes this object's
		// state, its equality and its hash code.
		return formList;
	}

	/**
	 * 
	 * @param formList
	 *            The Form_list
	 */
	public void setFormList(List<Integer> formList) {
		this.formList = formList;
	}

	/**
	 * Mutates this instance and returns it, so a chain such as withAge(20).withPlayerId(7) ends on
	 * the same object.
	 */
	public PlayerForm withFormList(List<Integer> formList) {
		this.formList = formList;
		return this;
	}

	/**
	 * 
	 * @return The trainingSessions
	 */
	public Integer getTrainingSessions() {
		return trainingSessions;
	}

	/**
	 * 
	 * @param trainingSessions
	 *            The trainingSessions
	 */
	public void setTrainingSessions(Integer trainingSessions) {
		this.trainingSessions = trainingSessions;
	}

	public PlayerForm withTrainingSessions(Integer trainingSessions) {
		this.trainingSessions = trainingSessions;
		return this;
	}

	/**
	 * 
	 * @return The averageForm
	 */
	public Integer getAverageForm() {
		return averageForm;
	}

	/**
	 * 
	 * @param averageForm
	 *            The Average_form
	 */
	public void setAverageForm(Integer averageForm) {
		this.averageForm = averageForm;
	}

	public PlayerForm withAverageForm(Integer averageForm) {
		this.averageForm = averageForm;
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
	 * @param name
	 *            The name
	 */
	public void setName(Name name) {
		this.name = name;
	}

	public PlayerForm withName(Name name) {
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
	 * @param playerId
	 *            The playerId
	 */
	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	public PlayerForm withPlayerId(Integer playerId) {
		this.playerId = playerId;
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
	 * @param faceImageUrl
	 *            The faceImageUrl
	 */
	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public PlayerForm withFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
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

	public PlayerForm withBodyImageUrl(String bodyImageUrl) {
		this.bodyImageUrl = bodyImageUrl;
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
	 * @param age
	 *            The age
	 */
	public void setAge(Integer age) {
		this.age = age;
	}

	public PlayerForm withAge(Integer age) {
		this.age = age;
		return this;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * The hash follows the live fields, including the form list contents, so an instance must not
	 * change while it is a key in a hash map or set.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Returns false for null or an unrelated class; otherwise every non-static, non-transient
	 * field, inherited ones included, must match.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
