/*
 * Builds the whole multipart body in memory each time Volley asks for it. It writes one text part
 * per param, then one binary part per file read in 8 KB chunks, and closes with the final
 * boundary. The boundary is fixed per request from the creation time, and both the Content-Type
 * header and the body use it. Headers and reply parsing are shared with DataRequest, so token and
 * JSON handling match ordinary calls.
 */
package com.dordazo.calenderModule.utill;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dordazo.common.utils.DataRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley POST as multipart/form-data: the params as text parts, then every file as a part named
 * fileKey. Sends the stored access token and delivers the reply as a JSONObject.
 */
public class MultipartRequestJson extends Request<JSONObject> {

    /**
     * The boundary must not appear inside any param value or file, or the server would split the
     * body there; the timestamp only makes a clash unlikely.
     */
    private final String boundary = "----MultipartBoundary" + System.currentTimeMillis();
    private final Response.Listener<JSONObject> listener;
    private final File[] files;
    private final Map<String, String> params;
    private final String fileKey;

    public MultipartRequestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                File[] files, Map<String, String> params, String fileKey) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.files = files;
        this.params = params;
        this.fileKey = fileKey;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return DataRequest.getAuthorizationHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                write(body, "--" + boundary + "\r\n");
                write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                // Each value is written as-is after the blank line, and a null value is written as
                // the text "null".
                write(body, entry.getValue() + "\r\n");
            }
            for (File file : files) {
                // The type is guessed from the file name's extension, so "photo.jpg" gives
                // image/jpeg; an unknown extension falls back to application/octet-stream.
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                write(body, "--" + boundary + "\r\n");
                write(body, "Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\"" + file.getName() + "\"\r\n");
                write(body, "Content-Type: " + (contentType == null ? "application/octet-stream" : contentType) + "\r\n\r\n");
                // try-with-resources closes each file even when a read fails. Every file is copied
                // whole into memory, so the body grows with the total file size.
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        body.write(buffer, 0, read);
                    }
                }
                write(body, "\r\n");
            }
            // The closing delimiter is the boundary followed by "--", which marks the end of the
            // parts. With no params and no files, it is the whole body.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so an unreadable file is reported through
            // it and reaches the error listener.
            throw new AuthFailureError("Could not read a file to upload", e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream body, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        body.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return DataRequest.parseJsonResponse(response);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
