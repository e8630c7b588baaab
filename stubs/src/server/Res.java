// Part of the stand-in for the app's own server: an answer as the handlers make it.
package server;


import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An answer: status, body bytes (null for none), content type and extra headers. */
final class Res {
    int status;
    byte[] body;
    String contentType = "application/json; charset=utf-8";
    final Map<String, String> headers = new LinkedHashMap<>();

    Res(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }

    /** 200 with a JsonObject, JsonArray, or any other value written as JSON (a String is quoted). */
    static Res json(Object value) {
        String text;
        if (value instanceof JsonObject || value instanceof JsonArray) {
            text = value.toString();
        } else if (value instanceof String) {
            text = JsonObject.quote((String) value);
        } else {
            StringBuilder sb = new StringBuilder();
            JsonObject.write(sb, value);
            text = sb.toString();
        }
        return new Res(200, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A success with no body (read by the app as Unit). */
    static Res empty() {
        return new Res(204, null);
    }

    static Res bytes(byte[] data, String contentType) {
        Res r = new Res(200, data);
        r.contentType = contentType;
        return r;
    }

    /** The Spring-style error body the app's GenericErrorAdapter reads first. */
    static Res error(int status, String reason, String message) {
        JsonObject o = new JsonObject();
        o.put("status", status);
        o.put("message", message);
        o.put("reason_code", reason);
        return new Res(status, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The legacy error body, which carries the phone hint ("phoneLastFour"). */
    static Res legacyError(int status, String title, String detail, String phoneLastFour) {
        JsonObject meta = new JsonObject();
        meta.put("code", status);
        meta.put("errorTitle", title);
        meta.put("errorDetail", detail);
        if (phoneLastFour != null) {
            meta.put("phoneLastFour", phoneLastFour);
        }
        return new Res(status, new JsonObject().put("meta", meta).toString().getBytes(StandardCharsets.UTF_8));
    }
}
