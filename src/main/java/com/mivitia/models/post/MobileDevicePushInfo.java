/*
 * Holds a device token and two integer values for one mobile device, for Gson to turn into or out
 * of JSON. hashCode and equals are written by hand over exactly these three fields. A new field
 * must be appended to both for equal objects to keep hashing alike.
 */
package com.mivitia.models.post;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class MobileDevicePushInfo {

    @Expose
    private String deviceToken;
    @Expose
    private Integer timeDifference;
    @Expose
    private Integer type;

    /**
     * 
     * @return
     *     The deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * 
     * @param deviceToken
     *     The deviceToken
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    
    /**
     * 
     * @return
     *     The timeDifference
     */
    public Integer getTimeDifference() {
        return timeDifference;
    }

    /**
     * 
     * @param timeDifference
     *     The timeDifference
     */
    public void setTimeDifference(Integer timeDifference) {
        this.timeDifference = timeDifference;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts at seed 17; each field multiplies the total by 37 and adds its hash, or adds
        // nothing when null. With all three fields null the result is 17 times 37 cubed = 861101.
        return new HashCodeBuilder()
                .append(deviceToken)
                .append(timeDifference)
                .append(type)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null and objects of any other class fail instanceof and return false. Two instances with
        // the same token but a different type or timeDifference compare unequal.
        if ((other instanceof MobileDevicePushInfo) == false) {
            return false;
        }
        MobileDevicePushInfo rhs = ((MobileDevicePushInfo) other);
        return new EqualsBuilder()
                .append(deviceToken, rhs.deviceToken)
                .append(timeDifference, rhs.timeDifference)
                .append(type, rhs.type)
                .isEquals();
    }

}
