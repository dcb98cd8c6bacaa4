/*
 * Tests RoomDatabaseManager directly, with no socket, using packets built as JSON. DTCLR "nodata"
 * entries create topic rows and "conv" entries fill in only rows that already exist. TMLR packets
 * replace a topic's members and are then broadcast. Messages are stored locally and later matched
 * to their server id, then paged by date. Topic rows are kept per "institute_user_id" preference,
 * so changing that preference changes which rows lookups see. The store is the same singleton
 * ChatConnectionTest uses, and it is emptied through that class's helper.
 */
package com.dordazo.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordazo.TestSession;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.mpt.storage.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RoomDatabaseManager over the Room chat store. */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {
    /**
     * This is a single shared instance, so rows persist across tests unless setUp and tearDown
     * clear them.
     */
    private final RoomDatabaseManager store = RoomDatabaseManager.getInstance();

    @Before
    public void setUp() {
        TestSession.logIn();
        ChatConnectionTest.clearChatStore();
    }

    @After
    public void tearDown() {
        ChatConnectionTest.clearChatStore();
    }

    @Test
    public void storeKeepsTopicsMembersAndMessages() throws Exception {
        // t-1 gets a name, message, unread count 2 and creator from "conv". t-2 has no "conv"
        // entry and keeps only its "nodata" fields.
        store.storeTopicsIntoDatabase(new JSONObject("{\"en\":\"DTCLR\","
                + "\"nodata\":[{\"tid\":\"t-1\",\"un\":\"Meera\",\"jd\":\"2024-06-01 09:00:00\"},{\"tid\":\"t-2\",\"un\":\"Nisha\",\"jd\":\"2024-06-02 09:00:00\"}],"
                + "\"conv\":[{\"_id\":\"t-1\",\"tn\":\"Class 1\",\"msg\":\"Hi\",\"uc\":2,\"type\":1,\"cd\":\"2024-06-03 10:00:00\",\"from\":\"iu_502\","
                + "\"from_un\":\"Arjun\",\"to_un\":\"Class 1\",\"tcategory\":1,\"mcount\":2,\"mems\":[{\"uid\":\"iu_501\"}]}]}"));
        RoomTopicDataTable t1 = store.getTopicInfoByTopicID("t-1");
        assertEquals("Class 1", t1.getTopicName());
        assertEquals("Hi", t1.getLastMessageContent());
        assertEquals(2, t1.getUnreadCount());
        // The conv from_un and from values replace the creator name that "nodata" gave t-1.
        assertEquals("Arjun", t1.getCreatedByName());
        assertEquals("iu_502", t1.getCreatedById());
        assertEquals("[{\"uid\":\"iu_501\"}]", t1.getTopicMemberList());
        assertEquals("Nisha", store.getTopicInfoByTopicID("t-2").getCreatedByName());
        // The list takes the user id as an argument, while getTopicInfoByTopicID reads the user
        // from preferences.
        assertEquals(Arrays.asList("t-1", "t-2"), topicIds(store.getTopicListFromLocalDatabase("501")));

        // The value is passed as text for the named column. Setting t-2's lastMessageTimeStamp
        // later than any t-1 time moves t-2 to the front.
        store.updateTopicTable("2024-06-05 08:00:00", "t-2", 6, "lastMessageTimeStamp");
        assertEquals(Arrays.asList("t-2", "t-1"), topicIds(store.getTopicListFromLocalDatabase("501")));
        store.removeTopicFromLocalDatabase("t-1");
        assertNull(store.getTopicInfoByTopicID("t-1"));
        assertEquals(Arrays.asList("t-2"), topicIds(store.getTopicListFromLocalDatabase("501")));

        // Members: a TMLR packet replaces the topic's members, then goes out as a broadcast.
        store.insertTopicMemberList(tmlr("{\"tid\":\"t-2\",\"uid\":\"iu_503\"}"));
        JSONObject packet = tmlr("{\"tid\":\"t-2\",\"_id\":\"m-1\",\"uid\":\"iu_501\",\"un\":\"Meera\",\"isAdmin\":1,\"rid\":1}",
                "{\"tid\":\"t-2\",\"_id\":\"m-2\",\"uid\":\"iu_502\",\"un\":\"Arjun\",\"isAdmin\":0,\"rid\":2}");
        store.insertTopicMemberList(packet);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The broadcast is the last one recorded, sent after the members were stored.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("broadcastAction_DTCLR", last.getAction());
        assertEquals(packet.toString(), last.getStringExtra("messagePacket"));
        // The user id is taken from "uid"; for example, "iu_501" gives "501".
        assertEquals(Arrays.asList("501", "502"), userIds(store.getTopicMemberListByTopicID("t-2")));
        assertEquals(1, store.isCheckAdmin("t-2", "501"));
        assertEquals(0, store.isCheckAdmin("t-2", "502"));
        // isCheckAdmin gives 1 only for an "isAdmin" 1 member, and 0 both for a non-admin and for
        // a user who is not in the topic.
        assertEquals(0, store.isCheckAdmin("t-2", "999"));
        store.deleteMember("t-2", "502");
        assertEquals(Arrays.asList("501"), userIds(store.getTopicMemberListByTopicID("t-2")));

        // Messages: stored locally, then given the server's id and date.
        store.storeDataIntoLocalDatabase("first", 1, "501", "t-2", "2024-06-05 09:00:00", "tmp-1", "Staff Room", "Meera", "Staff Room", "local-1", 0);
        // The before and after values bracket the second insert. The strings compare correctly
        // because utcNow uses the same fixed-width UTC pattern as the stored date.
        String before = utcNow();
        long secondId = store.storeLocalChatMessageIntoDatabase("second", "502", "t-2", 2, "2024-06-05 09:05:00", "tmp-2", "Staff Room", "Arjun", "Staff Room", "local-2", 1);
        String after = utcNow();
        store.storeLocalChatMessageIntoDatabase("third", "501", "t-2", 1, "2024-06-05 09:10:00", "tmp-3", "Staff Room", "Meera", "Staff Room", "local-3", 0);
        store.storeLocalChatMessageIntoDatabase("elsewhere", "501", "t-9", 1, "2024-06-05 09:02:00", "tmp-4", "Other", "Meera", "Other", "local-1", 0);
        // Only t-2's "local-1" row gets server id srv-1, the 09:01 server time, temp id tmp-1b and
        // status 2.
        store.updateLocalChatMessageIntoDatabase("t-2", "local-1", "srv-1", "2024-06-05 09:01:00", "tmp-1b", 2);

        // The lookup matches both the server id and the user id the row was stored with. So "502"
        // gives null, and the local id "local-1" is not a server id.
        RoomChatMsgTable first = store.getChatMessageByServerId("srv-1", "501");
        assertEquals("first", first.getMessage());
        assertEquals(1, first.getMessageType());
        assertEquals(2, first.getMessageStatus());
        assertEquals("2024-06-05 09:01:00", first.getMessageDateFromServer());
        assertEquals("tmp-1b", first.getTempId());
        // The sender name is the "Staff Room" argument, not the person's name argument.
        assertEquals("Staff Room", first.getSenderName());
        assertNull(store.getChatMessageByServerId("srv-1", "502"));
        assertNull(store.getChatMessageByServerId("local-1", "501"));

        assertEquals(Arrays.asList("first", "second", "third"), messages(store.getNewChatMessagesFromTopicId("t-2", "")));
        // The stored row's id comes back; its date is the 24-hour UTC time of storing.
        RoomChatMsgTable second = store.getNewChatMessagesFromTopicId("t-2", "").get(1);
        assertEquals(secondId, second.getId());
        assertTrue(before.compareTo(second.getMessageDate()) <= 0 && second.getMessageDate().compareTo(after) <= 0);
        // New messages are those strictly after the given time: the 09:01 bound excludes "first".
        assertEquals(Arrays.asList("second", "third"), messages(store.getNewChatMessagesFromTopicId("t-2", "2024-06-05 09:01:00")));
        // The second argument counts pages of the given size from the newest. Page 0 holds second
        // and third, oldest first, and page 1 holds only "first".
        assertEquals(Arrays.asList("second", "third"), messages(store.getOldChatMessagesFromTopicId("t-2", 0, 2, "")));
        assertEquals(Arrays.asList("first"), messages(store.getOldChatMessagesFromTopicId("t-2", 1, 2, "")));
        // Old messages include the bound itself: at 09:05, "second" is kept and "third" is not.
        assertEquals(Arrays.asList("first", "second"), messages(store.getOldChatMessagesFromTopicId("t-2", 0, 2, "2024-06-05 09:05:00")));

        store.deleteAllChatMsg();
        store.deleteAllTopic();
        store.deleteAllTopicMember();
        // t-9 is checked to show deleteAllChatMsg empties every topic, not just t-2.
        assertTrue(store.getNewChatMessagesFromTopicId("t-9", "").isEmpty());
        assertTrue(store.getTopicListFromLocalDatabase("501").isEmpty());
        assertTrue(store.getTopicMemberListByTopicID("t-2").isEmpty());
    }

    @Test
    public void topicsAreKeptPerUserAndConvOnlyUpdatesStoredOnes() throws Exception {
        store.storeTopicsIntoDatabase(new JSONObject("{\"nodata\":[{\"tid\":\"t-1\",\"un\":\"Meera\",\"jd\":\"2024-06-01\"}]}"));
        // A stored topic is not replaced by "nodata"; "conv" fills in stored topics only; empty "mems" is stored as "".
        store.storeTopicsIntoDatabase(new JSONObject("{\"nodata\":[{\"tid\":\"t-1\",\"un\":\"Other\",\"jd\":\"2030-01-01\"}],"
                + "\"conv\":[{\"_id\":\"t-9\",\"tn\":\"Unknown\"},{\"_id\":\"t-1\",\"tn\":\"Class 1\",\"mems\":[]}]}"));
        RoomTopicDataTable t1 = store.getTopicInfoByTopicID("t-1");
        // The second "nodata" entry left the stored jd and creator alone, while "conv" still set
        // the name.
        assertEquals("2024-06-01", t1.getTopicTimeStamp());
        assertEquals("Class 1", t1.getTopicName());
        assertEquals("", t1.getTopicMemberList());
        assertNull(store.getTopicInfoByTopicID("t-9"));

        // Another institute user gets a row of their own for the same topic.
        SharedPreferenceUtil.putValue("institute_user_id", "502");
        assertNull(store.getTopicInfoByTopicID("t-1"));
        store.storeTopicsIntoDatabase(new JSONObject("{\"nodata\":[{\"tid\":\"t-1\",\"un\":\"Arjun\",\"jd\":\"2024-06-02\"}]}"));
        assertEquals("Arjun", store.getTopicInfoByTopicID("t-1").getCreatedByName());
        // The text "7" is stored as the number 7 in unreadCount.
        store.updateTopicTable("7", "t-1", 4, "unreadCount");
        assertEquals(7, store.getTopicInfoByTopicID("t-1").getUnreadCount());
        store.removeTopicFromLocalDatabase("t-1");
        List<RoomTopicDataTable> kept = store.getTopicListFromLocalDatabase("501");
        assertEquals(Arrays.asList("t-1"), topicIds(kept));
        // Removing and updating touched only user 502's row. User 501's t-1 remains, with its
        // unread count still 0.
        assertEquals(0, kept.get(0).getUnreadCount());
    }

    @Test
    public void memberUserIdIsSplitFromUidAndEmptyMemberListKeepsOldMembers() throws Exception {
        // The user id is the middle part of an underscored uid and the whole uid otherwise:
        // "iu_502" gives 502, "503" gives 503, "a_504_x" gives 504.
        store.insertTopicMemberList(tmlr("{\"tid\":\"t-1\",\"uid\":\"iu_502\"}", "{\"tid\":\"t-1\",\"uid\":\"503\"}", "{\"tid\":\"t-1\",\"uid\":\"a_504_x\"}"));
        assertEquals(Arrays.asList("502", "503", "504"), userIds(store.getTopicMemberListByTopicID("t-1")));

        // tmlr() with no arguments gives an empty "members" array, which leaves the three stored
        // members in place.
        store.insertTopicMemberList(tmlr());
        assertEquals(3, store.getTopicMemberListByTopicID("t-1").size());
        // Only TMLR packets are taken.
        store.insertTopicMemberList(new JSONObject("{\"en\":\"AMR\",\"data\":{\"members\":[{\"tid\":\"t-1\",\"uid\":\"iu_505\"}]}}"));
        assertEquals(3, store.getTopicMemberListByTopicID("t-1").size());
    }

    /**
     * Uses the same pattern and UTC zone as the stored message date, so plain string comparison
     * orders the times.
     */
    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * The members are joined into the array as given; an empty call gives "members":[].
     */
    private static JSONObject tmlr(String... members) throws Exception {
        return new JSONObject("{\"en\":\"TMLR\",\"data\":{\"members\":[" + String.join(",", members) + "]}}");
    }

    private static List<String> topicIds(List<RoomTopicDataTable> topics) {
        List<String> ids = new ArrayList<>();
        for (RoomTopicDataTable t : topics) ids.add(t.getTopicId());
        return ids;
    }

    private static List<String> userIds(List<RoomMembersDataTable> members) {
        List<String> ids = new ArrayList<>();
        for (RoomMembersDataTable m : members) ids.add(m.getUserId());
        return ids;
    }

    private static List<String> messages(List<RoomChatMsgTable> rows) {
        List<String> texts = new ArrayList<>();
        for (RoomChatMsgTable m : rows) texts.add(m.getMessage());
        return texts;
    }
}
