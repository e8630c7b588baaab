// Part of the stand-in for the app's own server: the chat's conversation API (Zendesk's Sunshine-conversations-style v2 client API) and its wait time.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves conversation.api.ConversationApi, WaitTimeApi and the JWT login of app.api.ConversationKitApi
 * under "v2/apps/{appId}/...". App users are made anonymously (createAppUser: a session token,
 * authorizing as "Basic base64(appUserId:sessionToken)") or by logging in with the messaging JWT the
 * app's server issues (zendesk/sdk_auth/messaging: one app user per external_id, authorizing as
 * "Bearer jwt"). Every other call needs one of the two and answers 401 without it; a conversation the
 * caller takes no part in answers 403. Messages are kept in the order received, each with its id,
 * author and received time (seconds).
 */
final class ConversationEndpoints {

    /** Messages a conversation answer carries, and a page of getMessages. */
    static final int MESSAGE_PAGE = 50;
    /** Conversations in one page of the app user's list. */
    static final int CONVERSATION_PAGE = 10;
    /** The reply time promised for a user's unanswered message, in seconds. */
    static final long REPLY_WITHIN_SECONDS = 3600;

    private ConversationEndpoints() {
    }

    /** What the conversation API holds; one per {@link State}. */
    static final class Store {
        final Map<String, AppUser> appUsers = new LinkedHashMap<>();        // appUser id -> app user
        final Map<String, String> appUserByJwt = new HashMap<>();            // login JWT -> appUser id
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, StoredFile> files = new HashMap<>();
        final Map<String, ChannelSettings> settings = new HashMap<>();     // app id -> its channel's settings
        double lastReceived;
    }

    /** One channel's messaging settings, as the SDK reads them before it opens the chat. */
    static final class ChannelSettings {
        String integrationId;
        boolean enabled = true;
        boolean multiConversations;
        boolean preChatForm;
        boolean attachments = true;
        String[] lightTheme = {"#17494D", "#FFFFFF", "#E9EBED", "#2F3941"};   // primary, on primary, message, on message
        String[] darkTheme = {"#5EAE91", "#000000", "#2F3941", "#FFFFFF"};
        int regularRetrySeconds = 15;
        int aggressiveRetrySeconds = 1;
        int backoffMultiplier = 2;
        int maxRetries = 5;
    }

    static final class AppUser {
        String id;
        String appId;
        String userId;                  // external id of a JWT login; null for an anonymous user
        String sessionToken;            // anonymous users only
        String givenName;
        String surname;
        String email;
        String locale;
        String signedUpAt;
        final Map<String, JsonObject> clients = new LinkedHashMap<>();     // client id -> client
    }

    static final class Conversation {
        String id;
        String appId;
        String type;
        boolean isDefault;
        double lastUpdatedAt;
        double businessLastRead;
        JsonObject metadata = new JsonObject();
        final Map<String, Double> lastRead = new LinkedHashMap<>();        // participant appUser id -> last read
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> postbacks = new ArrayList<>();
        final List<String> referrals = new ArrayList<>();
        final Set<String> typing = new LinkedHashSet<>();
    }

    static final class StoredFile {
        byte[] data;
        String contentType;
        String name;
    }

    static void register(BackendServer.Router r) {
        r.open("GET", "v2/apps/{appId}/settings", (q, s) ->
                Res.json(Json.obj("settings", settingsJson(q.param("appId"), settingsOf(s, q.param("appId"))))));
        r.open("POST", "v2/apps/{appId}/appusers", (q, s) -> {
            String clientId = q.header("x-smooch-clientid");
            if (clientId == null || clientId.isBlank()) {
                throw ApiException.of(400, "MISSING_CLIENT_ID", "The x-smooch-clientid header is required");
            }
            JsonObject body = q.json();
            Store st = s.conversations;
            AppUser u = new AppUser();
            u.id = s.nextId("au_");
            u.appId = q.param("appId");
            u.sessionToken = s.randomToken(24);
            u.signedUpAt = State.now();
            addClient(u, clientObject(body, clientId));
            st.appUsers.put(u.id, u);
            startConversation(s, u, body);
            JsonObject out = appUserResponse(st, u);
            Json.put(out, "sessionToken", u.sessionToken);
            return Res.json(out);
        });
        r.open("POST", "v2/apps/{appId}/login", (q, s) -> {
            String jwt = q.bearerToken();
            JsonObject claims = jwt == null ? null : jwtClaims(jwt);
            String externalId = claims == null ? null : Json.optString(claims, "external_id", null);
            if (externalId == null || !s.users.containsKey(externalId)) {
                throw ApiException.of(401, "INVALID_AUTH", "A messaging JWT naming a user is required");
            }
            if (!Json.isNull(claims, "exp") && Json.getLong(claims, "exp") <= System.currentTimeMillis() / 1000) {
                throw ApiException.of(401, "INVALID_AUTH", "The JWT has expired");
            }
            JsonObject body = q.json();
            String userId = Req.optStr(body, "userId");
            if (userId != null && !userId.equals(externalId)) {
                throw ApiException.of(401, "INVALID_AUTH", "The JWT does not name user " + userId);
            }
            Store st = s.conversations;
            AppUser u = null;
            for (AppUser a : st.appUsers.values()) {
                if (externalId.equals(a.userId) && a.appId.equals(q.param("appId"))) {
                    u = a;
                }
            }
            if (u == null) {
                State.User owner = s.users.get(externalId);
                u = new AppUser();
                u.id = s.nextId("au_");
                u.appId = q.param("appId");
                u.userId = externalId;
                u.givenName = owner.firstName;
                u.surname = owner.lastName;
                u.email = owner.email;
                u.signedUpAt = State.now();
                st.appUsers.put(u.id, u);
            }
            st.appUserByJwt.put(jwt, u.id);
            if (!Json.isNull(body, "client")) {
                addClient(u, body.getAsJsonObject("client"));
            }
            startConversation(s, u, body);
            return Res.json(appUserResponse(st, u));
        });
        r.open("GET", "v2/apps/{appId}/appusers/{appUserId}", (q, s) -> {
            AppUser u = self(q, s);
            return Res.json(appUserResponse(s.conversations, u));
        });
        r.open("PUT", "v2/apps/{appId}/appusers/{appUserId}", (q, s) -> {
            AppUser u = self(q, s);
            u.locale = Req.str(q.json(), "locale");
            return Res.json(Json.obj("appUser", appUserJson(u)));
        });
        r.open("PUT", "v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}", (q, s) -> {
            AppUser u = self(q, s);
            JsonObject client = u.clients.get(q.param("clientId"));
            if (client == null) {
                throw ApiException.of(404, "CLIENT_NOT_FOUND", "No client " + q.param("clientId") + " for this app user");
            }
            JsonObject body = q.json();
            Json.put(client, "pushNotificationToken", Req.str(body, "pushNotificationToken"));
            if (!Json.isNull(body, "integrationId")) {
                Json.put(client, "integrationId", Req.optStr(body, "integrationId"));
            }
            return Res.json(new JsonObject());
        });
        r.open("GET", "v2/apps/{appId}/appusers/{appUserId}/conversations", (q, s) -> {
            AppUser u = self(q, s);
            int offset = Math.max(0, q.qInt("offset", 0));
            List<Conversation> mine = conversationsOf(s.conversations, u);
            mine.sort(Comparator.comparingDouble((Conversation c) -> c.lastUpdatedAt).reversed());
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(mine.size(), offset + CONVERSATION_PAGE); i++) {
                Conversation c = mine.get(i);
                JsonObject cj = conversationJson(c);
                Json.put(cj, "messages", c.messages.isEmpty() ? new JsonArray()
                        : Json.arr(c.messages.get(c.messages.size() - 1)));
                page.add(cj);
            }
            return Res.json(Json.obj("conversations", page,
                    "conversationsPagination", Json.obj("hasMore", offset + CONVERSATION_PAGE < mine.size())));
        });
        r.open("POST", "v2/apps/{appId}/appusers/{appUserId}/conversations", (q, s) -> {
            AppUser u = self(q, s);
            JsonObject body = q.json();
            if (!Json.isNull(body, "client")) {
                addClient(u, body.getAsJsonObject("client"));
            }
            Conversation c = newConversation(s, u, body);
            return Res.json(conversationResponse(c, c.messages.size()));
        });
        r.open("GET", "v2/apps/{appId}/conversations/{conversationId}", (q, s) ->
                Res.json(conversationResponse(member(q, s), Integer.MAX_VALUE)));
        r.open("PUT", "v2/apps/{appId}/conversations/{conversationId}", (q, s) -> {
            Conversation c = member(q, s);
            JsonObject metadata = Json.get(q.json(), "metadata").getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : metadata.entrySet()) {
                if (e.getValue().isJsonNull()) {
                    c.metadata.remove(e.getKey());
                } else {
                    c.metadata.add(e.getKey(), e.getValue());
                }
            }
            return Res.json(conversationResponse(c, Integer.MAX_VALUE));
        });
        r.open("GET", "v2/apps/{appId}/conversations/{conversationId}/messages", (q, s) -> {
            Conversation c = member(q, s);
            String before = q.q("before");
            double limit = before == null || before.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(before);
            int end = 0;
            while (end < c.messages.size() && c.messages.get(end).get("received").getAsDouble() < limit) {
                end++;
            }
            int start = Math.max(0, end - MESSAGE_PAGE);
            return Res.json(Json.obj("messages", Json.add(new JsonArray(), c.messages.subList(start, end).toArray()),
                    "hasPrevious", start > 0));
        });
        r.open("POST", "v2/apps/{appId}/conversations/{conversationId}/messages", (q, s) -> {
            Conversation c = member(q, s);
            AppUser u = caller(q, s);
            JsonObject body = q.json();
            author(body, u);
            JsonObject message = Json.get(body, "message").getAsJsonObject();
            JsonObject stored = appUserMessage(s, c, u, message);
            return Res.json(Json.obj("messages", Json.arr(stored)));
        });
        r.open("POST", "v2/apps/{appId}/conversations/{conversationId}/activity", (q, s) -> {
            Conversation c = member(q, s);
            AppUser u = caller(q, s);
            JsonObject body = q.json();
            author(body, u);
            String type = Req.str(Json.get(body, "activity").getAsJsonObject(), "type");
            switch (type) {
                case "conversation:read":
                    c.lastRead.put(u.id, received(s));
                    break;
                case "typing:start":
                    c.typing.add(u.id);
                    break;
                case "typing:stop":
                    c.typing.remove(u.id);
                    break;
                default:
                    throw ApiException.of(400, "BAD_ACTIVITY", "Unknown activity " + type);
            }
            return Res.json(new JsonObject());
        });
        r.open("POST", "v2/apps/{appId}/conversations/{conversationId}/postback", (q, s) -> {
            Conversation c = member(q, s);
            AppUser u = caller(q, s);
            JsonObject body = q.json();
            author(body, u);
            String actionId = Req.str(Json.get(body, "postback").getAsJsonObject(), "actionId");
            if (findAction(c, actionId) == null) {
                throw ApiException.of(404, "ACTION_NOT_FOUND", "No action " + actionId + " in this conversation");
            }
            c.postbacks.add(Json.obj("actionId", actionId, "appUserId", u.id, "received", received(s)));
            c.lastUpdatedAt = s.conversations.lastReceived;
            return Res.json(new JsonObject());
        });
        r.open("POST", "v2/apps/{appId}/conversations/{conversationId}/referral", (q, s) -> {
            Conversation c = member(q, s);
            AppUser u = caller(q, s);
            JsonObject body = q.json();
            author(body, u);
            c.referrals.add(Req.str(Json.get(body, "referral").getAsJsonObject(), "code"));
            return Res.json(conversationResponse(c, Integer.MAX_VALUE));
        });
        r.open("POST", "v2/apps/{appId}/conversations/{conversationId}/files", (q, s) -> {
            Conversation c = member(q, s);
            AppUser u = caller(q, s);
            Map<String, Part> parts = multipart(q);
            Part authorPart = parts.get("author");
            if (authorPart == null) {
                throw ApiException.of(400, "MISSING_FIELD", "Missing part author");
            }
            JsonObject author = JsonParser.parseString(authorPart.text()).getAsJsonObject();
            if (!u.id.equals(Req.str(author, "appUserId"))) {
                throw ApiException.of(403, "FORBIDDEN", "The author is not the caller");
            }
            Part file = null;
            for (Part p : parts.values()) {
                if (p.fileName != null) {
                    file = p;
                }
            }
            if (file == null) {
                throw ApiException.of(400, "MISSING_FILE", "No file part");
            }
            StoredFile f = new StoredFile();
            f.data = file.data;
            f.contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
            f.name = file.fileName;
            String fileId = s.nextId("file_");
            s.conversations.files.put(fileId, f);
            JsonObject message = Json.obj("type", f.contentType.startsWith("image/") ? "image" : "file",
                    "mediaUrl", BackendServer.url() + "v2/apps/" + c.appId + "/conversations/" + c.id + "/files/" + fileId,
                    "mediaType", f.contentType,
                    "mediaSize", f.data.length,
                    "altText", f.name);
            Part meta = parts.get("message");
            if (meta != null) {
                JsonObject m = JsonParser.parseString(meta.text()).getAsJsonObject();
                if (!Json.isNull(m, "metadata")) {
                    message.add("metadata", m.get("metadata"));
                }
            }
            return Res.json(Json.obj("messages", Json.arr(appUserMessage(s, c, u, message))));
        });
        r.open("GET", "v2/apps/{appId}/conversations/{conversationId}/files/{fileId}", (q, s) -> {
            StoredFile f = s.conversations.files.get(q.param("fileId"));
            Conversation c = s.conversations.conversations.get(q.param("conversationId"));
            if (f == null || c == null || !c.appId.equals(q.param("appId"))) {
                throw ApiException.of(404, "NOT_FOUND", "No such file");
            }
            return Res.bytes(f.data, f.contentType);
        });
        r.open("GET", "api/services/end_user_connector/wait_time/conversations/{conversationId}", (q, s) -> {
            AppUser u = caller(q, s);
            Conversation c = s.conversations.conversations.get(q.param("conversationId"));
            if (c == null || !c.appId.equals(u.appId)) {
                throw ApiException.of(404, "CONVERSATION_NOT_FOUND", "No conversation " + q.param("conversationId"));
            }
            if (!c.lastRead.containsKey(u.id)) {
                throw ApiException.of(403, "FORBIDDEN", "Not a participant of this conversation");
            }
            // The oldest app-user message after the last business reply waits for an answer.
            Double waitingSince = null;
            for (JsonObject m : c.messages) {
                if ("business".equals(m.get("role").getAsString())) {
                    waitingSince = null;
                } else if (waitingSince == null) {
                    waitingSince = m.get("received").getAsDouble();
                }
            }
            if (waitingSince == null) {
                return Res.json(Json.obj("type", "no_sla"));
            }
            long elapsed = (long) (System.currentTimeMillis() / 1000.0 - waitingSince);
            return Res.json(Json.obj("type", "honor", "wait_time_seconds", Math.max(0, REPLY_WITHIN_SECONDS - elapsed)));
        });
    }

    // ---- hooks (through BackendServer) ----------------------------------------------------------

    /** An agent's reply in a conversation (role "business"); returns the message id. */
    static String agentReply(State s, String conversationId, String text, String... quickReplies) {
        Conversation c = s.conversations.conversations.get(conversationId);
        if (c == null) {
            throw new IllegalArgumentException("Unknown conversation " + conversationId);
        }
        JsonObject m = Json.obj("_id", s.nextId("msg_"), "authorId", "agent_" + c.appId, "role", "business",
                "name", "Support", "received", received(s), "type", "text", "text", text);
        if (quickReplies.length > 0) {
            JsonArray actions = new JsonArray();
            for (String reply : quickReplies) {
                actions.add(Json.obj("_id", s.nextId("act_"), "type", "postback", "text", reply, "payload", reply));
            }
            m.add("actions", actions);
        }
        c.messages.add(m);
        c.lastUpdatedAt = m.get("received").getAsDouble();
        c.businessLastRead = c.lastUpdatedAt;
        return m.get("_id").getAsString();
    }

    /** The settings of app [appId]'s channel, made with the defaults the first time. */
    static ChannelSettings settingsOf(State s, String appId) {
        return s.conversations.settings.computeIfAbsent(appId, id -> {
            ChannelSettings c = new ChannelSettings();
            c.integrationId = s.nextId("int_");
            return c;
        });
    }

    /** The conversations of the app user of this external id (or app user id), each as "id: role text" lines. */
    static List<String> transcript(State s, String userOrAppUserId) {
        List<String> out = new ArrayList<>();
        for (AppUser u : s.conversations.appUsers.values()) {
            if (u.id.equals(userOrAppUserId) || userOrAppUserId.equals(u.userId)) {
                for (Conversation c : conversationsOf(s.conversations, u)) {
                    for (JsonObject m : c.messages) {
                        out.add(c.id + ": " + m.get("role").getAsString() + " " + Json.optString(m, "text", Json.optString(m, "mediaUrl", "")));
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject settingsJson(String appId, ChannelSettings c) {
        return Json.obj("identifier", appId,
                "light_theme", themeJson(c.lightTheme),
                "dark_theme", themeJson(c.darkTheme),
                "attachments_enabled", c.attachments,
                "native_messaging", Json.obj("integration_id", c.integrationId, "platform", "android", "enabled", c.enabled),
                "sunco_config", Json.obj(
                        "app", Json.obj("id", appId, "settings", Json.obj("multi_convo_enabled", c.multiConversations)),
                        "integration", Json.obj("id", c.integrationId, "pre_chat_form_enabled", c.preChatForm),
                        "restRetryPolicy", Json.obj(
                                "intervals", Json.obj("regular", c.regularRetrySeconds, "aggressive", c.aggressiveRetrySeconds),
                                "backoffMultiplier", c.backoffMultiplier, "maxRetries", c.maxRetries)),
                "attachment_rules", Json.obj("multi_attachments", c.attachments));
    }

    private static JsonObject themeJson(String[] colors) {
        return Json.obj("primary_color", colors[0], "on_primary_color", colors[1],
                "message_color", colors[2], "on_message_color", colors[3]);
    }

    // ---- authorization ---------------------------------------------------------------------------

    /** The app user the Authorization header names (Basic appUserId:sessionToken, or Bearer login JWT); 401 otherwise. */
    static AppUser caller(Req q, State s) {
        String h = q.header("Authorization");
        Store st = s.conversations;
        AppUser u = null;
        if (h != null && h.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.ISO_8859_1);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
            int colon = decoded.indexOf(':');
            AppUser a = colon < 0 ? null : st.appUsers.get(decoded.substring(0, colon));
            if (a != null && a.sessionToken != null && a.sessionToken.equals(decoded.substring(colon + 1))) {
                u = a;
            }
        } else if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String id = st.appUserByJwt.get(h.substring(7).trim());
            u = id == null ? null : st.appUsers.get(id);
        }
        String appId = q.param("appId");
        if (u == null || (appId != null && !appId.equals(u.appId))) {
            throw ApiException.of(401, "INVALID_AUTH", "Authorization required");
        }
        return u;
    }

    /** The caller, who must be the app user of the path. */
    private static AppUser self(Req q, State s) {
        AppUser u = caller(q, s);
        if (!u.id.equals(q.param("appUserId"))) {
            throw ApiException.of(403, "FORBIDDEN", "Not this app user");
        }
        return u;
    }

    /** The path's conversation, of which the caller must be a participant. */
    private static Conversation member(Req q, State s) {
        AppUser u = caller(q, s);
        Conversation c = s.conversations.conversations.get(q.param("conversationId"));
        if (c == null || !c.appId.equals(u.appId)) {
            throw ApiException.of(404, "CONVERSATION_NOT_FOUND", "No conversation " + q.param("conversationId"));
        }
        if (!c.lastRead.containsKey(u.id)) {
            throw ApiException.of(403, "FORBIDDEN", "Not a participant of this conversation");
        }
        return c;
    }

    /** The body's author must be the caller (role appUser). */
    private static void author(JsonObject body, AppUser u) {
        JsonObject author = Json.get(body, "author").getAsJsonObject();
        if (!u.id.equals(Req.str(author, "appUserId"))) {
            throw ApiException.of(403, "FORBIDDEN", "The author is not the caller");
        }
    }

    /** The claims of a JWT (its middle part), or null when it is not one. */
    private static JsonObject jwtClaims(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- state -----------------------------------------------------------------------------------

    /** A received time (seconds) later than any given before, so "before" pages never split a tie. */
    private static double received(State s) {
        Store st = s.conversations;
        st.lastReceived = Math.max(System.currentTimeMillis() / 1000.0, st.lastReceived + 0.001);
        return st.lastReceived;
    }

    private static JsonObject clientObject(JsonObject body, String clientId) {
        JsonObject client = Json.isNull(body, "client") ? new JsonObject() : body.getAsJsonObject("client").deepCopy();
        Json.put(client, "id", clientId);
        return client;
    }

    private static void addClient(AppUser u, JsonObject client) {
        String id = Req.str(client, "id");
        JsonObject stored = u.clients.computeIfAbsent(id, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : client.entrySet()) {
            stored.add(e.getKey(), e.getValue());
        }
        Json.put(stored, "lastSeen", State.now());
    }

    /** The conversation the body asks for ("conversation" of createAppUser/login), if any. */
    private static void startConversation(State s, AppUser u, JsonObject body) {
        if (!Json.isNull(body, "conversation")) {
            newConversation(s, u, body.getAsJsonObject("conversation"));
        }
    }

    private static Conversation newConversation(State s, AppUser u, JsonObject body) {
        Store st = s.conversations;
        Conversation c = new Conversation();
        c.id = s.nextId("conv_");
        c.appId = u.appId;
        c.type = Json.optString(body, "type", "personal");
        c.isDefault = conversationsOf(st, u).isEmpty();
        c.lastRead.put(u.id, 0.0);
        if (!Json.isNull(body, "metadata")) {
            c.metadata = body.getAsJsonObject("metadata").deepCopy();
        }
        st.conversations.put(c.id, c);
        c.lastUpdatedAt = received(s);
        JsonArray first = Json.optArray(body, "messages");
        if (first != null) {
            for (JsonElement m : first) {
                appUserMessage(s, c, u, m.getAsJsonObject());
            }
        }
        return c;
    }

    /** Stores a message of the app user: an id, the author, the received time; text messages need a text. */
    private static JsonObject appUserMessage(State s, Conversation c, AppUser u, JsonObject message) {
        String type = Json.optString(message, "type", "text");
        if ("text".equals(type) && Json.optString(message, "text", "").isBlank()) {
            throw ApiException.of(400, "MISSING_FIELD", "A text message needs a text");
        }
        JsonObject stored = message.deepCopy();
        String name = ((u.givenName == null ? "" : u.givenName) + " " + (u.surname == null ? "" : u.surname)).trim();
        Json.put(stored, "_id", s.nextId("msg_"), "authorId", u.id, "role", "appUser", "type", type,
                "name", name.isEmpty() ? null : name, "received", received(s));
        c.messages.add(stored);
        c.lastUpdatedAt = stored.get("received").getAsDouble();
        c.lastRead.put(u.id, c.lastUpdatedAt);
        c.typing.remove(u.id);
        return stored;
    }

    private static List<Conversation> conversationsOf(Store st, AppUser u) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : st.conversations.values()) {
            if (c.lastRead.containsKey(u.id)) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject findAction(Conversation c, String actionId) {
        for (JsonObject m : c.messages) {
            JsonArray actions = Json.optArray(m, "actions");
            if (actions != null) {
                for (JsonElement a : actions) {
                    if (actionId.equals(Json.optString(a.getAsJsonObject(), "_id", null))) {
                        return a.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    // ---- answers ---------------------------------------------------------------------------------

    private static JsonObject appUserJson(AppUser u) {
        JsonArray clients = new JsonArray();
        for (JsonObject c : u.clients.values()) {
            clients.add(c);
        }
        return Json.obj("_id", u.id, "userId", u.userId, "givenName", u.givenName, "surname", u.surname,
                "email", u.email, "locale", u.locale, "signedUpAt", u.signedUpAt, "clients", clients);
    }

    private static JsonObject appUserResponse(Store st, AppUser u) {
        JsonArray conversations = new JsonArray();
        for (Conversation c : conversationsOf(st, u)) {
            conversations.add(conversationJson(c));
        }
        return Json.obj("appUser", appUserJson(u), "conversations", conversations);
    }

    private static JsonObject conversationJson(Conversation c) {
        JsonArray participants = new JsonArray();
        for (Map.Entry<String, Double> p : c.lastRead.entrySet()) {
            int unread = 0;
            for (JsonObject m : c.messages) {
                if ("business".equals(m.get("role").getAsString()) && m.get("received").getAsDouble() > p.getValue()) {
                    unread++;
                }
            }
            participants.add(Json.obj("_id", c.id + "_" + p.getKey(), "appUserId", p.getKey(),
                    "unreadCount", unread, "lastRead", p.getValue()));
        }
        return Json.obj("_id", c.id, "type", c.type, "isDefault", c.isDefault,
                "businessLastRead", c.businessLastRead, "lastUpdatedAt", c.lastUpdatedAt,
                "participants", participants, "metadata", c.metadata.size() == 0 ? null : c.metadata);
    }

    /** The conversation with its latest messages (at most {@link #MESSAGE_PAGE}, never more than [limit]). */
    private static JsonObject conversationResponse(Conversation c, int limit) {
        int start = Math.max(0, c.messages.size() - Math.min(limit, MESSAGE_PAGE));
        return Json.obj("conversation", conversationJson(c),
                "messages", Json.add(new JsonArray(), c.messages.subList(start, c.messages.size()).toArray()),
                "hasPrevious", start > 0);
    }

    // ---- multipart -------------------------------------------------------------------------------

    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, Part> multipart(Req q) {
        String type = q.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw ApiException.of(400, "BAD_REQUEST", "A multipart body is required");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = q.raw;
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int dataStart = headersEnd + 4;
            p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next - 2));
            if (p.name != null) {
                parts.put(p.name, p);
            }
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
