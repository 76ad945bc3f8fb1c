/*
 * Holds four optional role flags for a player, which Gson reads and writes through @Expose fields,
 * with a getter, a setter and a chaining with-method for each flag. Each flag is a Boolean, so
 * null for an absent key stays distinct from false.
 */
package com.mivitia.models.statusinfo;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

		@Expose
		private Boolean captain;
		@Expose
		private Boolean freeKicker;
		@Expose
		private Boolean penaltyTaker;
		@Expose
		private Boolean playMaker;
		
		/**
		 * 
		 * @return
		 *  The captain
		 */
		public Boolean getCaptain() {
		// Unboxing a null result in a condition throws NullPointerException, whereas
		// Boolean.TRUE.equals(getCaptain()) treats null as false.
		return captain;
		}
		
		/**
		 * 
		 * @param captain
		 *  The captain
		 */
		public void setCaptain(Boolean captain) {
		this.captain = captain;
		}

		/**
		 * Returns this, so new Roles().withCaptain(true).withPenaltyTaker(false) sets both flags
		 * on one object and leaves the other two null.
		 */
		public Roles withCaptain(Boolean captain) {
		this.captain = captain;
		return this;
		}
		
		/**
		 * 
		 * @return
		 *  The freeKicker
		 */
		public Boolean getFreeKicker() {
		return freeKicker;
		}
		
		/**
		 * 
		 * @param freeKicker
		 *  The freeKicker
		 */
		public void setFreeKicker(Boolean freeKicker) {
		this.freeKicker = freeKicker;
		}

		public Roles withFreeKicker(Boolean freeKicker) {
		this.freeKicker = freeKicker;
		return this;
		}
		
		/**
		 * 
		 * @return
		 *  The penaltyTaker
		 */
		public Boolean getPenaltyTaker() {
		return penaltyTaker;
		}
		
		/**
		 * 
		 * @param penaltyTaker
		 *  The penaltyTaker
		 */
		public void setPenaltyTaker(Boolean penaltyTaker) {
		this.penaltyTaker = penaltyTaker;
		}

		public Roles withPenaltyTaker(Boolean penaltyTaker) {
		this.penaltyTaker = penaltyTaker;
		return this;
		}
		
		/**
		 * 
		 * @return
		 *  The playMaker
		 */
		public Boolean getPlayMaker() {
		return playMaker;
		}
		
		/**
		 * 
		 * @param playMaker
		 *  The playMaker
		 */
		public void setPlayMaker(Boolean playMaker) {
		this.playMaker = playMaker;
		}

		public Roles withPlayMaker(Boolean playMaker) {
		this.playMaker = playMaker;
		return this;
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
		 * Compares all four flags by reflection, so a Roles with captain null is not equal to one
		 * with captain false.
		 */
		@Override
		public boolean equals(Object other) {
			return EqualsBuilder.reflectionEquals(this, other);
		}
}
