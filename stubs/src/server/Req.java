// Part of the stand-in for the app's own server: a request as the handlers read it.
package server;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** A request: method, path (no leading "/"), query, headers (lower-case names), body, and the caller once authenticated. */
final class Req {
    String method;
    String path;
    Map<String, String> query = new LinkedHashMap<>();
    Map<String, String> headers = new LinkedHashMap<>();
    Map<String, String> params = new LinkedHashMap<>();
    String body = "";
    byte[] raw = new byte[0];   // the body as sent (multipart uploads)
    State.Session session;
    State.User user;

    String param(String name) {
        return params.get(name);
    }

    /** A query parameter, or null. */
    String q(String name) {
        return query.get(name);
    }

    /** A required query parameter; a missing one answers 400. */
    String requireQ(String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) {
            throw ApiException.of(400, "MISSING_PARAMETER", "Missing query parameter " + name);
        }
        return v;
    }

    int qInt(String name, int fallback) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    boolean qBool(String name) {
        return Boolean.parseBoolean(query.get(name));
    }

    String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The token of "Authorization: Bearer token", or null. */
    String bearerToken() {
        String h = header("Authorization");
        if (h == null) {
            return null;
        }
        h = h.trim();
        if (h.regionMatches(true, 0, "Bearer", 0, 6)) {
            h = h.substring(6).trim();
        }
        return h.isEmpty() ? null : h;
    }

    JsonObject json() {
        if (body == null || body.isBlank()) {
            throw ApiException.of(400, "MISSING_BODY", "A JSON body is required");
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }

    JsonArray jsonArray() {
        if (body == null || body.isBlank()) {
            throw ApiException.of(400, "MISSING_BODY", "A JSON array body is required");
        }
        return JsonParser.parseString(body).getAsJsonArray();
    }

    /** A required, non-blank string field of a JSON object; a missing one answers 400. */
    static String str(JsonObject o, String name) {
        String v = Json.optString(o, name, "");
        if (v.isBlank()) {
            throw ApiException.of(400, "MISSING_FIELD", "Missing field " + name);
        }
        return v;
    }

    /** An optional string field (null when absent or null). */
    static String optStr(JsonObject o, String name) {
        return Json.optString(o, name, null);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.put(k, v);
        }
        return out;
    }

    /** Percent-decoding of a path or query part ("+" stays "+", as Retrofit sends spaces as %20). */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
