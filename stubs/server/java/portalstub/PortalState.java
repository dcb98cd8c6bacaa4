// Stand-in for the app maker's server, written for this project: the state of the replacement
// backend (seeded from stubs/server/data.json, then changed by the requests it receives).
package portalstub;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Everything the server knows. Field names follow data.json. Guarded by the instance's lock. */
public class PortalState {

    public List<User> users = new ArrayList<>();
    public List<Token> tokens = new ArrayList<>();
    public List<Institute> institutes = new ArrayList<>();
    public List<Inquiry> inquiries = new ArrayList<>();
    public List<ChatTopic> chat_topics = new ArrayList<>();
    /** Chat users registered by a "CU" packet, by institute user id. */
    public transient Map<Integer, ChatUser> chatUsers = new LinkedHashMap<>();
    private transient int fileCount;

    public static class User {
        public int user_id;
        public int institute_user_id;
        public String name = "";
        public String role = "";
        public List<Integer> institutes = new ArrayList<>();
    }

    public static class Token {
        public String token;
        public int user_id;
        public boolean expired;

        Token() {
        }

        Token(String token, int userId) {
            this.token = token;
            this.user_id = userId;
        }
    }

    public static class Institute {
        public int institute_id;
        public String name = "";
        public int active_year_id;
        public List<Named> years = new ArrayList<>();
        public List<Named> standards = new ArrayList<>();
        public List<FormType> inquiry_form_type = new ArrayList<>();
        public Chat chat;
        public List<Named> inquiry_users = new ArrayList<>();
        public List<SmsTemplate> sms_template = new ArrayList<>();
        public List<Form> forms = new ArrayList<>();

        public String yearName(int yearId) {
            for (Named y : years) if (y.id == yearId) return y.name;
            return null;
        }

        public boolean hasStandard(int standardId) {
            for (Named s : standards) if (s.id == standardId) return true;
            return false;
        }

        public boolean hasFormType(int key) {
            for (FormType f : inquiry_form_type) if (f.key == key) return true;
            return false;
        }

        /** The form of a standard and form type; null when none is defined (a standard with no fields). */
        public Form form(int standardId, int formType) {
            for (Form f : forms) if (f.inquiry_form_type == formType && f.standards.contains(standardId)) return f;
            return null;
        }
    }

    public static class Named {
        public int id;
        public String name = "";
    }

    public static class FormType {
        public int key;
        public String value = "";
    }

    public static class Chat {
        public int db_id;
        public int app_identifier_id;
    }

    public static class SmsTemplate {
        public int id;
        public String title = "";
        public String data = "";
    }

    public static class Form {
        public List<Integer> standards = new ArrayList<>();
        public int inquiry_form_type;
        public List<QuickField> quick_fields = new ArrayList<>();
        public List<UserDocument> user_document_details = new ArrayList<>();
    }

    public static class QuickField {
        public String type = "";
        public String name = "";
        public String label = "";
        public String required = "0";
        public List<Value> values;

        public boolean isUpload() {
            return type.equals("image") || type.equals("file");
        }
    }

    public static class Value {
        public String value = "";
    }

    public static class UserDocument {
        public int id;
        public String type = "";
        public String name = "";
        public int required;
    }

    public static class Inquiry {
        public int id;
        public int institute_id;
        public int year_id;
        public int standard_id;
        public int inquiry_form_type;
        public int created_by;
        public int institute_user_id;
        public String department_id = "";
        /** 1 inquiry, 2 interested, 3 confirmation, 4 rejected, 5 admission, 6 confirm admission. */
        public int status = 1;
        public int assigned_to;
        public String message_template_id = "";
        public List<String> audience = new ArrayList<>();
        /** Quick field name -> value (multiselect values comma-joined, as sent). */
        public Map<String, String> fields = new LinkedHashMap<>();
        public List<StoredFile> files = new ArrayList<>();

        public StoredFile file(String field, String name) {
            for (StoredFile f : files) if (f.field.equals(field) && f.name.equals(name)) return f;
            return null;
        }

        /** The files of a quick field (documentId 0) or of a user document, oldest first. */
        public List<StoredFile> files(String field, int documentId) {
            List<StoredFile> list = new ArrayList<>();
            for (StoredFile f : files) if (f.field.equals(field) && f.document_id == documentId) list.add(f);
            return list;
        }
    }

    /** An uploaded (or seeded) file of an inquiry: a quick field's upload or a user document. */
    public static class StoredFile {
        /** Quick field name, or the user document's name. */
        public String field = "";
        /** The user document's id, 0 for a quick field. */
        public int document_id;
        public String name = "";
        public String content_type = "application/octet-stream";
        public String url = "";
        /** Seed text only (data.json); uploads keep their bytes. */
        String content;
        public transient byte[] bytes;
    }

    public static class ChatTopic {
        public String tid;
        public String name = "";
        public int category;
        public int created_by;
        public String created = "";
        public List<Integer> members = new ArrayList<>();
        public List<Integer> admins = new ArrayList<>();
        public LastMessage last;
    }

    public static class LastMessage {
        public int from;
        public String msg = "";
        public int type;
        public String date = "";
    }

    /** What a "CU" packet registered. */
    public static class ChatUser {
        public String socketUserId;
        public String dbid, appid, did, det;
        public String sessionId;
    }

    static PortalState load(Path file, String fileBase) throws IOException {
        PortalState s;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, PortalState.class);
        }
        s.chatUsers = new LinkedHashMap<>();
        for (Inquiry q : s.inquiries) {
            for (StoredFile f : q.files) {
                if (f.bytes == null) f.bytes = (f.content == null ? "" : f.content).getBytes(StandardCharsets.UTF_8);
                if (f.url.isEmpty()) f.url = s.fileUrl(fileBase, q, f);
                if (f.content_type.equals("application/octet-stream")) f.content_type = contentType(f.name);
            }
        }
        return s;
    }

    static String contentType(String fileName) {
        String t = java.net.URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return t == null ? "application/octet-stream" : t;
    }

    /**
     * Files are served under /uploads/inquiry/{inquiry id}/{file number}/{file name}. The name is
     * kept as it is, spaces included, as the app expects (CommonUtils.removeWhiteSpaceFromURL).
     */
    String fileUrl(String base, Inquiry q, StoredFile f) {
        return base + "uploads/inquiry/" + q.id + "/" + (++fileCount) + "/" + f.name;
    }

    // ---- look-ups used by the server and by tests ----

    public synchronized User userByToken(String token) {
        Token t = token(token);
        return t == null ? null : user(t.user_id);
    }

    public synchronized Token token(String token) {
        if (token == null) return null;
        for (Token t : tokens) if (t.token.equals(token)) return t;
        return null;
    }

    public synchronized User user(int userId) {
        for (User u : users) if (u.user_id == userId) return u;
        return null;
    }

    public synchronized User userByInstituteUserId(int iui) {
        for (User u : users) if (u.institute_user_id == iui) return u;
        return null;
    }

    public synchronized Institute institute(int id) {
        for (Institute i : institutes) if (i.institute_id == id) return i;
        return null;
    }

    public synchronized Inquiry inquiry(int id) {
        for (Inquiry q : inquiries) if (q.id == id) return q;
        return null;
    }

    public synchronized List<Inquiry> inquiries() {
        return new ArrayList<>(inquiries);
    }

    public synchronized StoredFile fileByUrlPath(String path) {
        for (Inquiry q : inquiries) for (StoredFile f : q.files) if (f.url.endsWith(path)) return f;
        return null;
    }

    synchronized int nextInquiryId() {
        int max = 0;
        for (Inquiry q : inquiries) max = Math.max(max, q.id);
        return max + 1;
    }

    /** Issues a fresh access token for a user and records it. */
    synchronized Token issueToken(User u) {
        int n = 0;
        for (Token t : tokens) if (t.user_id == u.user_id) n++;
        Token t = new Token("at-" + u.user_id + "-" + Long.toHexString(System.nanoTime()) + n, u.user_id);
        tokens.add(t);
        return t;
    }
}
