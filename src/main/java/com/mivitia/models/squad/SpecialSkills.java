/*
 * Carries eight integer skill values that Gson reads from JSON into the exposed fields, with a
 * getter and setter for each and reflection-based equality, hashing and text form.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Unlike the other models here, it has no chaining with-methods, so values are set one call at a
 * time.
 */
public class SpecialSkills {

    /**
     * Gson uses field names as JSON keys unless a naming policy is set, so renaming one of these
     * snake_case fields changes which key fills it.
     */
    @Expose
    private int bad_temper;
    /**
     * Primitive ints cannot be null, so a key missing from the JSON leaves the value at 0, the
     * same as an explicit 0.
     */
    @Expose
    private int fragile;
    @Expose
    private int heart;
    @Expose
    private int intelligent;
    @Expose
    private int one_on_one;
    @Expose
    private int quick;
    @Expose
    private int talking;
    @Expose
    private int technical;

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getOne_on_one() {
        return one_on_one;
    }

    public void setOne_on_one(int one_on_one) {
        this.one_on_one = one_on_one;
    }

    public int getIntelligent() {
        return intelligent;
    }

    public void setIntelligent(int intelligent) {
        this.intelligent = intelligent;
    }

    public int getFragile() {
        return fragile;
    }

    public void setFragile(int fragile) {
        this.fragile = fragile;
    }

    public int getTalking() {
        return talking;
    }

    public void setTalking(int talking) {
        this.talking = talking;
    }

    public int getBad_temper() {
        return bad_temper;
    }

    public void setBad_temper(int bad_temper) {
        this.bad_temper = bad_temper;
    }

    public int getTechnical() {
        return technical;
    }

    public void setTechnical(int technical) {
        this.technical = technical;
    }

    public int getQuick() {
        return quick;
    }

    public void setQuick(int quick) {
        this.quick = quick;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses every field, so changing any skill value through a setter changes the hash code.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when all eight values match; a null argument or an object
        // of an unrelated class gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
