/*
 * Holds the criteria of a transfer search as a Gson-mapped value object: age, skill and price
 * bounds, position and special-skill lists, sort settings, a page index and a position type id.
 * Every field carries @Expose, so a Gson instance set to require that annotation still reads and
 * writes all of them. Callers fill it through setters or the chaining with-methods, which store
 * the given values and list references as they are. Printing, hashing and equality walk the fields
 * by reflection, so a non-transient field added later takes part in them without further code.
 */
package com.mivitia.models.transfer.filter;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Filter {

    /**
     * Starts as an empty mutable list, so a Filter built with its no-argument constructor can be
     * appended to through getPosition() without a null check. setPosition and withPosition replace
     * the reference, and a null passed there makes later getPosition() calls return null.
     */
    @Expose
    private List<Position> position = new ArrayList<Position>();
    /**
     * The bounds are Integer rather than int, so each can stay null and an unset bound is distinct
     * from zero. Gson's default output leaves null fields out. Nothing here checks that a minimum
     * lies below its maximum.
     */
    @Expose
    private Integer minAge;
    @Expose
    private Integer maxAge;
    @Expose
    private Integer minSkill;
    @Expose
    private Integer maxSkill;
    @Expose
    private Integer minPrice;
    @Expose
    private Integer maxPrice;
    /**
     * A Boolean wrapper has three states: null, true and false. Reading it through auto-unboxing
     * throws NullPointerException while it is still null.
     */
    @Expose
    private Boolean noSpecialSkills;
    /**
     * Like position, it begins empty and is stored by reference when replaced, so a caller who
     * later changes the list it passed in also changes this filter.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    @Expose
    private Integer orderBy;
    @Expose
    private Boolean orderByDescending;
    @Expose
    private Integer pageIndex;
    @Expose
    private Integer positionTypeID;

    /**
     * 
     * @return The position
     */
    public List<Position> getPosition() {
        return position;
    }

    /**
     * 
     * @param position The Position
     */
    public void setPosition(List<Position> position) {
        this.position = position;
    }

    /**
     * Returns this same instance rather than a copy, so calls chain: new
     * Filter().withMinAge(18).withMaxAge(25) leaves one object with minAge 18 and maxAge 25.
     */
    public Filter withPosition(List<Position> position) {
        this.position = position;
        return this;
    }

    /**
     * 
     * @return The minAge
     */
    public Integer getMinAge() {
        return minAge;
    }

    /**
     * 
     * @param minAge The MinAge
     */
    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public Filter withMinAge(Integer minAge) {
        this.minAge = minAge;
        return this;
    }

    /**
     * 
     * @return The maxAge
     */
    public Integer getMaxAge() {
        return maxAge;
    }

    /**
     * 
     * @param maxAge The MaxAge
     */
    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public Filter withMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
        return this;
    }

    /**
     * 
     * @return The minSkill
     */
    public Integer getMinSkill() {
        return minSkill;
    }

    /**
     * 
     * @param minSkill The MinSkill
     */
    public void setMinSkill(Integer minSkill) {
        this.minSkill = minSkill;
    }

    public Filter withMinSkill(Integer minSkill) {
        this.minSkill = minSkill;
        return this;
    }

    /**
     * 
     * @return The maxSkill
     */
    public Integer getMaxSkill() {
        return maxSkill;
    }

    /**
     * 
     * @param maxSkill The MaxSkill
     */
    public void setMaxSkill(Integer maxSkill) {
        this.maxSkill = maxSkill;
    }

    public Filter withMaxSkill(Integer maxSkill) {
        this.maxSkill = maxSkill;
        return this;
    }

    /**
     * 
     * @return The minPrice
     */
    public Integer getMinPrice() {
        return minPrice;
    }

    /**
     * 
     * @param minPrice The MinPrice
     */
    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Filter withMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    /**
     * 
     * @return The maxPrice
     */
    public Integer getMaxPrice() {
        return maxPrice;
    }

    /**
     * 
     * @param maxPrice The MaxPrice
     */
    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Filter withMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    /**
     * 
     * @return The noSpecialSkills
     */
    public Boolean getNoSpecialSkills() {
        return noSpecialSkills;
    }

    /**
     * 
     * @param noSpecialSkills The NoSpecialSkills
     */
    public void setNoSpecialSkills(Boolean noSpecialSkills) {
        this.noSpecialSkills = noSpecialSkills;
    }

    public Filter withNoSpecialSkills(Boolean noSpecialSkills) {
        this.noSpecialSkills = noSpecialSkills;
        return this;
    }

    /**
     * 
     * @return The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills The SpecialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    public Filter withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * 
     * @return The orderBy
     */
    public Integer getOrderBy() {
        return orderBy;
    }

    /**
     * 
     * @param orderBy The OrderBy
     */
    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public Filter withOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * 
     * @return The orderByDescending
     */
    public Boolean getOrderByDescending() {
        return orderByDescending;
    }

    /**
     * 
     * @param orderByDescending The OrderByDescending
     */
    public void setOrderByDescending(Boolean orderByDescending) {
        this.orderByDescending = orderByDescending;
    }

    public Filter withOrderByDescending(Boolean orderByDescending) {
        this.orderByDescending = orderByDescending;
        return this;
    }

    /**
     * 
     * @return The pageIndex
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * 
     * @param pageIndex The PageIndex
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Filter withPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    /**
     * 
     * @return The positionTypeID
     */
    public Integer getPositionTypeID() {
        return positionTypeID;
    }

    /**
     * 
     * @param positionTypeID The PositionTypeID
     */
    public void setPositionTypeID(Integer positionTypeID) {
        this.positionTypeID = positionTypeID;
    }

    @Override
    public String toString() {
        // Prints the class name and identity hash, then every field as name=value; nested Position
        // objects appear through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes every non-transient instance field by reflection. Changing any field after the
        // object is placed in a HashSet, or used as a HashMap key, leaves it in the wrong bucket.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same reflected fields that hashCode uses, each through its own equals,
        // which keeps the two consistent. Lists match only with equal elements in the same order,
        // and null always gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
