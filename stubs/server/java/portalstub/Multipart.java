// Stand-in for the app maker's server, written for this project: reads the multipart/form-data
// bodies the app sends (store-quick-inquiry).
package portalstub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    private static final Pattern PARAM = Pattern.compile(";\\s*([a-zA-Z*]+)=(\"([^\"]*)\"|[^;]*)");

    /** The parts of a body whose Content-Type header is contentType (with its boundary). */
    static List<Part> parse(byte[] body, String contentType) {
        String boundary = null;
        Matcher m = PARAM.matcher(contentType);
        while (m.find()) if (m.group(1).equalsIgnoreCase("boundary")) boundary = m.group(3) != null ? m.group(3) : m.group(2).trim();
        List<Part> parts = new ArrayList<>();
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String h = line.substring(0, c).trim(), v = line.substring(c + 1).trim();
                if (h.equalsIgnoreCase("Content-Type")) p.contentType = v;
                if (h.equalsIgnoreCase("Content-Disposition")) {
                    Matcher pm = PARAM.matcher(v);
                    while (pm.find()) {
                        String value = pm.group(3) != null ? pm.group(3) : pm.group(2).trim();
                        value = value.replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
                        if (pm.group(1).equals("name")) p.name = value;
                        if (pm.group(1).equals("filename")) p.filename = value;
                    }
                }
            }
            int dataStart = headersEnd + 4;
            p.data = java.util.Arrays.copyOfRange(body, dataStart, next);
            if (p.name != null) parts.add(p);
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
