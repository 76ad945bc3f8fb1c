/*
 * Describes a chat user by id, names, avatar and online flag, compared across all five fields by
 * equals and hashCode.
 */
package com.mivitia.models.chat;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a chat user (conversation user, message author, userStateDidChange payload).
 */
public class User {

    @Expose
    private Integer id;
    @Expose
    private String username;
    @Expose
    private String displayName;
    @Expose
    private String avatar;
    /**
     * Boolean, not boolean, so it is null when the JSON gives no value. if (getOnline()) then
     * throws NullPointerException; Boolean.TRUE.equals(getOnline()) does not.
     */
    @Expose
    private Boolean online;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Changes whenever online flips, so a User used as a HashMap key must not be updated in
        // place.
        return new HashCodeBuilder().append(id).append(username).append(displayName).append(avatar).append(online).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof User) == false) {
            return false;
        }
        User rhs = ((User) other);
        // Equality includes online and avatar, so the same user before and after an online change
        // compares unequal. Match on id when identity is what counts.
        return new EqualsBuilder().append(id, rhs.id).append(username, rhs.username).append(displayName, rhs.displayName).append(avatar, rhs.avatar).append(online, rhs.online).isEquals();
    }

}
