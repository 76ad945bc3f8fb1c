/*
 * Holds one team record from a game listing as a plain mutable bean that Gson fills field by
 * field, with getters and setters passing values through unchanged. Every field carries @Expose,
 * so a Gson built with excludeFieldsWithoutExposeAnnotation still reads and writes all of them.
 * hashCode and equals name the same six fields in the same order, so a field added later must be
 * appended to both, or equal objects could hash differently.
 */
package com.mivitia.models.gamelist;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTeam {

    /**
     * Wrapper types mean a key missing from the JSON leaves the field null rather than zero, and
     * unboxing such a value into an int throws NullPointerException.
     */
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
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
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and multiplies by 37 before adding each value, with a null
        // adding nothing, so an instance whose six fields are all null hashes to 17 times 37 to
        // the sixth, wrapped to int: 667675993.
        return new HashCodeBuilder().append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The instanceof test is false for null and for a HomeTeam, so the two team classes never
        // compare equal even with identical field values.
        if ((other instanceof AwayTeam) == false) {
            return false;
        }
        AwayTeam rhs = ((AwayTeam) other);
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
