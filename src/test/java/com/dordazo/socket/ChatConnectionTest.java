/*
 * Robolectric tests of the chat socket path against a local portal server that is started once per
 * class and reset before each test. The first two tests start SocketIOService and poll until it
 * has stored the socket user id and topics, then check what the server recorded and what landed in
 * the Room store. The third test skips the network: it feeds encrypted packets straight to the
 * "res" listener and checks the stored values and the broadcasts each packet causes. The socket
 * manager and Room store are static, so every test must leave them empty through tearDown.
 */
package com.dordazo.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordazo.TestSession;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.socket.service.SocketIOService;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.mpt.storage.SharedPreferenceUtil;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portalstub.PortalServer;
import portalstub.PortalState;

/** SocketIOService and SocketManager against the backend replacement's chat servers. */
@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {

    /**
     * Runs once for the whole class; each test gets fresh server data through reset in setUp
     * instead of a new server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Order matters: the server state is reset before logging in, and the chat store is
        // emptied last so no topic from an earlier test is seen. The tests below assume the
        // logged-in institute user is "501".
        PortalServer.reset();
        TestSession.logIn();
        clearChatStore();
    }

    @After
    public void tearDown() {
        // The manager, its builder and the Room instance are static: drop this test's connection.
        if (SocketIOService.mSocketManager != null && SocketIOService.mSocketManager.mSocket != null) {
            SocketIOService.mSocketManager.mSocket.disconnect();
        }
        SocketIOService.mSocketManager = null;
        SocketManager.builder = null;
        clearChatStore();
    }

    /**
     * Package-visible and static so ChatStoreTest can empty the same singleton store. It clears
     * messages, topics and members, in that order.
     */
    static void clearChatStore() {
        RoomDatabaseManager.getInstance().deleteAllChatMsg();
        RoomDatabaseManager.getInstance().deleteAllTopic();
        RoomDatabaseManager.getInstance().deleteAllTopicMember();
    }

    @Test
    public void serviceConnectsFetchesChatConfigSendsUserAndStoresTopics() {
        // The service connects on the client's own thread, so nothing can be asserted right after
        // this call; the next statement polls instead.
        Robolectric.buildService(SocketIOService.class).create().startCommand(0, 1);

        // CUR and then DTCLR arrive on the client's event thread; t-9002 is the last topic DTCLR fills in.
        RoomDatabaseManager store = RoomDatabaseManager.getInstance();
        // Checking t-9002's name rather than its mere presence waits for the "conv" part of DTCLR,
        // which fills names into rows that "nodata" created first. Without it the assertions could
        // race the event thread.
        assertTrue(TestSession.waitFor(() -> !SharedPreferenceUtil.getString("socket_user_id", "").isEmpty()
                && store.getTopicInfoByTopicID("t-9002") != null && "Staff Room".equals(store.getTopicInfoByTopicID("t-9002").getTopicName())));

        // With no stored database_id, the service fetched the chat config and kept its two ids.
        // The server then saw them as dbid and appid on user 501.
        assertEquals("31", SharedPreferenceUtil.getString("database_id", ""));
        assertEquals("4", SharedPreferenceUtil.getString("device_config_id", ""));
        PortalState.ChatUser user = PortalServer.state().chatUsers.get(501);
        assertEquals("31", user.dbid);
        assertEquals("4", user.appid);
        assertEquals("android", user.det);
        assertEquals(user.socketUserId, SharedPreferenceUtil.getString("socket_user_id", ""));

        // The order puts t-9002 ahead of t-9001, the same ordering that ChatStoreTest shows moving
        // a topic forward when its last-message time is raised.
        List<RoomTopicDataTable> topics = store.getTopicListFromLocalDatabase("501");
        assertEquals(2, topics.size());
        assertEquals("t-9002", topics.get(0).getTopicId());
        RoomTopicDataTable t = topics.get(1);
        assertEquals("t-9001", t.getTopicId());
        // The topic timestamp is the "nodata" jd value, not the last message time.
        assertEquals("2024-06-01 09:00:00", t.getTopicTimeStamp());
        assertEquals("Class 1 Parents", t.getTopicName());
        assertEquals("Is tomorrow a holiday?", t.getLastMessageContent());
        assertEquals(1, t.getUnreadCount());
        assertEquals("Arjun Patel", t.getCreatedByName());
        // The member list is kept as the raw JSON text of "mems", so a substring check is enough.
        assertTrue(t.getTopicMemberList().contains("\"uid\":\"iu_502\""));
    }

    @Test
    public void storedDatabaseIdSkipsChatConfig() {
        // Ids already stored before the service starts are sent as they are. The server user gets
        // dbid 77 and appid 9, and the stored value is not overwritten.
        SharedPreferenceUtil.putValue("database_id", "77");
        SharedPreferenceUtil.putValue("device_config_id", "9");
        Robolectric.buildService(SocketIOService.class).create().startCommand(0, 1);

        assertTrue(TestSession.waitFor(() -> !SharedPreferenceUtil.getString("socket_user_id", "").isEmpty()));
        assertEquals("77", PortalServer.state().chatUsers.get(501).dbid);
        assertEquals("9", PortalServer.state().chatUsers.get(501).appid);
        assertEquals("77", SharedPreferenceUtil.getString("database_id", ""));
    }

    @Test
    public void replyPacketsAreDecryptedAndActedOn() throws Exception {
        SocketManager manager = new SocketManager();
        manager.mSocket = IO.socket("http://localhost:9/"); // never connected: packets are fed to its "res" listener
        // This registers the listeners on the unconnected socket. get(0) assumes "res" has exactly
        // one listener.
        manager.startSocketListening();
        Emitter.Listener res = manager.mSocket.listeners("res").get(0);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();

        // res.call runs on the test thread, so the CUR packet's data._id is already stored when
        // the next line reads it.
        res.call(AESSecurityAlgorithm.encrypt("{\"en\":\"CUR\",\"data\":{\"_id\":\"su-1\"}}"));
        assertEquals("su-1", SharedPreferenceUtil.getString("socket_user_id", ""));

        // A DTCLR "nodata" entry alone creates the topic row, with "un" as the creator's name.
        res.call(AESSecurityAlgorithm.encrypt("{\"en\":\"DTCLR\",\"nodata\":[{\"tid\":\"t-1\",\"un\":\"A\",\"jd\":\"2024-01-01\"}]}"));
        assertEquals("A", RoomDatabaseManager.getInstance().getTopicInfoByTopicID("t-1").getCreatedByName());

        // Each pair is an event code and the broadcast action it must produce. Every packet
        // carries data.gmd._id, because TCR without it is dropped (see below).
        String[][] forwarded = {{"TCR", "broadcastAction_DTCLR"}, {"GMSIR", "broadcastAction_GMIR"}, {"AMR", "broadcastAction_DTCLR"},
                {"DTCR", "broadcastAction_DTCLR"}, {"TITR", "broadcastAction_DTCLR"}, {"TMLR", "broadcastAction_DTCLR"}};
        for (String[] f : forwarded) {
            String packet = "{\"en\":\"" + f[0] + "\",\"data\":{\"gmd\":{\"_id\":\"m-1\"}}}";
            List<Intent> sent = sent(res, AESSecurityAlgorithm.encrypt(packet));
            assertEquals(f[0], 1, sent.size());
            assertEquals(f[1], sent.get(0).getAction());
            assertEquals(pkg, sent.get(0).getPackage());
            // The expected text goes through JSONObject.toString because the listener forwards the
            // decrypted packet re-serialised, not the input string.
            assertEquals(new JSONObject(packet).toString(), sent.get(0).getStringExtra("messagePacket"));
        }

        // RTR sends a DTCLR broadcast flagged isRemoved and carrying no packet. ATR sends a
        // broadcast with no extras at all.
        Intent rtr = sent(res, AESSecurityAlgorithm.encrypt("{\"en\":\"RTR\"}")).get(0);
        assertEquals("broadcastAction_DTCLR", rtr.getAction());
        assertTrue(rtr.getBooleanExtra("isRemoved", false));
        assertFalse(rtr.hasExtra("messagePacket"));
        Intent atr = sent(res, AESSecurityAlgorithm.encrypt("{\"en\":\"ATR\"}")).get(0);
        assertEquals("broadcastAction_ATR", atr.getAction());
        assertNull(atr.getExtras());

        // Dropped: TCR without data.gmd._id, GUDR, unknown or missing codes, undecryptable or non-text payloads.
        Object[] dropped = {AESSecurityAlgorithm.encrypt("{\"en\":\"TCR\",\"data\":{}}"), AESSecurityAlgorithm.encrypt("{\"en\":\"GUDR\"}"),
                AESSecurityAlgorithm.encrypt("{\"en\":\"XYZ\"}"), AESSecurityAlgorithm.encrypt("{\"data\":{}}"),
                "bm90IGEgcGFja2V0", "{\"en\":\"ATR\"}", new JSONObject("{\"en\":\"ATR\"}")};
        for (Object payload : dropped) {
            // String.valueOf(payload) names the failing payload in the assertion message.
            assertEquals(String.valueOf(payload), 0, sent(res, payload).size());
        }
        // None of the dropped payloads, including the ones that do not decrypt, overwrote the id
        // stored from CUR.
        assertEquals("su-1", SharedPreferenceUtil.getString("socket_user_id", ""));
    }

    /** The broadcasts sent while the "res" listener handles one payload. */
    private static List<Intent> sent(Emitter.Listener res, Object payload) {
        // Robolectric keeps every broadcast sent in this test in one growing list. Slicing from
        // the earlier size leaves only this call's broadcasts, and the slice is copied because
        // subList is only a view.
        List<Intent> all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int before = all.size();
        res.call(payload);
        all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return new ArrayList<>(all.subList(before, all.size()));
    }
}
