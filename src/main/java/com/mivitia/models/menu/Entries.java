/*
 * Binds a JSON object whose keys are numeric strings to eighteen Integer fields, one per listed
 * key. Gson fills the fields by reflection, and callers read them through get-methods named after
 * the key digits. Keys outside the listed set are dropped on reading, and equals, hashCode and
 * toString reflect over all eighteen fields.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Entries {

    @Expose
    @SerializedName("0")
    private Integer _0;
    @Expose
    @SerializedName("100")
    private Integer _100;
    @Expose
    @SerializedName("200")
    private Integer _200;
    @Expose
    @SerializedName("220")
    private Integer _220;
    @Expose
    @SerializedName("300")
    private Integer _300;
    @Expose
    @SerializedName("310")
    private Integer _310;
    @Expose
    @SerializedName("400")
    private Integer _400;
    @Expose
    @SerializedName("500")
    private Integer _500;
    @Expose
    @SerializedName("600")
    private Integer _600;
    @Expose
    @SerializedName("700")
    private Integer _700;
    @Expose
    @SerializedName("800")
    private Integer _800;
    @Expose
    @SerializedName("810")
    private Integer _810;
    @Expose
    @SerializedName("820")
    private Integer _820;
    @Expose
    @SerializedName("900")
    private Integer _900;
    /**
     * Keys are matched as exact strings, not as numbers. "1400" reaches this field, while "01400"
     * or "1400.0" would match nothing.
     */
    @Expose
    @SerializedName("1400")
    private Integer _1400;
    @Expose
    @SerializedName("1410")
    private Integer _1410;
    @Expose
    @SerializedName("1500")
    private Integer _1500;
    @Expose
    @SerializedName("1510")
    private Integer _1510;

    /**
     * @return     The _0
     */
    public Integer get0() {
        // Null here means key "0" was absent. That differs from the key being present with value
        // 0, so unboxing without a null check can throw.
        return _0;
    }

    /**
     * @param _0
     *     The 0
     */
    public void set0(Integer _0) {
        this._0 = _0;
    }

    /**
     * Changes and returns this same instance. new Entries().with0(1).with100(2) leaves both values
     * on the one object.
     */
    public Entries with0(Integer _0) {
        this._0 = _0;
        return this;
    }

    /**
     * @return     The _100
     */
    public Integer get100() {
        return _100;
    }

    /**
     * @param _100
     *     The 100
     */
    public void set100(Integer _100) {
        this._100 = _100;
    }

    public Entries with100(Integer _100) {
        this._100 = _100;
        return this;
    }

    /**
     * @return     The _200
     */
    public Integer get200() {
        return _200;
    }

    /**
     * @param _200
     *     The 200
     */
    public void set200(Integer _200) {
        this._200 = _200;
    }

    public Entries with200(Integer _200) {
        this._200 = _200;
        return this;
    }

    /**
     * @return     The _220
     */
    public Integer get220() {
        return _220;
    }

    /**
     * @param _220
     *     The 220
     */
    public void set220(Integer _220) {
        this._220 = _220;
    }

    public Entries with220(Integer _220) {
        this._220 = _220;
        return this;
    }

    /**
     * @return     The _300
     */
    public Integer get300() {
        return _300;
    }

    /**
     * @param _300
     *     The 300
     */
    public void set300(Integer _300) {
        this._300 = _300;
    }

    public Entries with300(Integer _300) {
        this._300 = _300;
        return this;
    }

    /**
     * @return     The _310
     */
    public Integer get310() {
        return _310;
    }

    /**
     * @param _310
     *     The 310
     */
    public void set310(Integer _310) {
        this._310 = _310;
    }

    public Entries with310(Integer _310) {
        this._310 = _310;
        return this;
    }

    /**
     * @return     The _400
     */
    public Integer get400() {
        return _400;
    }

    /**
     * @param _400
     *     The 400
     */
    public void set400(Integer _400) {
        this._400 = _400;
    }

    public Entries with400(Integer _400) {
        this._400 = _400;
        return this;
    }

    /**
     * @return     The _500
     */
    public Integer get500() {
        return _500;
    }

    /**
     * @param _500
     *     The 500
     */
    public void set500(Integer _500) {
        this._500 = _500;
    }

    public Entries with500(Integer _500) {
        this._500 = _500;
        return this;
    }

    /**
     * @return     The _600
     */
    public Integer get600() {
        return _600;
    }

    /**
     * @param _600
     *     The 600
     */
    public void set600(Integer _600) {
        this._600 = _600;
    }

    public Entries with600(Integer _600) {
        this._600 = _600;
        return this;
    }

    /**
     * @return     The _700
     */
    public Integer get700() {
        return _700;
    }

    /**
     * @param _700
     *     The 700
     */
    public void set700(Integer _700) {
        this._700 = _700;
    }

    public Entries with700(Integer _700) {
        this._700 = _700;
        return this;
    }

    /**
     * @return     The _800
     */
    public Integer get800() {
        return _800;
    }

    /**
     * @param _800
     *     The 800
     */
    public void set800(Integer _800) {
        this._800 = _800;
    }

    public Entries with800(Integer _800) {
        this._800 = _800;
        return this;
    }

    /**
     * @return     The _810
     */
    public Integer get810() {
        return _810;
    }

    /**
     * @param _810
     *     The 810
     */
    public void set810(Integer _810) {
        this._810 = _810;
    }

    public Entries with810(Integer _810) {
        this._810 = _810;
        return this;
    }

    /**
     * @return     The _820
     */
    public Integer get820() {
        return _820;
    }

    /**
     * @param _820
     *     The 820
     */
    public void set820(Integer _820) {
        this._820 = _820;
    }

    public Entries with820(Integer _820) {
        this._820 = _820;
        return this;
    }

    /**
     * @return     The _900
     */
    public Integer get900() {
        return _900;
    }

    /**
     * @param _900
     *     The 900
     */
    public void set900(Integer _900) {
        this._900 = _900;
    }

    public Entries with900(Integer _900) {
        this._900 = _900;
        return this;
    }

    /**
     * @return     The _1400
     */
    public Integer get1400() {
        return _1400;
    }

    /**
     * @param _1400
     *     The 1400
     */
    public void set1400(Integer _1400) {
        // Plain assignment with no range check; any Integer, including null, is stored as given
        // and written back out by Gson.
        this._1400 = _1400;
    }

    /**
     * @return     The _1410
     */
    public Integer get1410() {
        return _1410;
    }

    /**
     * @param _1410
     *     The 1410
     */
    public void set1410(Integer _1410) {
        this._1410 = _1410;
    }

    /**
     * @return     The _1500
     */
    public Integer get1500() {
        return _1500;
    }

    /**
     * @param _1500
     *     The 1500
     */
    public void set1500(Integer _1500) {
        this._1500 = _1500;
    }

    /**
     * @return     The _1510
     */
    public Integer get1510() {
        return _1510;
    }

    /**
     * @param _1510
     *     The 1510
     */
    public void set1510(Integer _1510) {
        this._1510 = _1510;
    }

    @Override
    public String toString() {
        // Lists fields by their Java names such as _100, not the JSON keys, so log output shows
        // the underscore form.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Every one of the eighteen fields feeds the hash. Mutating any of them while the object
        // is a map key or set member makes later lookups miss it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two Entries are equal only when all eighteen fields match pairwise, with null equal to
        // null. Against null or another class the result is false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
