/*
 * Gathers a staff member's id, title, name, info text, two URL strings and a list of Price
 * options, all filled by Gson. Equality, hash and text run by reflection over the seven fields,
 * and the prices list compares element by element in order through each Price's own equals.
 */
package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a staff member's profile with the hire prices.
 */
public class StaffProfile {

	@Expose
	private Integer id;
	@Expose
	private String title;
	@Expose
	private String name;
	@Expose
	private String info;
	@Expose
	private String bodyURL;
	@Expose
	private String infoImageURL;
	/**
	 * Starts empty, so a reply that omits prices keeps an empty list instead of null; an explicit
	 * null in the JSON still replaces it.
	 */
	@Expose
	private List<Price> prices = new ArrayList<Price>();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getBodyURL() {
		return bodyURL;
	}

	public void setBodyURL(String bodyURL) {
		this.bodyURL = bodyURL;
	}

	public String getInfoImageURL() {
		return infoImageURL;
	}

	public void setInfoImageURL(String infoImageURL) {
		this.infoImageURL = infoImageURL;
	}

	public List<Price> getPrices() {
		// Hands out the live list, not a copy.
		return prices;
	}

	public void setPrices(List<Price> prices) {
		this.prices = prices;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
