/*
 * Models a chat conversation as Gson maps it: the other user or group, an author, a creation time,
 * a single message and a message list, plus unread and paging values. The same shape is read for
 * several payload kinds, so code reading it must treat every non-list field as possibly null.
 * equals and hashCode compare all of them.
 */
package com.mivitia.models.chat;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a chat conversation (with a user or a group), also used for update and activity
 * payloads.
 */
public class Conversation {

    /**
     * user and group are separate fields of different types, and nothing here forces exactly one
     * of them to be set.
     */
    @Expose
    private User user;
    @Expose
    private Group group;
    @Expose
    private User author;
    @Expose
    private String created;
    /**
     * A single message kept apart from the messages list; equals compares both.
     */
    @Expose
    private Message message;
    /**
     * Starts empty so a payload without the key still gives a usable list. getMessages returns
     * this list itself, so appending through it changes equality and hash.
     */
    @Expose
    private List<Message> messages = new ArrayList<Message>();
    @Expose
    private Integer unreadMessages;
    /**
     * Unboxing a null hasMoreMessages or a null unreadMessages into a primitive throws
     * NullPointerException.
     */
    @Expose
    private Boolean hasMoreMessages;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Integer getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(Integer unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public Boolean getHasMoreMessages() {
        return hasMoreMessages;
    }

    public void setHasMoreMessages(Boolean hasMoreMessages) {
        this.hasMoreMessages = hasMoreMessages;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the full message list, so hashing a long conversation touches every message.
        return new HashCodeBuilder().append(user).append(group).append(author).append(created).append(message).append(messages).append(unreadMessages).append(hasMoreMessages).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Conversation) == false) {
            return false;
        }
        Conversation rhs = ((Conversation) other);
        return new EqualsBuilder().append(user, rhs.user).append(group, rhs.group).append(author, rhs.author).append(created, rhs.created).append(message, rhs.message).append(messages, rhs.messages).append(unreadMessages, rhs.unreadMessages).append(hasMoreMessages, rhs.hasMoreMessages).isEquals();
    }

}
