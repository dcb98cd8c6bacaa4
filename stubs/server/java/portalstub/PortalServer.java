// Stand-in for the app maker's server, written for this project: serves only the calls the app's
// code makes (inquiry endpoints, token refresh, chat config, stored files, the chat server choice
// and the chat socket), answering from its state (data.json plus what it receives).
package portalstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * https://school-portal.example (443), https://chat.school-portal.example:4000 (chooseServer) and
 * the chat socket.io server on https://chat.school-portal.example:4001.
 * Run alone: mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=portalstub.PortalServer
 * (with -Djdk.net.hosts.file=stubs/hosts for clients). Tests: start(), state(), stop().
 */
public class PortalServer {
    public static final String BASE = "https://school-portal.example/";
    public static final int PORTAL_PORT = 443, CHOOSER_PORT = 4000, SOCKET_PORT = 4001;
    public static final String SOCKET_HOST = "chat.school-portal.example";
    /** The request header that carries the access token (as the app's clients send it). */
    static final String TOKEN_HEADER = "Authorization";
    static final int JWT_TOKEN_EXPIRED = 401, JWT_TOKEN_INVALID = 403;

    private static HttpsServer portal, chooser;
    private static ChatSocketServer socket;
    private static volatile PortalState state;
    /** The socket server's shutdown (netty waits ~2 s per event loop group), awaited by the next start(). */
    private static Thread stopping;

    public static synchronized void start() throws Exception {
        if (portal != null) return;
        if (stopping != null) stopping.join();
        state = PortalState.load(dataFile(), BASE);
        SSLContext ssl = sslContext();
        try {
            portal = https(PORTAL_PORT, ssl);
            portal.createContext("/", PortalServer::portal);
            portal.start();
            chooser = https(CHOOSER_PORT, ssl);
            chooser.createContext("/", PortalServer::chooser);
            chooser.start();
            socket = new ChatSocketServer(SOCKET_PORT, keyStorePath());
            socket.start();
        } catch (Exception e) { // a port in use: leave nothing half started
            stopAll();
            throw e;
        }
    }

    public static synchronized void stop() {
        stopAll();
    }

    private static void stopAll() {
        if (portal != null) portal.stop(0);
        if (chooser != null) chooser.stop(0);
        if (socket != null) {
            stopping = new Thread(socket::stop, "portalstub-socket-stop");
            stopping.setDaemon(true);
            stopping.start();
        }
        portal = chooser = null;
        socket = null;
        state = null;
    }

    /** The live state: seed data plus everything received since start() (null when stopped). */
    public static synchronized PortalState state() {
        return state;
    }

    /** Puts the seed data back (received inquiries, issued tokens and chat registrations are dropped). */
    public static synchronized void reset() throws IOException {
        if (portal != null) state = PortalState.load(dataFile(), BASE);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("portalstub up: " + BASE + " (" + PORTAL_PORT + "), https://" + SOCKET_HOST + ":" + CHOOSER_PORT
                + "/chooseServer, socket.io https://" + SOCKET_HOST + ":" + SOCKET_PORT + " ; data " + dataFile());
        Runtime.getRuntime().addShutdownHook(new Thread(PortalServer::stop));
        Thread.currentThread().join();
    }

    static Path dataFile() {
        return Paths.get(System.getProperty("portalstub.data", "stubs/server/data.json"));
    }

    static String keyStorePath() {
        return System.getProperty("portalstub.keystore", "target/tls/server.p12");
    }

    static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStorePath())) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    static HttpsServer https(int port, SSLContext ssl) throws IOException {
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return s;
    }

    // ---------------------------------------------------------------- chat server choice (4000)

    static void chooser(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.equals("/chooseServer")) {
            send(ex, 404, error("Not found"));
            return;
        }
        JsonObject conf = new JsonObject();
        conf.addProperty("proto", "https");
        conf.addProperty("host", SOCKET_HOST);
        conf.addProperty("port", SOCKET_PORT);
        JsonObject reply = new JsonObject();
        reply.addProperty("data", ChatCrypto.encrypt(conf.toString()));
        send(ex, 200, reply);
    }

    // ---------------------------------------------------------------- portal (443)

    static void portal(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/uploads/")) {
                file(ex, path);
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 404, error("Not found"));
                return;
            }
            Request req = Request.read(ex);
            JsonObject reply;
            synchronized (state) {
                switch (path) {
                    case "/api/v2/jwt_refresh_token": reply = refreshToken(req); break;
                    case "/api/v2/chat/config": reply = chatConfig(req); break;
                    case "/api/v2/inquiry/quick-inquiry-filters": reply = filters(req); break;
                    case "/api/v2/inquiry/quick-inquiry-fields-details": reply = fieldsDetails(req); break;
                    case "/api/v2/inquiry/store-quick-inquiry": reply = storeInquiry(req); break;
                    case "/api/v2/inquiry/delete_media": reply = deleteMedia(req); break;
                    case "/api/v2/inquiry/inquiry_transfer_to": reply = transfer(req); break;
                    case "/api/v2/inquiry/remove_inquiry": reply = remove(req); break;
                    case "/api/v2/inquiry/inquiry_users_list": reply = usersList(req); break;
                    case "/api/v2/inquiry/assign_inquiry_to_user": reply = assign(req); break;
                    default:
                        send(ex, 404, error("Not found"));
                        return;
                }
            }
            send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(String.valueOf(e)));
        }
    }

    /** The caller's user, or null after putting the token status into reply under key. */
    static PortalState.User caller(Request req, JsonObject reply, String key) {
        PortalState.Token t = state.token(req.token);
        if (t == null || t.expired || state.user(t.user_id) == null) {
            reply.addProperty(key, t != null && t.expired ? JWT_TOKEN_EXPIRED : JWT_TOKEN_INVALID);
            reply.addProperty("msg", t != null && t.expired ? "Token expired" : "Invalid token");
            return null;
        }
        return state.user(t.user_id);
    }

    /** The institute when it exists and the user belongs to it. */
    static PortalState.Institute institute(PortalState.User u, String id) {
        PortalState.Institute in = state.institute(toInt(id));
        return in != null && u.institutes.contains(in.institute_id) ? in : null;
    }

    /**
     * JWTAuthorizationManager's call: user_id and institute_user_id, with the refused token in the
     * header. A token issued to that user (expired or not) is traded for a fresh one.
     */
    static JsonObject refreshToken(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = state.user(toInt(req.param("user_id")));
        PortalState.Token old = state.token(req.token);
        if (u == null || u.institute_user_id != toInt(req.param("institute_user_id")) || old == null || old.user_id != u.user_id) {
            return fail(r, "Session expired, please log in again");
        }
        PortalState.Token t = state.issueToken(u);
        r.addProperty("status", 1);
        r.addProperty("msg", "Token refreshed");
        r.addProperty("token", t.token);
        return r;
    }

    static JsonObject chatConfig(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        PortalState.Institute in = institute(u, req.param("institute_id"));
        if (in == null || in.chat == null) {
            r.addProperty("status", 1);
            r.addProperty("msg", "No chat configuration for this institute");
            return r;
        }
        r.addProperty("status", 0);
        r.add("data", new Gson().toJsonTree(in.chat));
        return r;
    }

    static JsonObject filters(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "success");
        if (u == null) return r;
        JsonArray list = new JsonArray();
        for (int id : u.institutes) {
            PortalState.Institute in = state.institute(id);
            if (in == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("institute_id", in.institute_id);
            o.addProperty("name", in.name);
            o.addProperty("active_year_id", in.active_year_id);
            o.addProperty("active_year_name", in.yearName(in.active_year_id));
            Gson g = new Gson();
            o.add("years", g.toJsonTree(in.years));
            o.add("standards", g.toJsonTree(in.standards));
            o.add("inquiry_form_type", g.toJsonTree(in.inquiry_form_type));
            list.add(o);
        }
        r.addProperty("success", 0);
        JsonObject data = new JsonObject();
        data.add("institute_details", list);
        r.add("data", data);
        return r;
    }

    /** With an inquiry_id, the form comes with that inquiry's stored values (a file's as its URL) in user_value. */
    static JsonObject fieldsDetails(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "success");
        if (u == null) return r;
        PortalState.Inquiry edited = ownInquiry(u, req.param("inquiry_id"));
        PortalState.Institute in = institute(u, String.valueOf(id(req, "institute_id", edited, q -> q.institute_id)));
        int year = id(req, "year_id", edited, q -> q.year_id), standard = id(req, "standard_id", edited, q -> q.standard_id);
        int formType = id(req, "inquiry_form_type", edited, q -> q.inquiry_form_type);
        String problem = in == null ? "Unknown institute" : in.yearName(year) == null ? "Unknown year"
                : !in.hasStandard(standard) ? "Unknown standard" : !in.hasFormType(formType) ? "Unknown inquiry form type" : null;
        if (problem != null) {
            r.addProperty("success", 1);
            r.addProperty("msg", problem);
            return r;
        }
        PortalState.Form form = in.form(standard, formType);
        Gson g = new Gson();
        JsonObject data = new JsonObject();
        JsonArray fields = g.toJsonTree(form == null ? List.of() : form.quick_fields).getAsJsonArray();
        JsonArray documents = g.toJsonTree(form == null ? List.of() : form.user_document_details).getAsJsonArray();
        if (edited != null) {
            for (var e : fields) {
                JsonObject f = e.getAsJsonObject();
                String name = f.get("name").getAsString();
                List<PortalState.StoredFile> files = edited.files(name, 0);
                String v = files.isEmpty() ? edited.fields.get(name) : files.get(files.size() - 1).url;
                if (v != null) f.addProperty("user_value", v);
            }
            for (var e : documents) {
                JsonObject d = e.getAsJsonObject();
                List<PortalState.StoredFile> files = edited.files(d.get("name").getAsString(), d.get("id").getAsInt());
                if (!files.isEmpty()) d.addProperty("user_value", files.get(files.size() - 1).url);
            }
        }
        data.add("quick_fields", fields);
        data.add("user_document_details", documents);
        data.add("sms_template", g.toJsonTree(in.sms_template));
        r.addProperty("success", 0);
        r.add("data", data);
        return r;
    }

    /** With an inquiry_id, that inquiry is updated in place; uploads not sent again are kept. */
    static JsonObject storeInquiry(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        List<String> errors = new ArrayList<>();
        PortalState.Inquiry edited = ownInquiry(u, req.param("inquiry_id"));
        PortalState.Institute in = institute(u, String.valueOf(id(req, "institute_id", edited, q -> q.institute_id)));
        int year = id(req, "year_id", edited, q -> q.year_id), standard = id(req, "standard_id", edited, q -> q.standard_id);
        int formType = id(req, "inquiry_form_type", edited, q -> q.inquiry_form_type);
        PortalState.Form form = null;
        if (in == null) errors.add("Please select a valid institute");
        else {
            if (in.yearName(year) == null) errors.add("Please select a valid year");
            if (!in.hasFormType(formType)) errors.add("Please select a valid inquiry form type");
            if (!in.hasStandard(standard)) errors.add("Please select a valid standard");
            else if ((form = in.form(standard, formType)) == null && in.hasFormType(formType))
                errors.add("No inquiry fields are defined for this standard");
        }
        Map<String, String> values = new LinkedHashMap<>();
        try {
            for (var e : new JsonParser().parse(req.param("inquiry_data")).getAsJsonArray()) {
                JsonObject kv = e.getAsJsonObject();
                values.put(kv.get("key").getAsString(), kv.has("value") ? kv.get("value").getAsString() : "");
            }
        } catch (RuntimeException e) {
            errors.add("The inquiry data is not valid");
        }
        PortalState.Inquiry q = new PortalState.Inquiry();
        if (form != null) {
            for (PortalState.QuickField f : form.quick_fields) {
                String v = f.isUpload() ? null : values.getOrDefault(f.name, "").trim();
                Multipart.Part file = f.isUpload() ? req.file("quick_fields_files[" + f.name + "]") : null;
                List<PortalState.StoredFile> kept = f.isUpload() && file == null && edited != null ? edited.files(f.name, 0) : List.of();
                boolean given = f.isUpload() ? file != null && file.data.length > 0 || !kept.isEmpty() : !v.isEmpty();
                if ("1".equals(f.required) && !given) errors.add(f.label + " is required");
                if (v != null && given) q.fields.put(f.name, v);
                if (file != null) q.files.add(stored(f.name, 0, file));
                q.files.addAll(kept);
            }
            List<String> ids = Arrays.asList(req.param("user_document_ids").split(","));
            for (PortalState.UserDocument d : form.user_document_details) {
                Multipart.Part file = req.file("user_document_files[" + d.id + "]");
                List<PortalState.StoredFile> kept = file == null && edited != null ? edited.files(d.name, d.id) : List.of();
                boolean given = ids.contains(String.valueOf(d.id)) && file != null && file.data.length > 0;
                if (d.required == 1 && !given && kept.isEmpty()) errors.add(d.name + " is required");
                if (given) q.files.add(stored(d.name, d.id, file));
                q.files.addAll(kept);
            }
        }
        if (!errors.isEmpty()) {
            r.addProperty("status", 0);
            JsonArray list = new JsonArray();
            for (String e : errors) {
                JsonObject o = new JsonObject();
                o.addProperty("value", e);
                list.add(o);
            }
            r.add("error", list);
            return r;
        }
        q.id = edited != null ? edited.id : state.nextInquiryId();
        q.institute_id = in.institute_id;
        q.year_id = year;
        q.standard_id = standard;
        q.inquiry_form_type = formType;
        q.created_by = edited != null ? edited.created_by : u.user_id;
        if (edited != null) {
            q.status = edited.status;
            q.assigned_to = edited.assigned_to;
        }
        q.institute_user_id = toInt(req.param("institute_user_id"));
        q.department_id = req.param("department_id");
        q.message_template_id = req.param("message_template_id");
        for (String a : req.param("include_audience").split(",")) if (!a.trim().isEmpty()) q.audience.add(a.trim());
        for (PortalState.StoredFile f : q.files) if (f.url.isEmpty()) f.url = state.fileUrl(BASE, q, f);
        if (edited != null) state.inquiries.set(state.inquiries.indexOf(edited), q);
        else state.inquiries.add(q);
        r.addProperty("status", 1);
        r.addProperty("msg", "Inquiry stored");
        r.addProperty("inquiry_id", q.id);
        return r;
    }

    static PortalState.StoredFile stored(String field, int documentId, Multipart.Part part) {
        PortalState.StoredFile f = new PortalState.StoredFile();
        f.field = field;
        f.document_id = documentId;
        f.name = part.filename;
        f.bytes = part.data;
        f.content_type = part.contentType != null ? part.contentType : PortalState.contentType(part.filename);
        return f;
    }

    /** GenericAPIResponse; the app reads status 0 as "deleted". */
    static JsonObject deleteMedia(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        PortalState.Inquiry q = ownInquiry(u, req.param("inquiry_id"));
        PortalState.StoredFile f = q == null ? null : q.file(req.param("custom_field_name"), req.param("media_name"));
        if (f == null) {
            r.addProperty("status", 1);
            r.addProperty("msg", q == null ? "Inquiry not found" : "Media not found");
            return r;
        }
        q.files.remove(f);
        r.addProperty("status", 0);
        r.addProperty("msg", "Media deleted");
        return r;
    }

    static final String[] STATUS_NAMES = {"", "Inquiry", "Interested", "Confirmation", "Rejected", "Admission", "Confirm Admission"};

    static JsonObject transfer(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        PortalState.Inquiry q = ownInquiry(u, req.param("inquiry_id"));
        int to = toInt(req.param("transfer_status"));
        if (q == null || to < 1 || to > 6) {
            return fail(r, q == null ? "Inquiry not found" : "Unknown inquiry status");
        }
        q.status = to;
        r.addProperty("status", 1);
        r.addProperty("msg", "Inquiry transferred to " + STATUS_NAMES[to]);
        return r;
    }

    static JsonObject remove(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        PortalState.Inquiry q = ownInquiry(u, req.param("inquiry_id"));
        if (q == null) return fail(r, "Inquiry not found");
        state.inquiries.remove(q);
        r.addProperty("status", 1);
        r.addProperty("msg", "Inquiry removed");
        return r;
    }

    static JsonObject usersList(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        PortalState.Institute in = institute(u, req.param("institute_id"));
        if (in == null) return fail(r, "Unknown institute");
        r.addProperty("status", 1);
        r.addProperty("msg", "");
        r.add("inquiry_users", new Gson().toJsonTree(in.inquiry_users));
        return r;
    }

    static JsonObject assign(Request req) {
        JsonObject r = new JsonObject();
        PortalState.User u = caller(req, r, "status");
        if (u == null) return r;
        PortalState.Inquiry q = ownInquiry(u, req.param("inquiry_id"));
        if (q == null) return fail(r, "Inquiry not found");
        int to = toInt(req.param("assign_user_id"));
        PortalState.Named target = null;
        for (PortalState.Named n : state.institute(q.institute_id).inquiry_users) if (n.id == to) target = n;
        if (target == null) return fail(r, "This user can not be assigned to the inquiry");
        q.assigned_to = to;
        r.addProperty("status", 1);
        r.addProperty("msg", "Inquiry is assigned to " + target.name);
        return r;
    }

    /**
     * The id the app sent; where it sent 0 while editing, the edited inquiry's own (the app's edit
     * flow asks for the form before anything is chosen).
     */
    static int id(Request req, String name, PortalState.Inquiry edited, ToIntFunction<PortalState.Inquiry> own) {
        int v = toInt(req.param(name));
        return v == 0 && edited != null ? own.applyAsInt(edited) : v;
    }

    /** An inquiry of one of the user's institutes. */
    static PortalState.Inquiry ownInquiry(PortalState.User u, String id) {
        PortalState.Inquiry q = state.inquiry(toInt(id));
        return q != null && u.institutes.contains(q.institute_id) ? q : null;
    }

    static JsonObject fail(JsonObject r, String msg) {
        r.addProperty("status", 0);
        r.addProperty("msg", msg);
        return r;
    }

    static void file(HttpExchange ex, String path) throws IOException {
        PortalState.StoredFile f;
        synchronized (state) {
            f = state.fileByUrlPath(ex.getRequestURI().getPath());
        }
        if (f == null) {
            // No body, so a downloader writes no file and takes it as failed.
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", f.content_type);
        ex.sendResponseHeaders(200, f.bytes.length == 0 ? -1 : f.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(f.bytes);
        }
    }

    // ---------------------------------------------------------------- plumbing

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A POST's token and parameters (form-urlencoded, multipart or a JSON object body). */
    static class Request {
        String token;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Multipart.Part> files = new LinkedHashMap<>();

        static Request read(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            if (r.token != null && r.token.startsWith("Bearer ")) r.token = r.token.substring(7).trim();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                for (Multipart.Part p : Multipart.parse(body, type)) {
                    if (p.filename != null) r.files.put(p.name, p);
                    else r.params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                }
            } else if (type.startsWith("application/json")) {
                JsonObject o = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String k : o.keySet()) r.params.put(k, o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString());
            } else {
                String s = new String(body, StandardCharsets.UTF_8);
                for (String pair : s.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    r.params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            return r;
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        Multipart.Part file(String name) {
            return files.get(name);
        }
    }
}
