/*
 * Holds a friend's id, name and picture URL together with three boolean flags. All six fields, the
 * flags included, take part in equals and hashCode, so changing a flag on an instance changes both
 * results for it.
 */
package com.mivitia.models.facebook;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A Facebook friend shown in the invite list: id, name, picture and the list's playing, selected
 * and visible flags.
 */
public class FacebookUser {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String imageUrl;
    /**
     * Primitive flags default to false, so a JSON without them reads as not playing, not selected
     * and not visible.
     */
    @Expose
    private boolean playing;
    @Expose
    private boolean selected;
    @Expose
    private boolean visible;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Each boolean adds 0 when true and 1 when false after the running total is multiplied by
        // 37, so two users that differ only in visible have hashes exactly 1 apart.
        return new HashCodeBuilder().append(id).append(name).append(imageUrl).append(playing).append(selected).append(visible).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof FacebookUser) == false) {
            return false;
        }
        FacebookUser rhs = ((FacebookUser) other);
        // The id alone does not decide equality: the same friend with a different selected flag is
        // unequal under equals.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(imageUrl, rhs.imageUrl).append(playing, rhs.playing).append(selected, rhs.selected).append(visible, rhs.visible).isEquals();
    }

}
