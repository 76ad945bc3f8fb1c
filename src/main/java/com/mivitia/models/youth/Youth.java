/*
 * Plain data holder for one youth record, marked with Gson's @Expose so a Gson instance set to
 * skip unannotated fields reads and writes every field here. The three lists start out empty.
 * toString, hashCode and equals are all built by reflection over the fields, so any field added
 * later takes part in them without further code.
 */
package com.mivitia.models.youth;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Youth {

    @Expose
    private Integer investmentId;
    @Expose
    private String lastestTalentText;
    @Expose
    private Integer level;
    @Expose
    private Integer talentTypeId;
    /**
     * Initialised to an empty list so the getter returns a usable list even when no setter has
     * run, unless a setter later stores null.
     */
    @Expose
    private List<TalentType> talentTypes = new ArrayList<TalentType>();
    @Expose
    private List<InvestmentLevel> investmentLevels = new ArrayList<InvestmentLevel>();
    @Expose
    private List<Youth_> youths = new ArrayList<Youth_>();

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * 
     * @return
     *     The investmentId
     */
    public Integer getInvestmentId() {
        return investmentId;
    }

    /**
     * 
     * @param investmentId
     *     The investmentId
     */
    public void setInvestmentId(Integer investmentId) {
        this.investmentId = investmentId;
    }

    /**
     * 
     * @return
     *     The lastestTalentText
     */
    public String getLastestTalentText() {
        return lastestTalentText;
    }

    /**
     * 
     * @param lastestTalentText
     *     The lastestTalentText
     */
    public void setLastestTalentText(String lastestTalentText) {
        this.lastestTalentText = lastestTalentText;
    }

    /**
     * 
     * @return
     *     The talentTypeId
     */
    public Integer getTalentTypeId() {
        return talentTypeId;
    }

    /**
     * 
     * @param talentTypeId
     *     The talentTypeId
     */
    public void setTalentTypeId(Integer talentTypeId) {
        this.talentTypeId = talentTypeId;
    }

    /**
     * 
     * @return
     *     The talentTypes
     */
    public List<TalentType> getTalentTypes() {
        return talentTypes;
    }

    /**
     * 
     * @param talentTypes
     *     The talentTypes
     */
    public void setTalentTypes(List<TalentType> talentTypes) {
        // Keeps the caller's list itself rather than a copy, so later changes made through either
        // reference are seen by both.
        this.talentTypes = talentTypes;
    }

    /**
     * 
     * @return
     *     The investmentLevels
     */
    public List<InvestmentLevel> getInvestmentLevels() {
        return investmentLevels;
    }

    /**
     * 
     * @param investmentLevels
     *     The investmentLevels
     */
    public void setInvestmentLevels(List<InvestmentLevel> investmentLevels) {
        this.investmentLevels = investmentLevels;
    }

    /**
     * 
     * @return
     *     The youths
     */
    public List<Youth_> getYouths() {
        return youths;
    }

    /**
     * 
     * @param youths
     *     The youths
     */
    public void setYouths(List<Youth_> youths) {
        this.youths = youths;
    }


    @Override
    public String toString() {
        // Reflection prints every field, including the full contents of the three lists.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash is derived from the current field values, so changing any field after the
        // object is put in a hash-based collection changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all non-static, non-transient fields by reflection, lists included through
        // their own equals.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
