/*
 * Room entity for one chat topic row per institute user. RoomTopicDao's inserts, lookups, updates
 * and deletes all go by the composite key of topicId and instituteUserId. Fields are written
 * through setters, and updateSingleColumn can also set a single column by name; that name equals
 * the field name here, because no annotation renames any column.
 */
package com.dordazo.socket.roomDatabase.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One chat topic as seen by one institute user: the same topic is stored once per user.
 */
@Entity(tableName = "RoomTopicDataTable", primaryKeys = {"topicId", "instituteUserId"})
public class RoomTopicDataTable {
    // Part of the key. Room requires primary-key fields to be non-null, and the empty default
    // keeps a new object valid before setTopicId is called.
    @NonNull
    private String topicId = "";
    // The second part of the key. insertAll ignores a row whose pair already exists, so inserting
    // a fresh copy does not overwrite stored values such as unreadCount.
    @NonNull
    private String instituteUserId = "";
    private String topicName;
    private String topicTimeStamp;
    private String createdByName;
    private String createdById;
    private String lastMessageContent;
    // getDESCAll sorts by this text first and then by topicTimeStamp, so both need a format whose
    // text order follows time. A topic with NULL here sorts last in DESC order.
    private String lastMessageTimeStamp;
    // updateSingleColumn binds its value as text. Because this is an integer column, SQLite
    // converts numeric text such as "3" back to an integer.
    private int unreadCount;
    private int messageType;
    private String from_un;
    private String to_un;
    private int topicCategoryId;
    private int mcount;
    // The topic's members as JSON array text, "" when there are none
    private String topicMemberList;

    @NonNull
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(@NonNull String topicId) {
        this.topicId = topicId;
    }

    @NonNull
    public String getInstituteUserId() {
        return instituteUserId;
    }

    public void setInstituteUserId(@NonNull String instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicTimeStamp() {
        return topicTimeStamp;
    }

    public void setTopicTimeStamp(String topicTimeStamp) {
        this.topicTimeStamp = topicTimeStamp;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedById() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public String getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public void setLastMessageTimeStamp(String lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFrom_un() {
        return from_un;
    }

    public void setFrom_un(String from_un) {
        this.from_un = from_un;
    }

    public String getTo_un() {
        return to_un;
    }

    public void setTo_un(String to_un) {
        this.to_un = to_un;
    }

    public int getTopicCategoryId() {
        return topicCategoryId;
    }

    public void setTopicCategoryId(int topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public int getMcount() {
        return mcount;
    }

    public void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public String getTopicMemberList() {
        return topicMemberList;
    }

    public void setTopicMemberList(String topicMemberList) {
        this.topicMemberList = topicMemberList;
    }
}
