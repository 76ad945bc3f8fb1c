package com.mivitia.models.statusinfo;

import com.google.gson.annotations.Expose;

/**
 * Adds sponsor account values to the fields of StatusInfo. All are boxed and stay null when the
 * JSON omits them. nextDate stays an unparsed string.
 */
public class SponsorInfo extends StatusInfo {

	@Expose
	private Integer econ;
	@Expose
	private Integer accountSize;
	@Expose
	private Integer type;
	@Expose
	private String nextDate;
	@Expose
	private Integer maxEcon;
	
	/**
	 * 
	 * @return
	 *  The econ
	 */
	public Integer getEcon() {
	return econ;
	}
	
	/**
	 * 
	 * @param econ
	 *  The econ
	 */
	public void setEcon(Integer econ) {
	this.econ = econ;
	}
		
	/**
	 * 
	 * @return
	 *  The accountSize
	 */
	public Integer getAccountSize() {
	return accountSize;
	}
	
	/**
	 * 
	 * @param accountSize
	 *  The accountSize
	 */
	public void setAccountSize(Integer accountSize) {
	this.accountSize = accountSize;
	}
	
	/**
	 * 
	 * @return
	 *  The type
	 */
	public Integer getType() {
	return type;
	}
	
	/**
	 * 
	 * @param type
	 *  The type
	 */
	public void setType(Integer type) {
	this.type = type;
	}

	
	/**
	 * 
	 * @return
	 *  The nextDate
	 */
	public String getNextDate() {
	return nextDate;
	}
	
	/**
	 * 
	 * @param nextDate
	 *  The nextDate
	 */
	public void setNextDate(String nextDate) {
	this.nextDate = nextDate;
	}
	
	/**
	 * 
	 * @return
	 *  The maxEcon
	 */
	public Integer getMaxEcon() {
	return maxEcon;
	}
	
	/**
	 * 
	 * @param maxEcon
	 *  The maxEcon
	 */
	public void setMaxEcon(Integer maxEcon) {
	this.maxEcon = maxEcon;
	}

}
