// Stand-in for the app maker's server, written for this project: the chat socket.io server
// (socket.io 2.x protocol through netty-socketio, over https). Packets travel encrypted
// (ChatCrypto) on "req" (client to server) and "res" (server to client).
package portalstub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileInputStream;
import java.io.IOException;

final class ChatSocketServer {
    private final SocketIOServer server;

    ChatSocketServer(int port, String keyStore) throws IOException {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.setKeyStoreFormat("PKCS12");
        c.setKeyStorePassword("changeit");
        c.setKeyStore(new FileInputStream(keyStore));
        server = new SocketIOServer(c);
        server.addEventListener("req", String.class, (client, data, ack) -> onPacket(client, data));
    }

    /** Throws when the port can't be bound (SocketIOServer.start() would only log it). */
    void start() {
        server.startAsync().syncUninterruptibly();
    }

    void stop() {
        server.stop();
    }

    private static void onPacket(SocketIOClient client, String encrypted) {
        String plain = ChatCrypto.decrypt(encrypted);
        if (plain == null) return;
        JsonObject packet = new JsonParser().parse(plain).getAsJsonObject();
        if (!packet.has("en") || !packet.has("data")) return;
        if (packet.get("en").getAsString().equals("CU")) connectUser(client, packet.getAsJsonObject("data"));
    }

    /** "CU": registers the institute user behind this connection; answers CUR, then the user's topics (DTCLR). */
    private static void connectUser(SocketIOClient client, JsonObject data) {
        PortalState state = PortalServer.state();
        JsonObject cur, dtclr;
        synchronized (state) {
            int iui = PortalServer.toInt(str(data, "iui"));
            if (state.userByInstituteUserId(iui) == null) return;
            PortalState.ChatUser u = state.chatUsers.get(iui);
            if (u == null) {
                u = new PortalState.ChatUser();
                u.socketUserId = String.format("65f0%020x", state.chatUsers.size() + 1);
                state.chatUsers.put(iui, u);
            }
            u.dbid = str(data, "dbid");
            u.appid = str(data, "appid");
            u.did = str(data, "did");
            u.det = str(data, "det");
            u.sessionId = client.getSessionId().toString();

            cur = new JsonObject();
            cur.addProperty("en", "CUR");
            JsonObject d = new JsonObject();
            d.addProperty("_id", u.socketUserId);
            cur.add("data", d);
            dtclr = topicsOf(state, iui);
        }
        client.sendEvent("res", ChatCrypto.encrypt(cur.toString()));
        client.sendEvent("res", ChatCrypto.encrypt(dtclr.toString()));
    }

    /** {"en":"DTCLR","nodata":[topic heads],"conv":[topic details with members]} of the user's topics. */
    private static JsonObject topicsOf(PortalState state, int iui) {
        JsonArray nodata = new JsonArray(), conv = new JsonArray();
        for (PortalState.ChatTopic t : state.chat_topics) {
            if (!t.members.contains(iui)) continue;
            JsonObject head = new JsonObject();
            head.addProperty("tid", t.tid);
            head.addProperty("un", name(state, t.created_by));
            head.addProperty("jd", t.created);
            nodata.add(head);

            JsonObject c = new JsonObject();
            c.addProperty("_id", t.tid);
            c.addProperty("tn", t.name);
            c.addProperty("tcategory", t.category);
            c.addProperty("mcount", t.members.size());
            PortalState.LastMessage last = t.last;
            c.addProperty("msg", last == null ? "" : last.msg);
            c.addProperty("type", last == null ? 0 : last.type);
            c.addProperty("cd", last == null ? t.created : last.date);
            c.addProperty("from", last == null ? "" : "iu_" + last.from);
            c.addProperty("from_un", last == null ? "" : name(state, last.from));
            c.addProperty("to_un", t.name);
            c.addProperty("uc", last != null && last.from != iui ? 1 : 0);
            JsonArray mems = new JsonArray();
            for (int m : t.members) {
                PortalState.User mu = state.userByInstituteUserId(m);
                JsonObject o = new JsonObject();
                o.addProperty("_id", t.tid + "-" + m);
                o.addProperty("tid", t.tid);
                o.addProperty("uid", "iu_" + m);
                o.addProperty("un", name(state, m));
                o.addProperty("pp", "");
                o.addProperty("jd", t.created);
                o.addProperty("auid", "iu_" + t.created_by);
                o.addProperty("rid", mu == null ? 0 : PortalServer.toInt(mu.role));
                o.addProperty("isAdmin", t.admins.contains(m) ? 1 : 0);
                mems.add(o);
            }
            c.add("mems", mems);
            conv.add(c);
        }
        JsonObject p = new JsonObject();
        p.addProperty("en", "DTCLR");
        p.add("nodata", nodata);
        p.add("conv", conv);
        return p;
    }

    private static String name(PortalState state, int iui) {
        PortalState.User u = state.userByInstituteUserId(iui);
        return u == null ? "" : u.name;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
