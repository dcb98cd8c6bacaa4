/*
 * Room DAO for RoomTopicDataTable, written as an abstract class so that updateSingleColumn can
 * build its SQL in Java and pass it to the generated raw-query method. Every lookup, update and
 * per-topic delete pairs topicId with instituteUserId, matching the table's two-column key. Only
 * deleteAll reaches the rows of all users.
 */
package com.dordazo.socket.roomDatabase.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;

import java.util.List;

/**
 * Topic rows, one per topic and institute user.
 */
@Dao
public abstract class RoomTopicDao {

    /**
     * Returns null when the user has no row for this topic.
     */
    @Query("SELECT * FROM RoomTopicDataTable WHERE topicId = :topicId AND instituteUserId = :instituteUserId LIMIT 1")
    public abstract RoomTopicDataTable getRoomTopicDataTableByTopicID(String topicId, String instituteUserId);

    /**
     * A topic already stored for the same user is kept as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertAll(List<RoomTopicDataTable> roomTopicDataTables);

    /**
     * Finds the row by its topicId and instituteUserId key and rewrites every column. If no such
     * row exists, nothing changes.
     */
    @Update
    public abstract void updateRoomTopicDataTable(RoomTopicDataTable roomTopicDataTable);

    @Query("DELETE FROM RoomTopicDataTable WHERE topicId = :topicId AND instituteUserId = :instituteUserId")
    public abstract void deleteByTopicId(String topicId, String instituteUserId);

    /**
     * The user's topics, the one with the latest message first.
     */
    @Query("SELECT * FROM RoomTopicDataTable WHERE instituteUserId = :instituteUserId ORDER BY lastMessageTimeStamp DESC, topicTimeStamp DESC")
    public abstract List<RoomTopicDataTable> getDESCAll(String instituteUserId);

    /**
     * Sets the column named columnName to value on the user's row of the topic. Only the column name
     * is put into the SQL text (quoted as an identifier); the value and the ids are bound. SQL names
     * a column by its name, so columnNo is not needed to find it.
     */
    public int updateSingleColumn(String topicId, int columnNo, String value, String columnName, String instituteUserId) {
        // Backticks inside the name are doubled so the name stays a single identifier; for
        // example, a`b becomes `a``b`.
        String column = "`" + columnName.replace("`", "``") + "`";
        return updateSingleColumn(new SimpleSQLiteQuery("UPDATE RoomTopicDataTable SET " + column + " = ? WHERE topicId = ? AND instituteUserId = ?",
                new Object[]{value, topicId, instituteUserId}));
    }

    @RawQuery
    protected abstract int updateSingleColumn(SupportSQLiteQuery query);

    /**
     * Removes the topic rows of all users, not only one.
     */
    @Query("DELETE FROM RoomTopicDataTable")
    public abstract void deleteAll();
}
