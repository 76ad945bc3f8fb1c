/*
 * Carries one purchase record whose field names match the keys of the billing service's purchase
 * JSON, so Gson can fill it from that JSON and write it back out under the same names. Every field
 * is a wrapper type, so any key missing from the input leaves null.
 */
package com.mivitia.models.purchase;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Purchase data returned by the billing service, posted to the server for verification.
 */
public class PurchaseReceiptInfo {

	/**
	 * Renaming any field here changes the JSON key it maps to in both directions.
	 */
	@Expose
	private String orderId;
	@Expose
	private String packageName;
	@Expose
	private String productId;
	/**
	 * A Long, so values above Integer.MAX_VALUE (2147483647) are read without overflow.
	 */
	@Expose
	private Long purchaseTime;
	/**
	 * Left null when absent; unboxing it to int then throws.
	 */
	@Expose
	private Integer purchaseState;
	@Expose
	private String developerPayload;
	@Expose
	private String purchaseToken;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public Long getPurchaseTime() {
		return purchaseTime;
	}

	public void setPurchaseTime(Long purchaseTime) {
		this.purchaseTime = purchaseTime;
	}

	public Integer getPurchaseState() {
		return purchaseState;
	}

	public void setPurchaseState(Integer purchaseState) {
		this.purchaseState = purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public void setDeveloperPayload(String developerPayload) {
		this.developerPayload = developerPayload;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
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
		// Two receipts are equal only when all seven fields match, token included, with nulls
		// matching only nulls.
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
