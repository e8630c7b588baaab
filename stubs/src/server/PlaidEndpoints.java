// Part of the stand-in for the app's own server: Plaid bank links (link tokens and the user's linked banks).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Serves plaid.PlaidService: a Link token for opening Plaid Link, then the banks Link reported,
 * kept per user. Each linked account gets an ACH funding source, so money can be moved to it.
 */
final class PlaidEndpoints {

    /** Linked banks of each server instance, by user id, each bank as the JSON the app reads. */
    private static final Map<State, Map<String, List<JsonObject>>> CONNECTIONS = new WeakHashMap<>();

    private PlaidEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("POST", "plaid/link_token", PlaidEndpoints::linkToken);
        r.auth("GET", "plaid/connections", (q, s) -> Res.json(connections(s, q.user)));
        r.auth("POST", "plaid/connections", (q, s) -> saveConnection(q, s, false));
        r.auth("PATCH", "plaid/connections", (q, s) -> saveConnection(q, s, true));
        r.auth("DELETE", "plaid/connections/{id}", PlaidEndpoints::removeConnection);
    }

    private static synchronized List<JsonObject> connections(State s, State.User user) {
        return CONNECTIONS.computeIfAbsent(s, k -> new LinkedHashMap<>()).computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** A token for Link; re-linking names an existing connection of this user. */
    private static Res linkToken(Req q, State s) {
        JsonObject b = q.json();
        JsonArray products = Json.optArray(b, "products");
        if (products == null || products.size() == 0) {
            throw ApiException.of(400, "INVALID_PRODUCTS", "At least one Plaid product is required.");
        }
        Req.str(b, "client_name");
        if (b.has("connection_id") && !Json.isNull(b, "connection_id")) {
            find(s, q.user, Json.getLong(b, "connection_id"));
        }
        return Res.json(Json.obj("request_id", s.nextId("req_"),
                "link_token", s.nextId("link-sandbox-")));
    }

    /**
     * Stores the bank Link reported. A re-link (PATCH) replaces the accounts of the user's
     * connection to the same institution and clears its error; a new link adds a connection.
     */
    private static Res saveConnection(Req q, State s, boolean update) {
        JsonObject b = q.json();
        Req.str(b, "plaid_public_token");
        JsonObject meta = Json.get(b, "plaid_on_success_metadata").getAsJsonObject();
        JsonObject institution = Json.get(meta, "institution").getAsJsonObject();
        String institutionId = Json.optString(institution, "institution_id", "");
        JsonArray accounts = Json.optArray(meta, "accounts");
        if (accounts == null || accounts.size() == 0) {
            throw ApiException.of(400, "NO_ACCOUNTS", "Link reported no accounts.");
        }
        List<JsonObject> mine = connections(s, q.user);
        JsonObject connection = null;
        if (update) {
            for (JsonObject c : mine) {
                if (institutionId.equals(Json.optString(c, "institution_id", ""))) {
                    connection = c;
                }
            }
            if (connection == null) {
                throw ApiException.of(404, "CONNECTION_NOT_FOUND", "No linked bank matches this institution.");
            }
        } else {
            connection = Json.obj("id", s.nextNumber(),
                    "institution_id", institutionId,
                    "logo", JsonNull.INSTANCE,
                    "primary_color", JsonNull.INSTANCE);
            mine.add(connection);
        }
        JsonArray linked = new JsonArray();
        for (int i = 0; i < accounts.size(); i++) {
            JsonObject a = accounts.get(i).getAsJsonObject();
            String status = Json.optString(a, "verification_status", "");
            // Accounts Plaid verified at once (no status) can receive money straight away; the
            // micro-deposit ones wait for their verification.
            boolean ready = status.isEmpty() || "automatically_verified".equals(status) || "manually_verified".equals(status);
            Json.add(linked, Json.obj("account_id", Req.str(a, "id"),
                    "type", Json.optString(a, "type", "depository"),
                    "subtype", Json.optString(a, "subtype", "checking"),
                    "mask", Json.optString(a, "mask", ""),
                    "available_balance", JsonNull.INSTANCE,
                    "current_balance", JsonNull.INSTANCE,
                    "verification_status", status.isEmpty() ? JsonNull.INSTANCE : status,
                    "ach_funding_source_id", ready ? (Object) s.nextNumber() : JsonNull.INSTANCE));
        }
        Json.put(connection, "name", Json.optString(institution, "name", "Bank"),
                "error_code", JsonNull.INSTANCE,
                "accounts", linked);
        return Res.json(Json.obj("connection", connection));
    }

    private static Res removeConnection(Req q, State s) {
        long id;
        try {
            id = Long.parseLong(q.param("id"));
        } catch (NumberFormatException e) {
            throw ApiException.of(400, "INVALID_ID", "The connection id must be a number.");
        }
        connections(s, q.user).remove(find(s, q.user, id));
        return Res.empty();
    }

    private static JsonObject find(State s, State.User user, long id) {
        for (JsonObject c : connections(s, user)) {
            if (Json.getLong(c, "id") == id) {
                return c;
            }
        }
        throw ApiException.of(404, "CONNECTION_NOT_FOUND", "No linked bank with id " + id + ".");
    }
}
