/*
 * Holds one chat message, its id, type, content, creation time and author. It is either filled by
 * Gson or built locally through the three-argument constructor, and equals, hashCode and toString
 * cover all five fields.
 */
package com.mivitia.models.chat;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one chat message.
 */
public class Message {

    /**
     * Integer, so the -1 placeholder and a missing id (null) are distinct values.
     */
    @Expose
    private Integer id;
    @Expose
    private Integer type;
    @Expose
    private String content;
    @Expose
    private String created;
    @Expose
    private User author;

    /**
     * Declaring the three-argument constructor removes Java's implicit default one, so this keeps
     * a no-argument constructor for Gson and plain callers.
     */
    public Message() {
    }

    /**
     * Builds a local message; id -1 marks the "is typing" placeholder row.
     */
    public Message(Integer id, Integer type, String content) {
        this.id = id;
        this.type = type;
        // created and author stay null on messages built this way.
        this.content = content;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(type).append(content).append(created).append(author).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Message) == false) {
            return false;
        }
        Message rhs = ((Message) other);
        // A locally built message and the same message from the server differ whenever created or
        // author differ, since both are compared.
        return new EqualsBuilder().append(id, rhs.id).append(type, rhs.type).append(content, rhs.content).append(created, rhs.created).append(author, rhs.author).isEquals();
    }

}
