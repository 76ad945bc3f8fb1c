/*
 * Maps one JSON object whose keys are bracketed tags such as "[CUP]" or "[TEAM1]" onto typed
 * fields, one per tag, so Gson can fill whichever tags an entry carries and leave the rest null.
 * Sixteen of the fields have a getter, a setter and a with-method that sets the field and returns
 * this, so calls can be chained while building an instance. The fields _00 and PRESS have only a
 * getter and a setter. toString, hashCode and equals all work by reflection over the fields, so
 * they stay in step automatically when fields are added or removed.
 */
package com.mivitia.models.log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data {

    @SerializedName("[CUP]")
    @Expose
    private CUP cUP;
    @SerializedName("[DATE]")
    @Expose
    private DATE dATE;
    @SerializedName("[ECON]")
    @Expose
    private ECON eCON;
    @SerializedName("[EFFECT]")
    @Expose
    private EFFECT eFFECT;
    @SerializedName("[EVENT]")
    @Expose
    private EVENT eVENT;
    @SerializedName("[FACE1]")
    @Expose
    private FACE1 fACE1;
    @SerializedName("[FACE2]")
    @Expose
    private FACE2 fACE2;
    @SerializedName("[GAME]")
    @Expose
    private GAME gAME;
    @SerializedName("[LEAGUE]")
    @Expose
    private LEAGUE lEAGUE;
    @SerializedName("[PLAYER]")
    @Expose
    private PLAYER pLAYER;
    @SerializedName("[PLAYER1]")
    @Expose
    private PLAYER1 pLAYER1;
    @SerializedName("[PLAYER2]")
    @Expose
    private PLAYER2 pLAYER2;
    @SerializedName("[REHABEFFECT]")
    @Expose
    private REHABEFFECT rEHABEFFECT;
    /**
     * The [TEAM] key is bound to the TEAM_ type rather than a type named TEAM; its getter, setter
     * and with-method all use TEAM_.
     */
    @SerializedName("[TEAM]")
    @Expose
    private TEAM_ tEAM;
    @SerializedName("[TEAM1]")
    @Expose
    private TEAM1 tEAM1;
    @SerializedName("[TEAM2]")
    @Expose
    private TEAM2 tEAM2;
    /**
     * The key [00] is bound to the same PLAYER1 type as [PLAYER1], so both fields can hold
     * separate PLAYER1 values read from one entry.
     */
    @SerializedName("[00]")
    @Expose
    private PLAYER1 _00;
    @Expose
    private PRESS PRESS;

    /**
     * 
     * @return
     *     The cUP
     */
    public CUP getCUP() {
        return cUP;
    }

    /**
     * 
     * @param cUP
     *     The [CUP]
     */
    public void setCUP(CUP cUP) {
        this.cUP = cUP;
    }

    /**
     * Assigns like setCUP but returns this, so calls chain. For example, new
     * Data().withCUP(c).withDATE(d) yields one object with both fields set and the others still
     * null. The same pattern repeats for each with-method below.
     */
    public Data withCUP(CUP cUP) {
        this.cUP = cUP;
        return this;
    }

    /**
     * 
     * @return
     *     The dATE
     */
    public DATE getDATE() {
        return dATE;
    }

    /**
     * 
     * @param dATE
     *     The [DATE]
     */
    public void setDATE(DATE dATE) {
        this.dATE = dATE;
    }

    public Data withDATE(DATE dATE) {
        this.dATE = dATE;
        return this;
    }

    /**
     * 
     * @return
     *     The eCON
     */
    public ECON getECON() {
        return eCON;
    }

    /**
     * 
     * @param eCON
     *     The [ECON]
     */
    public void setECON(ECON eCON) {
        this.eCON = eCON;
    }

    public Data withECON(ECON eCON) {
        this.eCON = eCON;
        return this;
    }

    /**
     * 
     * @return
     *     The eFFECT
     */
    public EFFECT getEFFECT() {
        return eFFECT;
    }

    /**
     * 
     * @param eFFECT
     *     The [EFFECT]
     */
    public void setEFFECT(EFFECT eFFECT) {
        this.eFFECT = eFFECT;
    }

    public Data withEFFECT(EFFECT eFFECT) {
        this.eFFECT = eFFECT;
        return this;
    }

    /**
     * 
     * @return
     *     The eVENT
     */
    public EVENT getEVENT() {
        return eVENT;
    }

    /**
     * 
     * @param eVENT
     *     The [EVENT]
     */
    public void setEVENT(EVENT eVENT) {
        this.eVENT = eVENT;
    }

    public Data withEVENT(EVENT eVENT) {
        this.eVENT = eVENT;
        return this;
    }

    /**
     * 
     * @return
     *     The fACE1
     */
    public FACE1 getFACE1() {
        return fACE1;
    }

    /**
     * 
     * @param fACE1
     *     The [FACE1]
     */
    public void setFACE1(FACE1 fACE1) {
        this.fACE1 = fACE1;
    }

    public Data withFACE1(FACE1 fACE1) {
        this.fACE1 = fACE1;
        return this;
    }

    /**
     * 
     * @return
     *     The fACE2
     */
    public FACE2 getFACE2() {
        return fACE2;
    }

    /**
     * 
     * @param fACE2
     *     The [FACE2]
     */
    public void setFACE2(FACE2 fACE2) {
        this.fACE2 = fACE2;
    }

    public Data withFACE2(FACE2 fACE2) {
        this.fACE2 = fACE2;
        return this;
    }

    /**
     * 
     * @return
     *     The gAME
     */
    public GAME getGAME() {
        return gAME;
    }

    /**
     * 
     * @param gAME
     *     The [GAME]
     */
    public void setGAME(GAME gAME) {
        this.gAME = gAME;
    }

    public Data withGAME(GAME gAME) {
        this.gAME = gAME;
        return this;
    }

    /**
     * 
     * @return
     *     The lEAGUE
     */
    public LEAGUE getLEAGUE() {
        return lEAGUE;
    }

    /**
     * 
     * @param lEAGUE
     *     The [LEAGUE]
     */
    public void setLEAGUE(LEAGUE lEAGUE) {
        this.lEAGUE = lEAGUE;
    }

    public Data withLEAGUE(LEAGUE lEAGUE) {
        this.lEAGUE = lEAGUE;
        return this;
    }

    /**
     * 
     * @return
     *     The pLAYER
     */
    public PLAYER getPLAYER() {
        return pLAYER;
    }

    /**
     * 
     * @param pLAYER
     *     The [PLAYER]
     */
    public void setPLAYER(PLAYER pLAYER) {
        this.pLAYER = pLAYER;
    }

    public Data withPLAYER(PLAYER pLAYER) {
        this.pLAYER = pLAYER;
        return this;
    }

    /**
     * 
     * @return
     *     The pLAYER1
     */
    public PLAYER1 getPLAYER1() {
        return pLAYER1;
    }

    /**
     * 
     * @param pLAYER1
     *     The [PLAYER1]
     */
    public void setPLAYER1(PLAYER1 pLAYER1) {
        this.pLAYER1 = pLAYER1;
    }

    public Data withPLAYER1(PLAYER1 pLAYER1) {
        this.pLAYER1 = pLAYER1;
        return this;
    }

    /**
     * 
     * @return
     *     The pLAYER2
     */
    public PLAYER2 getPLAYER2() {
        return pLAYER2;
    }

    /**
     * 
     * @param pLAYER2
     *     The [PLAYER2]
     */
    public void setPLAYER2(PLAYER2 pLAYER2) {
        this.pLAYER2 = pLAYER2;
    }

    public Data withPLAYER2(PLAYER2 pLAYER2) {
        this.pLAYER2 = pLAYER2;
        return this;
    }

    /**
     * 
     * @return
     *     The rEHABEFFECT
     */
    public REHABEFFECT getREHABEFFECT() {
        return rEHABEFFECT;
    }

    /**
     * 
     * @param rEHABEFFECT
     *     The [REHABEFFECT]
     */
    public void setREHABEFFECT(REHABEFFECT rEHABEFFECT) {
        this.rEHABEFFECT = rEHABEFFECT;
    }

    public Data withREHABEFFECT(REHABEFFECT rEHABEFFECT) {
        this.rEHABEFFECT = rEHABEFFECT;
        return this;
    }

    /**
     * 
     * @return
     *     The tEAM
     */
    public TEAM_ getTEAM() {
        return tEAM;
    }

    /**
     * 
     * @param tEAM
     *     The [TEAM]
     */
    public void setTEAM(TEAM_ tEAM) {
        this.tEAM = tEAM;
    }

    public Data withTEAM(TEAM_ tEAM) {
        this.tEAM = tEAM;
        return this;
    }

    /**
     * 
     * @return
     *     The tEAM1
     */
    public TEAM1 getTEAM1() {
        return tEAM1;
    }

    /**
     * 
     * @param tEAM1
     *     The [TEAM1]
     */
    public void setTEAM1(TEAM1 tEAM1) {
        this.tEAM1 = tEAM1;
    }

    public Data withTEAM1(TEAM1 tEAM1) {
        this.tEAM1 = tEAM1;
        return this;
    }

    /**
     * 
     * @return
     *     The tEAM2
     */
    public TEAM2 getTEAM2() {
        return tEAM2;
    }

    /**
     * 
     * @param tEAM2
     *     The [TEAM2]
     */
    public void setTEAM2(TEAM2 tEAM2) {
        this.tEAM2 = tEAM2;
    }

    public Data withTEAM2(TEAM2 tEAM2) {
        this.tEAM2 = tEAM2;
        return this;
    }

    /**
     * 
     * @return
     *     The _00
     */
    public PLAYER1 get_00() {
        // Returns the value read from the [00] key, not the one from [PLAYER1].
        return _00;
    }

    /**
     * 
     * @param _00
     *     The [00]
     */
    public void set_00(PLAYER1 _00) {
        this._00 = _00;
    }

    /**
     * 
     * @return
     *     The PRESS
     */
    public PRESS getPRESS() {
        return PRESS;
    }

    /**
     * 
     * @param PRESS
     *     The PRESS
     */
    public void setPRESS(PRESS PRESS) {
        // The parameter named PRESS shadows the field, so this.PRESS is needed to write the field;
        // a bare PRESS = PRESS would assign the parameter to itself.
        this.PRESS = PRESS;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including those left null for tags absent from the entry.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes all non-static, non-transient fields by reflection, delegating to each nested
        // type's own hashCode; fields left null contribute a fixed value.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same fields by reflection, so two Data objects are equal only when every
        // tag field matches under its own type's equals; a null argument yields false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
