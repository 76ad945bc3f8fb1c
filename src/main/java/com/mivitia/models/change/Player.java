/*
 * Describes one player's entry in a skill change report: old and new skill, a change percentage, a
 * direction, identity fields, image URLs, preferred position and age. Every field except checked
 * is marked @Expose for Gson. checked is a local flag that equals and hashCode leave out, while
 * toString still includes it through reflection.
 */
package com.mivitia.models.change;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Player {

    @Expose
    private Integer oldSkill;
    @Expose
    private Integer newSkill;
    /**
     * Held as a whole number, so any fractional percentage has to be rounded before it is set.
     */
    @Expose
    private Integer changeProcent;
    @Expose
    private Integer direction;
    @Expose
    private Name name;
    @Expose
    private Integer playerId;
    @Expose
    private String faceImageUrl;
    @Expose
    private String bodyImageUrl;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    @Expose
    private Integer age;
    private boolean checked = false;

    public Integer getOldSkill() {
        return oldSkill;
    }

    public void setOldSkill(Integer oldSkill) {
        this.oldSkill = oldSkill;
    }

    public Integer getNewSkill() {
        return newSkill;
    }

    public void setNewSkill(Integer newSkill) {
        this.newSkill = newSkill;
    }

    public Integer getChangeProcent() {
        return changeProcent;
    }

    public void setChangeProcent(Integer changeProcent) {
        this.changeProcent = changeProcent;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the same ten fields, in the same order, that equals compares, which keeps the
        // hashCode contract. A field added to equals must be added here too.
        return new HashCodeBuilder().append(oldSkill).append(newSkill).append(changeProcent).append(direction).append(name).append(playerId).append(faceImageUrl).append(bodyImageUrl).append(prefPlayPosition).append(age).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and returns false here.
        if ((other instanceof Player) == false) {
            return false;
        }
        Player rhs = ((Player) other);
        return new EqualsBuilder().append(oldSkill, rhs.oldSkill).append(newSkill, rhs.newSkill).append(changeProcent, rhs.changeProcent).append(direction, rhs.direction).append(name, rhs.name).append(playerId, rhs.playerId).append(faceImageUrl, rhs.faceImageUrl).append(bodyImageUrl, rhs.bodyImageUrl).append(prefPlayPosition, rhs.prefPlayPosition).append(age, rhs.age).isEquals();
    }

}
