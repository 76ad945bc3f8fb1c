package com.mivitia.models.products;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one Xcoin product from the server's product list.
 */
public class Xcoin {

	/**
	 * The store SKU without its last character.
	 */
	@Expose
	private String storeID;
	@Expose
	private Integer type;
	@Expose
	private Integer xcoins;
	@Expose
	private String imageUrl;
	/**
	 * sku and priceString are filled in on the device from the store's SKU details.
	 */
	@Expose
	private String sku;
	@Expose
	private String priceString;

	public String getStoreID() {
		return storeID;
	}

	public void setStoreID(String storeID) {
		this.storeID = storeID;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getXcoins() {
		return xcoins;
	}

	public void setXcoins(Integer xcoins) {
		this.xcoins = xcoins;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getPriceString() {
		return priceString;
	}

	public void setPriceString(String priceString) {
		this.priceString = priceString;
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
