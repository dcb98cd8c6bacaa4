/*
 * Room entity for one chat message row, a bean whose getters and setters Room uses for each
 * column. RoomChatMsgDao writes the server-side fields through updateByMessageUniqueID and uses id
 * and messageDateFromServer to order, filter and page the rows.
 */
package com.dordazo.socket.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message of a topic. A message is stored locally first (messageId is the local unique
 * id) and gets the server's id, status and date once the server has it.
 */
@Entity(tableName = "RoomChatMsgTable")
public class RoomChatMsgTable {
    /**
     * Assigned by SQLite on insert when left at 0. It also breaks ties in every DAO ordering, so
     * it follows the order in which rows were stored.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The local id that updateByMessageUniqueID looks up, together with topicId.
     */
    private String messageId;
    /**
     * getChatMessageByServerId searches by this field together with senderId.
     */
    private String serverMessageId;
    private String topicId;
    private String message;
    private int messageType;
    private String senderId;
    private String senderName;
    private String messageDate;
    /**
     * None of the RoomChatMsgDao queries sort or filter on this number; they use
     * messageDateFromServer instead.
     */
    private long messageTimeStamp;
    /**
     * Every DAO ordering, date filter and page compares this field as text, so its format must
     * sort in time order.
     */
    private String messageDateFromServer;
    private String tempId;
    private int messageStatus;
    private String from_un;
    private String to_un;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(String serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public long getMessageTimeStamp() {
        return messageTimeStamp;
    }

    public void setMessageTimeStamp(long messageTimeStamp) {
        this.messageTimeStamp = messageTimeStamp;
    }

    public String getMessageDateFromServer() {
        return messageDateFromServer;
    }

    public void setMessageDateFromServer(String messageDateFromServer) {
        this.messageDateFromServer = messageDateFromServer;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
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
}
