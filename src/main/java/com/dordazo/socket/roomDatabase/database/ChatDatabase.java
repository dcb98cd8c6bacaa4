/*
 * Declares the Room database holding the three chat tables and hands out one instance per process.
 * The instance is built on first use from the application context, and the DAO getters return
 * Room's generated implementations.
 */
package com.dordazo.socket.roomDatabase.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordazo.socket.roomDatabase.dao.RoomChatMsgDao;
import com.dordazo.socket.roomDatabase.dao.RoomMembersDao;
import com.dordazo.socket.roomDatabase.dao.RoomTopicDao;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * The local chat store: topics, their members and the chat messages.
 */
@Database(entities = {RoomTopicDataTable.class, RoomChatMsgTable.class, RoomMembersDataTable.class}, version = 1, exportSchema = false)
public abstract class ChatDatabase extends RoomDatabase {
    // The SQLite file name; changing it makes the app start with an empty store.
    private static final String DATABASE_NAME = "chat_database";
    // volatile together with the synchronized getter ensures every thread sees the same single
    // instance.
    private static volatile ChatDatabase instance;

    /**
     * RoomDatabaseManager calls the DAOs on its caller's thread, which may be the main thread.
     */
    public static synchronized ChatDatabase getInstance() {
        // MyApplication.onCreate must already have run, because getAppContext reads the instance
        // it sets.
        if (instance == null) {
            instance = Room.databaseBuilder(MyApplication.getAppContext(), ChatDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract RoomTopicDao getRoomTopicTable();

    public abstract RoomChatMsgDao getRoomChatMessageTable();

    public abstract RoomMembersDao getRoomTopicMemberTable();
}
