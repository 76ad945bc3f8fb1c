/*
 * Mutable holder for eight column header labels, each bound by Gson to an upper-case JSON key
 * through @SerializedName and held as a String. Each label has a getter, setter and chaining
 * with-method over its field, and toString, hashCode and equals are computed by reflection over
 * all eight fields.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Headers {

    /**
     * The Java name only lower-cases the first letter of the key; binding relies on the annotation
     * string, so editing "TEAM" changes which JSON key fills this field.
     */
    @Expose
    @SerializedName("TEAM")
    private String tEAM;
    @Expose
    @SerializedName("GP")
    private String gP;
    @Expose
    @SerializedName("W")
    private String w;
    @Expose
    @SerializedName("D")
    private String d;
    @Expose
    @SerializedName("L")
    private String l;
    /**
     * A hyphen is not allowed in a Java identifier, so the key "GF-GA" is stored in gF_GA and
     * reached through getGF_GA and setGF_GA.
     */
    @Expose
    @SerializedName("GF-GA")
    private String gF_GA;
    @Expose
    @SerializedName("GD")
    private String gD;
    @Expose
    @SerializedName("P")
    private String p;

    /**
     * 
     * @return
     *     The tEAM
     */
    public String getTEAM() {
        return tEAM;
    }

    /**
     * 
     * @param tEAM
     *     The TEAM
     */
    public void setTEAM(String tEAM) {
        this.tEAM = tEAM;
    }

    public Headers withTEAM(String tEAM) {
        this.tEAM = tEAM;
        return this;
    }

    /**
     * 
     * @return
     *     The gP
     */
    public String getGP() {
        return gP;
    }

    /**
     * 
     * @param gP
     *     The GP
     */
    public void setGP(String gP) {
        this.gP = gP;
    }

    public Headers withGP(String gP) {
        this.gP = gP;
        return this;
    }

    /**
     * 
     * @return
     *     The w
     */
    public String getW() {
        return w;
    }

    /**
     * 
     * @param w
     *     The W
     */
    public void setW(String w) {
        this.w = w;
    }

    public Headers withW(String w) {
        this.w = w;
        return this;
    }

    /**
     * 
     * @return
     *     The d
     */
    public String getD() {
        return d;
    }

    /**
     * 
     * @param d
     *     The D
     */
    public void setD(String d) {
        this.d = d;
    }

    public Headers withD(String d) {
        this.d = d;
        return this;
    }

    /**
     * 
     * @return
     *     The l
     */
    public String getL() {
        return l;
    }

    /**
     * 
     * @param l
     *     The L
     */
    public void setL(String l) {
        this.l = l;
    }

    public Headers withL(String l) {
        this.l = l;
        return this;
    }

    /**
     * 
     * @return
     *     The gF_GA
     */
    public String getGF_GA() {
        return gF_GA;
    }

    /**
     * 
     * @param gF_GA
     *     The GF-GA
     */
    public void setGF_GA(String gF_GA) {
        this.gF_GA = gF_GA;
    }

    public Headers withGF_GA(String gF_GA) {
        this.gF_GA = gF_GA;
        return this;
    }

    /**
     * 
     * @return
     *     The gD
     */
    public String getGD() {
        return gD;
    }

    /**
     * 
     * @param gD
     *     The GD
     */
    public void setGD(String gD) {
        this.gD = gD;
    }

    public Headers withGD(String gD) {
        this.gD = gD;
        return this;
    }

    /**
     * 
     * @return
     *     The p
     */
    public String getP() {
        return p;
    }

    /**
     * 
     * @param p
     *     The P
     */
    public void setP(String p) {
        this.p = p;
    }

    /**
     * Sets the label on this instance and returns it, so a full header set can be built in one
     * chained expression.
     */
    public Headers withP(String p) {
        this.p = p;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes all eight labels by reflection, so any later setter call changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when all eight labels match, with null labels on both sides counted as equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
