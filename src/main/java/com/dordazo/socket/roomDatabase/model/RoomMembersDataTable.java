/*
 * Room entity for one member of a chat topic, a bean Room fills through its getters and setters.
 * RoomMembersDao groups these rows by topicId and finds a member by userId.
 */
package com.dordazo.socket.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One member of a chat topic, as sent in a TMLR packet.
 */
@Entity(tableName = "RoomMembersDataTable")
public class RoomMembersDataTable {
    /**
     * A surrogate key generated on insert, so the table itself does not stop the same user being
     * stored twice for one topic.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String topicId;
    private String memberId;
    /**
     * isCheckAdmin and deleteByMemberId match on this field. memberId is not used by any
     * RoomMembersDao query.
     */
    private String userId;
    private String userName;
    private String profilePic;
    private String createdDate;
    private String adminUserId;
    private int roleId;
    /**
     * Read directly by isCheckAdmin, which also returns 0 when the user is absent, so a value of 0
     * cannot tell a non-admin from a non-member.
     */
    private int isAdmin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }
}
