/*
 * Carries the same kind of filter criteria as Filter, but with a single Position instead of a
 * list, no position type id and no chaining methods. Fields are Gson @Expose and nullable, and
 * callers use plain getters and setters. equals and hashCode name the twelve fields one by one, in
 * the same order, instead of using reflection. A new field must therefore be appended to both
 * methods, or equality and hashing ignore it; toString still uses reflection and includes any
 * field.
 */
package com.mivitia.models.transfer.filter;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TransferFilterInfo {

    /**
     * A single nested Position, which equals and hashCode handle through Position's own equals and
     * hashCode.
     */
    @Expose
    private Position position;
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
    @Expose
    private Boolean noSpecialSkills;
    /**
     * Starts empty. setSpecialSkills stores the caller's list reference, so later changes to that
     * list show up here and alter the hash.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    @Expose
    private Integer orderBy;
    @Expose
    private Boolean orderByDescending;
    @Expose
    private Integer pageIndex;

    /**
     * 
     * @return The position
     */
    public Position getPosition() {
        return position;
    }

    /**
     * 
     * @param position The Position
     */
    public void setPosition(Position position) {
        this.position = position;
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17, and each append multiplies the running total by 37 and
        // adds the field's hash; a null field adds nothing. Integer hashes to its own value, so
        // two instances that differ only in minAge, 18 against 19, differ by 37^10 (wrapped to
        // int). minAge is the second of twelve appends and is followed by ten more
        // multiplications.
        return new HashCodeBuilder().append(position).append(minAge).append(maxAge).append(minSkill).append(maxSkill).append(minPrice).append(maxPrice).append(noSpecialSkills).append(specialSkills).append(orderBy).append(orderByDescending).append(pageIndex).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut returns at once when the same instance is passed, without
        // comparing any field.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so null is rejected here without a separate check. It is
        // true for subclasses as well.
        if ((other instanceof TransferFilterInfo) == false) {
            return false;
        }
        TransferFilterInfo rhs = ((TransferFilterInfo) other);
        // EqualsBuilder stops comparing once one pair differs. A pair is equal when both sides are
        // null, or when left.equals(right) holds, so the specialSkills lists must hold equal
        // elements in the same order.
        return new EqualsBuilder().append(position, rhs.position).append(minAge, rhs.minAge).append(maxAge, rhs.maxAge).append(minSkill, rhs.minSkill).append(maxSkill, rhs.maxSkill).append(minPrice, rhs.minPrice).append(maxPrice, rhs.maxPrice).append(noSpecialSkills, rhs.noSpecialSkills).append(specialSkills, rhs.specialSkills).append(orderBy, rhs.orderBy).append(orderByDescending, rhs.orderByDescending).append(pageIndex, rhs.pageIndex).isEquals();
    }

}
