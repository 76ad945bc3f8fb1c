/*
 * Holds one nullable Boolean success flag read by Gson, with hashCode and equals written against
 * that field alone.
 */
package com.mivitia.models.playerprofile;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a player profile's "evaluatableStatus" object.
 */
public class EvaluatableStatus {

    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts from 17, multiplies by 37 and adds the flag's hash: null gives 629, TRUE gives
        // 629 + 1231 = 1860, and FALSE gives 629 + 1237 = 1866.
        return new HashCodeBuilder().append(success).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof EvaluatableStatus) == false) {
            return false;
        }
        EvaluatableStatus rhs = ((EvaluatableStatus) other);
        // A null flag equals only another null, so null, true and false are three distinct states.
        return new EqualsBuilder().append(success, rhs.success).isEquals();
    }

}
