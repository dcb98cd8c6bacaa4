/*
 * Wraps the ChatDatabase DAOs for socket chat: it turns JSON payloads from the server into topic
 * and member rows, stores locally created chat messages, and answers queries for topics, messages
 * and members. Topic lookups and updates are scoped to the institute user id from
 * CommonUtils.GetData, while message and member queries are keyed by topic id.
 * storeTopicsIntoDatabase inserts new topics from "nodata" before its "conv" pass, because that
 * pass only updates rows that already exist. insertTopicMemberList replaces a topic's member rows
 * and then broadcasts the raw packet.
 */
package com.dordazo.socket.roomDatabase.databaseManager;

import android.content.Intent;

import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDatabaseManager {
    private static final String TAG = RoomDatabaseManager.class.getSimpleName();
    /**
     * Shared instance, created lazily by getInstance on its first call.
     */
    private static volatile RoomDatabaseManager instance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized RoomDatabaseManager getInstance() {
        if (instance == null) {
            instance = new RoomDatabaseManager();
        }
        return instance;
    }

    /**
     * Makes two passes over the payload. Entries in "nodata" become new topic rows (id "tid",
     * creator "un", timestamp "jd") only when no row exists yet for that topic and the current
     * institute user. Entries in "conv" then overwrite the conversation fields of matching rows.
     * Synchronized on the instance so two payloads cannot interleave their lookups and inserts.
     * Any exception other than a per-element JSONException ends processing, and only its stack
     * trace is printed.
     */
    public synchronized void storeTopicsIntoDatabase(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray("nodata");
            ArrayList<RoomTopicDataTable> newTopicList = new ArrayList<>();

            // A missing or empty "nodata" array leaves newTopicList empty, and insertAll below
            // still runs with that empty list.
            if (jsonArray != null && (jsonArray.length() > 0)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // A JSONException for one element is caught inside the loop, so processing
                        // continues with the next element.
                        JSONObject dataJsonObject = (JSONObject) jsonArray.get(i);
                        RoomTopicDataTable oldRoomTopicDataTable = ChatDatabase.getInstance().getRoomTopicTable().
                                getRoomTopicDataTableByTopicID(dataJsonObject.optString("tid"), CommonUtils.GetData.getInstituteUserId());
                        // Two entries with the same "tid" in one payload both pass this check,
                        // because the rows are only inserted after the loop ends.
                        if (oldRoomTopicDataTable == null) {
                            RoomTopicDataTable roomTopicDataTable = new RoomTopicDataTable();
                            Logger.i(TAG, "storeTopicsIntoDatabase: dataJsonObject >> " + dataJsonObject);
                            roomTopicDataTable.setTopicId(dataJsonObject.optString("tid"));
                            roomTopicDataTable.setCreatedByName(dataJsonObject.optString("un"));
                            roomTopicDataTable.setTopicTimeStamp(dataJsonObject.optString("jd"));
                            roomTopicDataTable.setInstituteUserId(CommonUtils.GetData.getInstituteUserId() + "");
                            newTopicList.add(roomTopicDataTable);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            //Insert new topic into the local database
            ChatDatabase.getInstance().getRoomTopicTable().insertAll(newTopicList);

            // Runs after the insert, so topics first announced in this payload's "nodata" already
            // have rows and receive their conversation fields here.
            JSONArray dataJsonArray = jsonObject.optJSONArray("conv");
            if (dataJsonArray != null && (dataJsonArray.length() > 0)) {
                // Filled for every "conv" entry, whether or not a local row exists; topicIds is
                // logged after the loop.
                String[] topicIds = new String[dataJsonArray.length()];
                String[] topicname = new String[dataJsonArray.length()];
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject dataJsonObject = (JSONObject) dataJsonArray.get(i);
                    Logger.i(TAG, "<<<DTCLR>>> : dataJsonObject " + dataJsonObject.toString());

                    RoomTopicDataTable roomTopicDataTable = ChatDatabase.getInstance().getRoomTopicTable().
                            getRoomTopicDataTableByTopicID(dataJsonObject.optString("_id"), CommonUtils.GetData.getInstituteUserId());

                    Logger.i(TAG, "<<<DTCLR>>> : Unread Count : " + " " + dataJsonObject.optInt("uc"));

                    topicIds[i] = dataJsonObject.optString("_id");
                    topicname[i] = dataJsonObject.optString("tn");

                    // Entries with no row for the current institute user are skipped, so "conv"
                    // never creates topics. For matched rows the creator name is replaced with
                    // "from_un", overriding the "un" value stored at insert.
                    if (roomTopicDataTable != null) {
                        roomTopicDataTable.setInstituteUserId(CommonUtils.GetData.getInstituteUserId() + "");
                        roomTopicDataTable.setLastMessageContent(dataJsonObject.optString("msg"));
                        roomTopicDataTable.setUnreadCount(dataJsonObject.optInt("uc"));
                        roomTopicDataTable.setMessageType(dataJsonObject.optInt("type"));
                        roomTopicDataTable.setTopicName(dataJsonObject.optString("tn"));
                        roomTopicDataTable.setLastMessageTimeStamp(dataJsonObject.optString("cd"));
                        roomTopicDataTable.setFrom_un(dataJsonObject.optString("from_un"));
                        roomTopicDataTable.setTo_un(dataJsonObject.optString("to_un"));
                        roomTopicDataTable.setCreatedByName(dataJsonObject.optString("from_un"));
                        roomTopicDataTable.setCreatedById(dataJsonObject.optString("from"));
                        roomTopicDataTable.setTopicCategoryId(dataJsonObject.optInt("tcategory"));
                        roomTopicDataTable.setMcount(dataJsonObject.optInt("mcount"));

                        Logger.i(TAG, "<<<DTCLR>>> : roomTopicDataTable " + roomTopicDataTable.toString());
                        JSONArray memsArray = dataJsonObject.optJSONArray("mems");
                        Logger.i(TAG, "<<<DTCLR>>> : mems " + memsArray);
                        // Stores the members array as its JSON text; a missing or empty array
                        // stores an empty string, not "[]".
                        if (memsArray != null && (memsArray.length() > 0)) {
                            roomTopicDataTable.setTopicMemberList(memsArray.toString());//json stringify
                        } else {
                            roomTopicDataTable.setTopicMemberList("");
                        }

                        ChatDatabase.getInstance().getRoomTopicTable().updateRoomTopicDataTable(roomTopicDataTable);
                    }
                }

                Logger.i(TAG, "storeTopicsIntoDatabase: " + Arrays.toString(topicIds));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only the row that belongs to the current institute user; any exception is printed
     * and swallowed.
     */
    public void removeTopicFromLocalDatabase(String topicId) {
        try {
            ChatDatabase.getInstance().getRoomTopicTable().deleteByTopicId(topicId, CommonUtils.GetData.getInstituteUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<RoomTopicDataTable> getTopicListFromLocalDatabase(String instituteUserId) {
        return ChatDatabase.getInstance().getRoomTopicTable().getDESCAll(instituteUserId);
    }

    /**
     * Reorders the arguments for the DAO, which takes the local id, server id, status, server
     * date, temp id and topic id in that order.
     */
    public void updateLocalChatMessageIntoDatabase(String topicId, String localMessageUniqueId, String serverMessageUniqueId, String serverDate, String tempId, int mStatus) {
        ChatDatabase.getInstance().getRoomChatMessageTable().updateByMessageUniqueID(localMessageUniqueId, serverMessageUniqueId, mStatus, serverDate, tempId, topicId);
    }

    public List<RoomChatMsgTable> getNewChatMessagesFromTopicId(String topicId, String fromDate) {
        List<RoomChatMsgTable> listRoomChatMsgTablesNew = null;
        // An empty fromDate returns every message of the topic; otherwise the DAO's
        // newer-than-fromDate query is used. A null fromDate throws NullPointerException.
        if (fromDate.equalsIgnoreCase("")) {
            listRoomChatMsgTablesNew = ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByTopicID(topicId);
        } else {
            listRoomChatMsgTablesNew = ChatDatabase.getInstance().getRoomChatMessageTable().getNewChatMessageByTopicID(topicId, fromDate);
        }

        return listRoomChatMsgTablesNew;
    }

    public List<RoomChatMsgTable> getOldChatMessagesFromTopicId(String topicId, int loadingCount, int pageSize, String localDate) {
        List<RoomChatMsgTable> listRoomChatMsgTablesOld = null;
        // An empty localDate uses the three-argument paging query; any other value selects the
        // overload that also takes localDate. A null localDate throws NullPointerException.
        if (localDate.equalsIgnoreCase("")) {
            listRoomChatMsgTablesOld = ChatDatabase.getInstance().getRoomChatMessageTable().getOldChatMessageByTopicID(topicId, loadingCount, pageSize);
        } else {
            listRoomChatMsgTablesOld = ChatDatabase.getInstance().getRoomChatMessageTable().getOldChatMessageByTopicID(topicId, loadingCount, pageSize, localDate);
        }

        return listRoomChatMsgTablesOld;
    }

    public RoomChatMsgTable getChatMessageByServerId(String messageUniqueId, String senderId) {
        return ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByServerId(messageUniqueId, senderId);
    }

    /**
     * Builds one outgoing message row and returns the id reported by insertAll. Note the field
     * mapping: topicName is stored as the sender name, fromCurrentDateTime as the temp id,
     * localMessageUniqueId as the message id, and fromUserId and toUserId as from_un and to_un.
     */
    public long storeLocalChatMessageIntoDatabase(String message, String senderId, String topicId, int messageType, String serverLocalMessageDate, String fromCurrentDateTime, String topicName, String fromUserId, String toUserId, String localMessageUniqueId, int mStatus) {
        RoomChatMsgTable roomChatMsgTable = new RoomChatMsgTable();

        // "HH" is the 24-hour field: 14:05:09 UTC formats as "... 14:05:09 UTC".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // getTimeInMillis is epoch milliseconds whatever the calendar's zone, so the GMT zone does
        // not change the stored timestamp.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        long milliseconds = c.getTimeInMillis();

        // Formats a new Date rather than the calendar above, so the text and the numeric timestamp
        // can differ by a few milliseconds.
        String messageDate = sdf.format(new Date());

        roomChatMsgTable.setMessage(message);
        roomChatMsgTable.setMessageType(messageType);
        roomChatMsgTable.setSenderId(senderId);
        roomChatMsgTable.setMessageDate(messageDate);
        roomChatMsgTable.setMessageTimeStamp(milliseconds);
        roomChatMsgTable.setMessageDateFromServer(serverLocalMessageDate);
        roomChatMsgTable.setTopicId(topicId);
        roomChatMsgTable.setTempId(fromCurrentDateTime);
        roomChatMsgTable.setSenderName(topicName);
        roomChatMsgTable.setMessageStatus(mStatus);
        roomChatMsgTable.setMessageId(localMessageUniqueId);
        roomChatMsgTable.setFrom_un(fromUserId);
        roomChatMsgTable.setTo_un(toUserId);
        // Returns the inserted row id.
        return ChatDatabase.getInstance().getRoomChatMessageTable().insertAll(roomChatMsgTable)[0];
    }

    public RoomTopicDataTable getTopicInfoByTopicID(String topicId) {
        return ChatDatabase.getInstance().getRoomTopicTable().getRoomTopicDataTableByTopicID(topicId, CommonUtils.GetData.getInstituteUserId());
    }

    /**
     * The value is passed as the third DAO argument: (topicId, columnNo, value, columnName, instituteUserId).
     */
    public void updateTopicTable(String time, String topicId, int columnNo, String columnName) {
        ChatDatabase.getInstance().getRoomTopicTable().updateSingleColumn(topicId, columnNo, time, columnName, CommonUtils.GetData.getInstituteUserId());
    }

    public ArrayList<RoomMembersDataTable> getTopicMemberListByTopicID(String topicId) {
        // Copies the DAO result into a new ArrayList, so the caller receives an ArrayList it can
        // modify.
        ArrayList<RoomMembersDataTable> roomMembersDataTables = new ArrayList<>();
        roomMembersDataTables.addAll(ChatDatabase.getInstance().getRoomTopicMemberTable().getRoomTopicMemberListByTopicID(topicId));
        return roomMembersDataTables;
    }

    /**
     * Returns the DAO's integer for this topic and user unchanged.
     */
    public int isCheckAdmin(String topicId, String userId) {
        int isAdmin = ChatDatabase.getInstance().getRoomTopicMemberTable().isCheckAdmin(topicId, userId);
        return isAdmin;
    }

    public void deleteMember(String topicId, String userId) {
        ChatDatabase.getInstance().getRoomTopicMemberTable().deleteByMemberId(topicId, userId);
    }

    /**
     * Acts only on packets whose "en" equals "TMLR", ignoring case; other packets are ignored. A
     * missing "en" or "data" throws JSONException, which is caught and printed. A missing
     * "members" array makes optJSONArray return null, and the loop then throws
     * NullPointerException, which this catch does not handle.
     */
    public void insertTopicMemberList(JSONObject messageJsonObject) {
        try {
            if (messageJsonObject.getString("en").equalsIgnoreCase("TMLR")) {
                ArrayList<RoomMembersDataTable> roomMembersDataTableArrayList = new ArrayList<>();
                JSONObject dataJsonObject = messageJsonObject.getJSONObject("data");
                JSONArray membersJsonArray = dataJsonObject.optJSONArray("members");
                // Taken from the first member whose "tid" is non-empty. All members are treated as
                // belonging to that topic, and if none has one, the delete below runs with an
                // empty id.
                String topicId = "";
                for (int i = 0; i < membersJsonArray.length(); i++) {
                    JSONObject memberJsonObject = (JSONObject) membersJsonArray.get(i);
                    RoomMembersDataTable roomMembersDataTable = new RoomMembersDataTable();
                    if (topicId.equalsIgnoreCase("")) {
                        topicId = memberJsonObject.optString("tid");
                    }
                    roomMembersDataTable.setTopicId(memberJsonObject.optString("tid"));
                    roomMembersDataTable.setUserName(memberJsonObject.optString("un"));
                    roomMembersDataTable.setProfilePic(memberJsonObject.optString("pp"));
                    roomMembersDataTable.setMemberId(memberJsonObject.optString("_id"));
                    // "uid" has the form "<prefix>_<userId>"
                    String[] splittedArray = memberJsonObject.optString("uid").split("_");
                    // Example: "7_42" splits to ["7","42"] and stores "42". A uid with no
                    // underscore stores the whole value, and "a_b_c" stores "b". A uid of only
                    // underscores, such as "_", splits to an empty array and also stores the whole
                    // value.
                    if (splittedArray.length > 0) {
                        if (1 < splittedArray.length) {
                            roomMembersDataTable.setUserId(splittedArray[1]);
                        } else {
                            roomMembersDataTable.setUserId(memberJsonObject.optString("uid"));
                        }
                    } else {
                        roomMembersDataTable.setUserId(memberJsonObject.optString("uid"));
                    }
                    roomMembersDataTable.setCreatedDate(memberJsonObject.optString("jd"));
                    roomMembersDataTable.setAdminUserId(memberJsonObject.optString("auid"));
                    roomMembersDataTable.setRoleId(memberJsonObject.optInt("rid"));
                    roomMembersDataTable.setIsAdmin(memberJsonObject.optInt("isAdmin"));
                    roomMembersDataTableArrayList.add(roomMembersDataTable);
                }
                // Deleting before inserting replaces the member list rather than merging it, so
                // members absent from the packet are removed.
                ChatDatabase.getInstance().getRoomTopicMemberTable().deleteByTopicId(topicId);
                ChatDatabase.getInstance().getRoomTopicMemberTable().insertAll(roomMembersDataTableArrayList);
                Intent intent = new Intent();
                intent.setAction("broadcastAction_DTCLR");
                intent.putExtra("messagePacket", messageJsonObject.toString());
                // Sent after the table is rewritten, so receivers that read the member table see
                // the new list.
                MyApplication.getAppContext().sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps messageType and senderId into the order storeLocalChatMessageIntoDatabase expects, and
     * discards the returned row id.
     */
    public void storeDataIntoLocalDatabase(String message, int messageType, String senderId, String topicId, String serverLocalMessageDate, String fromCurrentDateTime, String topicName, String fromUserId, String toUserId, String localMessageUniqueId, int mStatus) {
        getInstance().storeLocalChatMessageIntoDatabase(message, senderId, topicId, messageType, serverLocalMessageDate, fromCurrentDateTime, topicName, fromUserId, toUserId, localMessageUniqueId, mStatus);
    }

    /**
     * Clears messages for every topic and user, not just the current institute user; the two
     * methods below clear topics and members the same way.
     */
    public void deleteAllChatMsg() {
        ChatDatabase.getInstance().getRoomChatMessageTable().deleteAll();
    }

    public void deleteAllTopic() {
        ChatDatabase.getInstance().getRoomTopicTable().deleteAll();
    }

    public void deleteAllTopicMember() {
        ChatDatabase.getInstance().getRoomTopicMemberTable().deleteAll();
    }
}
