/*
 * Holds transfer data as five lists of entries plus an Integer named teamEcon, in a bean whose
 * Expose-marked fields Gson reads and writes. Each list starts empty, and any value can be
 * replaced by a setter or by a with- method that returns this instance for chaining. Equality,
 * hash code and text form are worked out by reflection over every field at the time of the call.
 */
package com.mivitia.models.transfer.bid;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Bid {

	/**
	 * Starts empty, so a new instance, or one filled by Gson from JSON that lacks this key, yields
	 * an empty list instead of null.
	 */
	@Expose
	private List<EvaluatedPlayerList> evaluatedPlayerList = new ArrayList<EvaluatedPlayerList>();
	@Expose
	private List<BidsList> bidsList = new ArrayList<BidsList>();
	@Expose
	private List<DirectBidsList> directBidsList = new ArrayList<DirectBidsList>();
	@Expose
	private List<DirectOffersList> directOffersList = new ArrayList<DirectOffersList>();
	@Expose
	private List<PlayersForSaleList> playersForSaleList = new ArrayList<PlayersForSaleList>();
	@Expose
	private Integer teamEcon;
	
	public List<EvaluatedPlayerList> getEvaluatedPlayerList() {
		return evaluatedPlayerList;
	}

	public void setEvaluatedPlayerList(List<EvaluatedPlayerList> evaluatedPlayerList) {
		// Keeps the caller's list reference, so edits through either reference show in both;
		// passing null replaces the empty default with null.
		this.evaluatedPlayerList = evaluatedPlayerList;
	}
	
	/**
	 * Makes the same assignment as the setter but returns this, so calls chain, as in new
	 * Bid().withBidsList(bids).withTeamEcon(5).
	 */
	public Bid withEvaluatedPlayerList(List<EvaluatedPlayerList> evaluatedPlayerList) {
		this.evaluatedPlayerList = evaluatedPlayerList;
		return this;
	}

	public List<BidsList> getBidsList() {
		return bidsList;
	}

	public void setBidsList(List<BidsList> bidsList) {
		this.bidsList = bidsList;
	}
	
	public Bid withBidsList(List<BidsList> bidsList) {
		this.bidsList = bidsList;
		return this;
	}

	public List<DirectBidsList> getDirectBidsList() {
		return directBidsList;
	}

	public void setDirectBidsList(List<DirectBidsList> directBidsList) {
		this.directBidsList = directBidsList;
	}
	
	public Bid withDirectBidsList(List<DirectBidsList> directBidsList) {
		this.directBidsList = directBidsList;
		return this;
	}

	public List<DirectOffersList> getDirectOffersList() {
		return directOffersList;
	}

	public void setDirectOffersList(List<DirectOffersList> directOffersList) {
		this.directOffersList = directOffersList;
	}
	
	public Bid withDirectOffersList(List<DirectOffersList> directOffersList) {
		this.directOffersList = directOffersList;
		return this;
	}

	public List<PlayersForSaleList> getPlayersForSaleList() {
		return playersForSaleList;
	}

	public void setPlayersForSaleList(List<PlayersForSaleList> playersForSaleList) {
		this.playersForSaleList = playersForSaleList;
	}
	
	public Bid withPlayersForSaleList(List<PlayersForSaleList> playersForSaleList) {
		this.playersForSaleList = playersForSaleList;
		return this;
	}

	public Integer getTeamEcon() {
		return teamEcon;
	}

	public void setTeamEcon(Integer teamEcon) {
		this.teamEcon = teamEcon;
	}
	
	public Bid withTeamEcon(Integer teamEcon) {
		this.teamEcon = teamEcon;
		return this;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Hashes list contents as well as teamEcon, so changing a list after the Bid is used as a
		// HashMap key or stored in a HashSet changes its hash.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
