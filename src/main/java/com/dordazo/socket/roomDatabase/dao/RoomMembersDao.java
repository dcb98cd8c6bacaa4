/*
 * Room DAO over RoomMembersDataTable. It stores a topic's members, lists them, reads one member's
 * admin flag, and removes one member, one topic's members, or everything.
 */
package com.dordazo.socket.roomDatabase.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;

import java.util.List;

/**
 * Topic members, keyed by topic id; a member is found by its user id.
 */
@Dao
public interface RoomMembersDao {

    @Insert
    void insertAll(List<RoomMembersDataTable> roomMembersDataTables);

    @Query("SELECT * FROM RoomMembersDataTable WHERE topicId = :topicId")
    List<RoomMembersDataTable> getRoomTopicMemberListByTopicID(String topicId);

    /**
     * The member's isAdmin value, 0 when the user is no member of the topic.
     */
    @Query("SELECT isAdmin FROM RoomMembersDataTable WHERE topicId = :topicId AND userId = :userId LIMIT 1")
    int isCheckAdmin(String topicId, String userId);

    @Query("DELETE FROM RoomMembersDataTable WHERE topicId = :topicId AND userId = :userId")
    void deleteByMemberId(String topicId, String userId);

    /**
     * Clearing a topic's rows before inserting its new list replaces the list without leaving
     * duplicates.
     */
    @Query("DELETE FROM RoomMembersDataTable WHERE topicId = :topicId")
    void deleteByTopicId(String topicId);

    @Query("DELETE FROM RoomMembersDataTable")
    void deleteAll();
}
