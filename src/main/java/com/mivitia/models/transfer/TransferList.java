/*
 * Holds one page of transfer list results as Gson decodes it: a status text, a count, the page
 * index, a flag for whether more follow, the position options for the filter and the listed
 * players. Both lists start empty and the getters hand out the lists themselves, so callers that
 * change them change this object.
 */
package com.mivitia.models.transfer;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a page of the transfer list with the positions for the filter.
 */
public class TransferList {

	/**
	 * Kept as the raw text from the reply; nothing here interprets it.
	 */
	@Expose
	private String status;
	@Expose
	private Integer count;
	@Expose
	private Integer pageIndex;
	/**
	 * Boxed, so it is null when the reply leaves the key out, and unboxing it unchecked throws.
	 */
	@Expose
	private Boolean hasMore;
	/**
	 * A reply without this key keeps the empty list made here; an explicit setter call may still
	 * replace it with null.
	 */
	@Expose
	private List<Position> positions = new ArrayList<Position>();
	@Expose
	private List<PlayerList> playerList = new ArrayList<PlayerList>();

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Boolean getHasMore() {
		return hasMore;
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}

	public List<Position> getPositions() {
		return positions;
	}

	public void setPositions(List<Position> positions) {
		this.positions = positions;
	}

	public List<PlayerList> getPlayerList() {
		return playerList;
	}

	public void setPlayerList(List<PlayerList> playerList) {
		this.playerList = playerList;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Lists compare element by element through each element's equals, so the order of players and
	 * positions matters.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
