/*
 * Holds one press item as Gson reads it: id, title, content, a date string, the posting team,
 * counters and the list of comments. Equality and hashing cover every field, including the nested
 * Team and each Comment. Two reads of the same item therefore differ once a comment or the kudos
 * count changes.
 */
package com.mivitia.models.press;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one press article with its team, kudos and comments. A new article posts only title
 * and content.
 */
public class Pres {

	@Expose
	private Integer newsId;
	@Expose
	private String title;
	@Expose
	private String content;
	@Expose
	private String newsDate;
	@Expose
	private Team team;
	/**
	 * Read as a separate field; nothing here keeps it in step with comments.size().
	 */
	@Expose
	private Integer numberOfComments;
	@Expose
	private Integer kudosCount;
	/**
	 * This is a Boolean wrapper that is null when the key is absent, so test it with
	 * Boolean.TRUE.equals rather than unboxing it.
	 */
	@Expose
	private Boolean kudosAvailable;
	/**
	 * Starts empty so that an item without a comments key still yields a usable list.
	 */
	@Expose
	private List<Comment> comments = new ArrayList<Comment>();

	public Integer getNewsId() {
		return newsId;
	}

	public void setNewsId(Integer newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNewsDate() {
		return newsDate;
	}

	public void setNewsDate(String newsDate) {
		this.newsDate = newsDate;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	public Integer getNumberOfComments() {
		return numberOfComments;
	}

	public void setNumberOfComments(Integer numberOfComments) {
		this.numberOfComments = numberOfComments;
	}

	public Integer getKudosCount() {
		return kudosCount;
	}

	public void setKudosCount(Integer kudosCount) {
		this.kudosCount = kudosCount;
	}

	public Boolean getKudosAvailable() {
		return kudosAvailable;
	}

	public void setKudosAvailable(Boolean kudosAvailable) {
		this.kudosAvailable = kudosAvailable;
	}

	/**
	 * Returns the held list itself, so changes made by the caller alter this item's equals and
	 * hashCode.
	 */
	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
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
		// Deep comparison: each Comment, and its Manager, is compared through their own
		// reflection-based equals.
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
