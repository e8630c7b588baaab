// Part of the stand-in for the app's own server: an answer as the handlers make it.
package server;

import com.google.gson.JsonObject;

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
        return new Res(200, Json.GSON.toJson(Json.tree(value)).getBytes(StandardCharsets.UTF_8));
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
        JsonObject o = Json.obj("status", status, "message", message, "reason_code", reason);
        return new Res(status, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The legacy error body, which carries the phone hint ("phoneLastFour"). */
    static Res legacyError(int status, String title, String detail, String phoneLastFour) {
        JsonObject meta = Json.obj("code", status, "errorTitle", title, "errorDetail", detail);
        if (phoneLastFour != null) {
            Json.put(meta, "phoneLastFour", phoneLastFour);
        }
        return new Res(status, Json.obj("meta", meta).toString().getBytes(StandardCharsets.UTF_8));
    }
}
