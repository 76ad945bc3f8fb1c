/*
 * Holds the result fields of a server reply, which Gson reads and writes through @Expose fields: a
 * date, coin and count values, team and league identifiers, image base URLs, a price, a press item
 * with its comment, and a bet round. Most values, counts and ids included, are kept as Strings, so
 * callers parse them themselves. Each getter, setter or with-method reads or assigns one field,
 * and the with-methods return this for chaining. Equality, hashing and toString work by reflection
 * over the fields.
 */
package com.mivitia.models.statusinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivitia.models.bet.BetRound;
import com.mivitia.models.press.Comment;
import com.mivitia.models.press.Pres;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ResultObjects {

	@SerializedName("DATE")
	@Expose
	private String dATE;

	/**
	 * Gson's String handling also accepts a JSON number here, storing 12 as "12". The value must
	 * be parsed, for example with Integer.parseInt, before any arithmetic.
	 */
	@Expose
	private String xcoins;
	@Expose
	private String user;
	@Expose
	private String activeTeamCount;
	/**
	 * count and activeTeamCount are Strings as well. Integer.parseInt on a null value, left when
	 * the key was absent, throws NumberFormatException.
	 */
	@Expose
	private String count;
	@Expose
	private String boostDate;
	/**
	 * The explicit name press equals the field name, so the JSON key is the same either way. While
	 * the annotation stays, renaming the Java field does not change the key.
	 */
	@SerializedName("press")
	@Expose
	private Pres press;
	@Expose
	private Comment pressComment;
	/**
	 * Unlike the Integer teamId in EvaluatedPlayer, this teamId is a String, so comparing the two
	 * needs a conversion such as Integer.valueOf.
	 */
	@Expose
	private String teamId;
	@Expose
	private String teamShieldBaseUrl;
	@Expose
	private String teamKitBaseUrl;
	@Expose
	private String teamKitHomeBaseUrl;
	@Expose
	private String teamKitAwayBaseUrl;
	@Expose
	private String playerFaceBaseUrl;
	@Expose
	private String playerBodyBaseUrl;
	/**
	 * A Double, so a whole-number JSON value like 5 is stored as 5.0. Equality uses Double.equals,
	 * under which 0.0 and -0.0 differ.
	 */
	@Expose
	private Double price;
	@Expose
	private String days;
	@Expose
	private String signInOrgin;
	@Expose
	private BetRound betRound;
	
	/**
	 * 
	 * @return
	 *  The dATE
	 */
	public String getDATE() {
	return dATE;
	}
	
	/**
	 * 
	 * @param dATE
	 *  The DATE
	 */
	public void setDATE(String dATE) {
	this.dATE = dATE;
	}

	public ResultObjects withDATE(String dATE) {
	this.dATE = dATE;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The xcoins
	 */
	public String getXcoins() {
	return xcoins;
	}
	
	/**
	 * 
	 * @param xcoins
	 *  The xcoins
	 */
	public void setXcoins(String xcoins) {
	this.xcoins = xcoins;
	}

	public ResultObjects withXcoins(String xcoins) {
	this.xcoins = xcoins;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The user
	 */
	public String getUser() {
	return user;
	}
	
	/**
	 * 
	 * @param user
	 *  The user
	 */
	public void setUser(String user) {
	this.user = user;
	}

	public ResultObjects withUser(String user) {
	this.user = user;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The activeTeamCount
	 */
	public String getActiveTeamCount() {
	return activeTeamCount;
	}
	
	/**
	 * 
	 * @param activeTeamCount
	 *  The activeTeamCount
	 */
	public void setActiveTeamCount(String activeTeamCount) {
	this.activeTeamCount = activeTeamCount;
	}

	public ResultObjects withActiveTeamCount(String activeTeamCount) {
	this.activeTeamCount = activeTeamCount;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The count
	 */
	public String getCount() {
	return count;
	}
	
	/**
	 * 
	 * @param count
	 *  The count
	 */
	public void setCount(String count) {
	this.count = count;
	}

	public ResultObjects withCount(String count) {
	this.count = count;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The boostDate
	 */
	public String getBoostDate() {
	return boostDate;
	}
	
	/**
	 * 
	 * @param boostDate
	 *  The boostDate
	 */
	public void setBoostDate(String boostDate) {
	this.boostDate = boostDate;
	}

	public ResultObjects withBoostDate(String boostDate) {
	this.boostDate = boostDate;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The press
	 */
	public Pres getPress() {
	return press;
	}
	
	/**
	 * 
	 * @param press
	 *  The press
	 */
	public void setPress(Pres press) {
	this.press = press;
	}

	public ResultObjects withPress(Pres press) {
	this.press = press;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The pressComment
	 */
	public Comment getPressComment() {
	return pressComment;
	}
	
	/**
	 * 
	 * @param pressComment
	 *  The pressComment
	 */
	public void setPressComment(Comment pressComment) {
	this.pressComment = pressComment;
	}

	public ResultObjects withPressComment(Comment pressComment) {
	this.pressComment = pressComment;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamId
	 */
	public String getTeamId() {
	return teamId;
	}
	
	/**
	 * 
	 * @param teamId
	 *  The teamId
	 */
	public void setTeamId(String teamId) {
	this.teamId = teamId;
	}

	public ResultObjects withTeamId(String teamId) {
	this.teamId = teamId;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamShieldBaseUrl
	 */
	public String getTeamShieldBaseUrl() {
	return teamShieldBaseUrl;
	}
	
	/**
	 * 
	 * @param teamShieldBaseUrl
	 *  The teamShieldBaseUrl
	 */
	public void setTeamShieldBaseUrl(String teamShieldBaseUrl) {
	this.teamShieldBaseUrl = teamShieldBaseUrl;
	}

	public ResultObjects withTeamShieldBaseUrl(String teamShieldBaseUrl) {
	this.teamShieldBaseUrl = teamShieldBaseUrl;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamKitBaseUrl
	 */
	public String getTeamKitBaseUrl() {
	return teamKitBaseUrl;
	}
	
	/**
	 * 
	 * @param teamKitBaseUrl
	 *  The teamKitBaseUrl
	 */
	public void setTeamKitBaseUrl(String teamKitBaseUrl) {
	this.teamKitBaseUrl = teamKitBaseUrl;
	}

	public ResultObjects withTeamKitBaseUrl(String teamKitBaseUrl) {
	this.teamKitBaseUrl = teamKitBaseUrl;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamKitHomeBaseUrl
	 */
	public String getTeamKitHomeBaseUrl() {
	return teamKitHomeBaseUrl;
	}
	
	/**
	 * 
	 * @param teamKitHomeBaseUrl
	 *  The teamKitHomeBaseUrl
	 */
	public void setTeamKitHomeBaseUrl(String teamKitHomeBaseUrl) {
	this.teamKitHomeBaseUrl = teamKitHomeBaseUrl;
	}

	public ResultObjects withTeamKitHomeBaseUrl(String teamKitHomeBaseUrl) {
	this.teamKitHomeBaseUrl = teamKitHomeBaseUrl;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The teamKitAwayBaseUrl
	 */
	public String getTeamKitAwayBaseUrl() {
	return teamKitAwayBaseUrl;
	}
	
	/**
	 * 
	 * @param teamKitAwayBaseUrl
	 *  The teamKitAwayBaseUrl
	 */
	public void setTeamKitAwayBaseUrl(String teamKitAwayBaseUrl) {
	this.teamKitAwayBaseUrl = teamKitAwayBaseUrl;
	}

	public ResultObjects withTeamKitAwayBaseUrl(String teamKitAwayBaseUrl) {
	this.teamKitAwayBaseUrl = teamKitAwayBaseUrl;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The playerFaceBaseUrl
	 */
	public String getPlayerFaceBaseUrl() {
	return playerFaceBaseUrl;
	}
	
	/**
	 * 
	 * @param playerFaceBaseUrl
	 *  The playerFaceBaseUrl
	 */
	public void setPlayerFaceBaseUrl(String playerFaceBaseUrl) {
	this.playerFaceBaseUrl = playerFaceBaseUrl;
	}

	public ResultObjects withPlayerFaceBaseUrl(String playerFaceBaseUrl) {
	this.playerFaceBaseUrl = playerFaceBaseUrl;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The playerBodyBaseUrl
	 */
	public String getPlayerBodyBaseUrl() {
	return playerBodyBaseUrl;
	}
	
	/**
	 * 
	 * @param playerBodyBaseUrl
	 *  The playerBodyBaseUrl
	 */
	public void setPlayerBodyBaseUrl(String playerBodyBaseUrl) {
	this.playerBodyBaseUrl = playerBodyBaseUrl;
	}

	public ResultObjects withPlayerBodyBaseUrl(String playerBodyBaseUrl) {
	this.playerBodyBaseUrl = playerBodyBaseUrl;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The price
	 */
	public Double getPrice() {
	return price;
	}
	
	/**
	 * 
	 * @param price
	 *  The price
	 */
	public void setPrice(Double price) {
	this.price = price;
	}
	
	
	/**
	 * 
	 * @return
	 *  The days
	 */
	public String getDays() {
	return days;
	}
	
	/**
	 * 
	 * @param days
	 *  The days
	 */
	public void setDays(String days) {
	this.days = days;
	}

	public ResultObjects withDays(String days) {
	this.days = days;
	return this;
	}
	
	/**
	 * 
	 * @return
	 *  The signInOrgin
	 */
	public String getSignInOrgin() {
	return signInOrgin;
	}
	
	/**
	 * 
	 * @param signInOrgin
	 *  The signInOrgin
	 */
	public void setSignInOrgin(String signInOrgin) {
	this.signInOrgin = signInOrgin;
	}

	public ResultObjects withSignInOrgin(String signInOrgin) {
	this.signInOrgin = signInOrgin;
	return this;
	}
	
	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	/**
	 * Assigns leagueId and returns this, like the other with-methods.
	 */
	public ResultObjects withLeagueId(String leagueId) {
		this.leagueId = leagueId;
		return this;
	}
	
	/**
	 * Java allows a field to be declared after the methods that use it, and Gson and the
	 * reflection builders pick up leagueId like any other field.
	 */
	@Expose
	private String leagueId;
	/**
	 * 
	 * @return
	 *  The betRound
	 */
	public BetRound getBetRound() {
	return betRound;
	}
	
	/**
	 * 
	 * @param betRound
	 *  The betRound
	 */
	public void setBetRound(BetRound betRound) {
	// Stores the given BetRound reference without copying it, so later changes to that object show
	// through here.
	this.betRound = betRound;
	}

	/**
	 * Prints the class name, an identity hash code and every field=value pair, with nested objects
	 * printed through their own toString.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * Built from all fields, so changing any field after the object is stored as a hash key breaks
	 * later lookups.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Returns false for null or an unrelated class. Otherwise every field must match through
	 * equals, including nested objects and nulls.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
