/*
 * Holds a small team record: a numeric id, a name, a league id and three base-URL strings. Each
 * field is exposed to Gson and each accessor pair reads or replaces one field with no validation.
 * equals and hashCode compare the same six fields in the same order, so equal records always hash
 * alike.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class BuyTeam {

    /**
     * Boxed Integer, so it stays null until set or parsed; equals treats a null id as different
     * from any number.
     */
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
    /**
     * The three URL fields are stored exactly as given; nothing here joins them with a path or
     * checks their format.
     */
    @Expose
    private String logoBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private String kitAwayBaseUrl;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * 
     * @param leagueId
     *     The leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * 
     * @return
     *     The logoBaseUrl
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * 
     * @param logoBaseUrl
     *     The logoBaseUrl
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    /**
     * 
     * @return
     *     The kitHomeBaseUrl
     */
    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    /**
     * 
     * @param kitHomeBaseUrl
     *     The kitHomeBaseUrl
     */
    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    /**
     * 
     * @return
     *     The kitAwayBaseUrl
     */
    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    /**
     * 
     * @param kitAwayBaseUrl
     *     The kitAwayBaseUrl
     */
    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    @Override
    public String toString() {
        // Reflection prints the class name, identity hash and all six fields as name=value pairs.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Integers hash to their own value, so with id 5 the first step gives 17 × 37 + 5 = 634;
        // each later field multiplies by 37 and adds its hash, or adds nothing when null.
        return new HashCodeBuilder().append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal without looking at fields.
        if (other == this) {
            return true;
        }
        // Null and objects of other types fail instanceof and return false.
        if ((other instanceof BuyTeam) == false) {
            return false;
        }
        BuyTeam rhs = ((BuyTeam) other);
        // Fields are compared in order and the first mismatch decides; two null values count as
        // equal, a null and a non-null as unequal, and strings compare by content, so URLs
        // differing only in case are unequal.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
