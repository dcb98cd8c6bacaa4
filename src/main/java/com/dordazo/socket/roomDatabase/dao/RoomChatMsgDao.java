/*
 * Room DAO for the rows of RoomChatMsgTable. A message is first inserted under its local id. When
 * the server confirms it, updateByMessageUniqueID fills in the server's fields, and
 * getChatMessageByServerId can then find it by server id and sender, returning null when no row
 * matches. The paging queries take the newest rows in descending order and re-sort each page
 * ascending: with pageSize 20 and loadingCount 2, the 40 newest messages are skipped and the next
 * 20 come back oldest first. Date filters and ordering compare messageDateFromServer as text, so
 * that text must sort in time order.
 */
package com.dordazo.socket.roomDatabase.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;

import java.util.List;

/**
 * Chat messages, keyed by topic id. Lists come oldest first, by the server date and then by the
 * order of storing.
 */
@Dao
public interface RoomChatMsgDao {

    /**
     * Returns the generated row ids, one per message, in argument order. A message whose id is 0
     * is given a new id by SQLite.
     */
    @Insert
    long[] insertAll(RoomChatMsgTable... roomChatMsgTables);

    /**
     * Once the server has a locally stored message: its server id, status, server date and temp id.
     */
    @Query("UPDATE RoomChatMsgTable SET serverMessageId = :serverMessageUniqueId, messageStatus = :messageStatus, "
            + "messageDateFromServer = :serverDate, tempId = :tempId WHERE messageId = :localMessageUniqueId AND topicId = :topicId")
    void updateByMessageUniqueID(String localMessageUniqueId, String serverMessageUniqueId, int messageStatus, String serverDate, String tempId, String topicId);

    /**
     * id breaks ties between messages with the same server date. Rows whose messageDateFromServer
     * is NULL sort first, because SQLite orders NULL lowest in ascending order.
     */
    @Query("SELECT * FROM RoomChatMsgTable WHERE topicId = :topicId ORDER BY messageDateFromServer ASC, id ASC")
    List<RoomChatMsgTable> getChatMessageByTopicID(String topicId);

    /**
     * Messages newer than fromDate.
     */
    @Query("SELECT * FROM RoomChatMsgTable WHERE topicId = :topicId AND messageDateFromServer > :fromDate "
            + "ORDER BY messageDateFromServer ASC, id ASC")
    List<RoomChatMsgTable> getNewChatMessageByTopicID(String topicId, String fromDate);

    /**
     * Page number loadingCount (from 0) of pageSize messages, counted back from the newest.
     */
    @Query("SELECT * FROM (SELECT * FROM RoomChatMsgTable WHERE topicId = :topicId "
            + "ORDER BY messageDateFromServer DESC, id DESC LIMIT :pageSize OFFSET :loadingCount * :pageSize) "
            + "ORDER BY messageDateFromServer ASC, id ASC")
    List<RoomChatMsgTable> getOldChatMessageByTopicID(String topicId, int loadingCount, int pageSize);

    /**
     * As above, counted back from the messages at or before localDate.
     */
    @Query("SELECT * FROM (SELECT * FROM RoomChatMsgTable WHERE topicId = :topicId AND messageDateFromServer <= :localDate "
            + "ORDER BY messageDateFromServer DESC, id DESC LIMIT :pageSize OFFSET :loadingCount * :pageSize) "
            + "ORDER BY messageDateFromServer ASC, id ASC")
    List<RoomChatMsgTable> getOldChatMessageByTopicID(String topicId, int loadingCount, int pageSize, String localDate);

    /**
     * The message with this server id from this sender.
     */
    @Query("SELECT * FROM RoomChatMsgTable WHERE serverMessageId = :messageUniqueId AND senderId = :senderId LIMIT 1")
    RoomChatMsgTable getChatMessageByServerId(String messageUniqueId, String senderId);

    /**
     * Removes the messages of every topic, not just one.
     */
    @Query("DELETE FROM RoomChatMsgTable")
    void deleteAll();
}
