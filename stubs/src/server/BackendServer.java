// Stands in for the app's own server (the backend behind the app's Retrofit services): a small
// in-memory HTTP server on 127.0.0.1, started in-process by the start command and by tests.
package server;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * Entry point: {@link #start()} binds a free port on 127.0.0.1 and returns the base URL (ending in
 * "/"), {@link #stop()} shuts it down. Every service of the app is served under that one base URL
 * with the relative paths its interface declares; the user service (V2UsersApi) lives under
 * "v2/users/". All state is kept in memory in a {@link State} and every answer is computed from it.
 *
 * Answers follow what the app's Either call adapter reads: a success body is the model itself;
 * a Unit success is 204 with no body; an error is a Spring-style body
 * {"status": code, "message": text, "reason_code": reason} (or, where the app reads a phone hint,
 * the legacy {"meta": {"code", "errorTitle", "errorDetail", "phoneLastFour"}}). Calls that need a
 * session read "Authorization: Bearer token"; a missing, unknown or expired token answers 401, and a
 * successful call hands back a refreshed token in the Authorization response header.
 */
public final class BackendServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static State state = new State();
    private static final Router ROUTER = new Router();

    static {
        AuthEndpoints.register(ROUTER);
        UserEndpoints.register(ROUTER);
        WalletEndpoints.register(ROUTER);
        TransferEndpoints.register(ROUTER);
        SavingsEndpoints.register(ROUTER);
        StatementsEndpoints.register(ROUTER);
        RewardsEndpoints.register(ROUTER);
        BenefitsEndpoints.register(ROUTER);
        SupportEndpoints.register(ROUTER);
        PlaidEndpoints.register(ROUTER);
        CashDepositEndpoints.register(ROUTER);
        LocationEndpoints.register(ROUTER);
        ConversationEndpoints.register(ROUTER);
    }

    private BackendServer() {
    }

    /** Starts the server (once; later calls return the same URL) and returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            s.createContext("/", BackendServer::handle);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start", e);
        }
    }

    /** Stops the server; its state is kept until {@link #reset()}. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    /** The base URL while running, else null. */
    public static synchronized String url() {
        return baseUrl;
    }

    /** Forgets every user, session and account and starts again from the reference data. */
    public static synchronized void reset() {
        state = new State();
    }

    static State state() {
        return state;
    }

    // ---- hooks for the start command and tests --------------------------------------------

    /** The last one-time code the server "sent" to this phone (sign-up, log-in, reset, address...). */
    public static String lastCodeFor(String phone) {
        State s = state;
        synchronized (s) {
            return s.lastCodes.get(State.normPhone(phone));
        }
    }

    /** How many one-time codes the server has "sent" to this phone. */
    public static int codesSentTo(String phone) {
        State s = state;
        synchronized (s) {
            return s.codesSent.getOrDefault(State.normPhone(phone), 0);
        }
    }

    /** The user's address as "line1, line2, city, state zip" (no line2: left out), or null. */
    public static String addressOf(String userId) {
        State s = state;
        synchronized (s) {
            State.Address a = s.users.get(userId) == null ? null : s.users.get(userId).address;
            return a == null ? null : a.line1 + (a.line2 == null ? "" : ", " + a.line2) + ", " + a.city + ", " + a.state + " " + a.zip;
        }
    }

    /** The last e-mail link token the server "sent" to this address. */
    public static String lastEmailTokenFor(String email) {
        State s = state;
        synchronized (s) {
            return s.lastEmailTokens.get(email == null ? null : email.toLowerCase(Locale.ROOT));
        }
    }

    /** The id of the user with this phone, or null. */
    public static String userIdFor(String phone) {
        State s = state;
        synchronized (s) {
            return s.userIdByPhone.get(State.normPhone(phone));
        }
    }

    /** Credits the user's wallet (an incoming payroll deposit); returns the new available balance. */
    public static long deposit(String userId, long cents, String description) {
        State s = state;
        synchronized (s) {
            State.User u = s.users.get(userId);
            if (u == null || u.account == null) {
                throw new IllegalArgumentException("No wallet account for user " + userId);
            }
            s.post(u, cents, "DEPOSIT", "Deposit", description, null);
            return u.account.available;
        }
    }

    /** A card purchase at a merchant (by id or name): debits the wallet and earns any offer's reward. */
    public static long purchase(String userId, String merchant, long cents) {
        State s = state;
        synchronized (s) {
            State.User u = s.users.get(userId);
            if (u == null) {
                throw new IllegalArgumentException("Unknown user " + userId);
            }
            String merchantId = merchant;
            for (State.Merchant m : s.merchants.values()) {
                if (m.name.equalsIgnoreCase(merchant)) {
                    merchantId = m.id;
                }
            }
            RewardsEndpoints.purchase(s, u, merchantId, cents);
            return u.account.available;
        }
    }

    /** The EBT processor's record of the user's linked card: its PIN and SNAP and cash balances. */
    public static void ebtCard(String userId, String pin, long snapCents, long cashCents) {
        State s = state;
        synchronized (s) {
            State.User u = s.users.get(userId);
            if (u == null || u.ebtCard == null) {
                throw new IllegalArgumentException("No EBT card linked for user " + userId);
            }
            u.ebtCard.pin = pin;
            u.ebtCard.snapCents = snapCents;
            u.ebtCard.cashCents = cashCents;
        }
    }

    /** Wages the employer reports for the user at a location (the base of earned-wage payouts). */
    public static void recordEarnings(String userId, String locationId, long cents, double hours, String date) {
        State s = state;
        synchronized (s) {
            State.User u = s.users.get(userId);
            if (u == null || !s.locations.containsKey(locationId)) {
                throw new IllegalArgumentException("Unknown user or location");
            }
            State.Earning e = new State.Earning();
            e.locationId = locationId;
            e.cents = cents;
            e.hours = hours;
            e.date = date == null ? State.today() : date;
            u.earnings.add(e);
        }
    }

    /** Stocks an instant card at the server (as handed out at a workplace); returns its barcode. */
    public static String stockInstantCard(String nameOnCard) {
        State s = state;
        synchronized (s) {
            State.Card c = new State.Card();
            c.id = s.nextId("card_");
            c.name = nameOnCard;
            c.userToken = "ut_unclaimed_" + c.id;
            c.lastFour = s.randomDigits(4);
            c.physical = true;
            c.fulfillment = "ISSUED";
            c.created = State.now();
            c.barcode = s.randomDigits(12);
            s.cardsByBarcode.put(c.barcode, c);
            return c.barcode;
        }
    }

    /** An employer's account reservation; returns the reference token the user claims it with. */
    public static String reserveAccount(String orgId, String firstName, String lastName, String email, String phone, String ssnLastFour) {
        State s = state;
        synchronized (s) {
            if (!s.orgs.containsKey(orgId)) {
                throw new IllegalArgumentException("Unknown organization " + orgId);
            }
            String token = s.randomToken(12);
            s.reservations.put(token, new String[]{orgId, firstName, lastName, email, phone, ssnLastFour});
            return token;
        }
    }

    /** Schedules a maintenance window (ISO date-times) for the given component ids, which scheduled-maintenances.json reports until it ends. */
    public static void scheduleMaintenance(String from, String until, String... components) {
        State s = state;
        synchronized (s) {
            String[] window = java.util.Arrays.copyOf(new String[]{from, until}, 2 + components.length);
            System.arraycopy(components, 0, window, 2, components.length);
            s.maintenances.add(window);
        }
    }

    /** A provisional credit on a disputed purchase (counted by p2/dispute_balance while pending). */
    public static void provisionalCredit(String userId, long cents, String description) {
        State s = state;
        synchronized (s) {
            State.User u = s.users.get(userId);
            if (u == null) {
                throw new IllegalArgumentException("Unknown user " + userId);
            }
            s.post(u, cents, "DISPUTE_CREDIT", "Provisional credit", description, null).pending = true;
        }
    }

    /** The ids of the reference organisations and locations, "orgId/locationId" lines. */
    public static List<String> locations() {
        State s = state;
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (State.Location l : s.locations.values()) {
                out.add(l.orgId + "/" + l.id + " " + l.name);
            }
            return out;
        }
    }

    /** A one-time SSO code for an existing user: GET validate says "login", v2/login/validate-sso exchanges it for a session. */
    public static String issueSsoCode(String userId) {
        State s = state;
        synchronized (s) {
            State.User u = s.users.get(userId);
            if (u == null) {
                throw new IllegalArgumentException("Unknown user " + userId);
            }
            String code = s.randomToken(16);
            String loc = u.currentLocationId == null ? "" : u.currentLocationId;
            s.ssoCodes.put(code, new String[]{u.id, loc, u.firstName, u.lastName, u.employeeId == null ? "" : u.employeeId});
            return code;
        }
    }

    /** A workplace's own user name and password for a user (POST location_login answers with a session for that user). */
    public static void setLocationLogin(String locationId, String userId, String username, String password) {
        State s = state;
        synchronized (s) {
            State.Location l = s.locations.get(locationId);
            if (l == null || !s.users.containsKey(userId)) {
                throw new IllegalArgumentException("Unknown location or user");
            }
            l.logins.put(username.toLowerCase(java.util.Locale.ROOT), new String[]{userId, password});
        }
    }

    /** An SSO token for an employee who has no account yet: GET validate says "signup". */
    public static String issueSsoSignUpToken(String locationId, String firstName, String lastName, String employeeId) {
        State s = state;
        synchronized (s) {
            if (!s.locations.containsKey(locationId)) {
                throw new IllegalArgumentException("Unknown location " + locationId);
            }
            String code = s.randomToken(16);
            s.ssoCodes.put(code, new String[]{"", locationId, firstName, lastName, employeeId});
            return code;
        }
    }

    /** Makes every session token expire now (the next authenticated call answers 401). */
    public static void expireAllSessions() {
        State s = state;
        synchronized (s) {
            for (State.Session session : s.sessions.values()) {
                session.expiresAt = 0;
            }
        }
    }

    /** A support agent's reply in a chat conversation, with optional quick replies (postback actions); returns the message id. */
    public static String agentReply(String conversationId, String text, String... quickReplies) {
        State s = state;
        synchronized (s) {
            return ConversationEndpoints.agentReply(s, conversationId, text, quickReplies);
        }
    }

    /** Changes the messaging settings of the chat channel of app [appId]: on or off, several conversations a user, a pre-chat form. */
    public static void chatSettings(String appId, boolean enabled, boolean multiConversations, boolean preChatForm) {
        State s = state;
        synchronized (s) {
            ConversationEndpoints.ChannelSettings c = ConversationEndpoints.settingsOf(s, appId);
            c.enabled = enabled;
            c.multiConversations = multiConversations;
            c.preChatForm = preChatForm;
        }
    }

    /** The chat messages of the app user of this external id (or app user id): "conversationId: role text" lines. */
    public static List<String> chatTranscript(String userOrAppUserId) {
        State s = state;
        synchronized (s) {
            return ConversationEndpoints.transcript(s, userOrAppUserId);
        }
    }

    /** The batches of frontend events the messaging SDK of client [clientId] sent, oldest first, each as its events' names. */
    public static List<List<String>> frontendEvents(String clientId) {
        State s = state;
        synchronized (s) {
            return SupportEndpoints.analyticsEvents(s, clientId);
        }
    }

    /** How long a token lives, in seconds (default one hour). */
    public static void setTokenLifetimeSeconds(long seconds) {
        State s = state;
        synchronized (s) {
            s.tokenLifetimeSeconds = seconds;
        }
    }

    // ---- request handling -----------------------------------------------------------------

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = readRequest(ex);
            res = dispatch(req);
        } catch (Exception e) {
            res = Res.error(500, "INTERNAL_ERROR", "The server could not handle the request: " + e);
        }
        writeResponse(ex, res);
    }

    static Res dispatch(Req req) throws Exception {
        State s = state;
        synchronized (s) {
            Router.Match m = ROUTER.find(req.method, req.path);
            if (m == null) {
                boolean pathKnown = ROUTER.pathKnown(req.path);
                return pathKnown
                        ? Res.error(405, "METHOD_NOT_ALLOWED", req.method + " is not served on " + req.path)
                        : Res.error(404, "NOT_FOUND", "No such endpoint: " + req.method + " /" + req.path);
            }
            req.params = m.params;
            if (!m.route.authenticated) {
                // An open endpoint called with a live session (from a service that sends the token)
                // still gets its token refreshed below.
                State.Session session = s.sessionFor(req.bearerToken());
                if (session != null && s.users.containsKey(session.userId)) {
                    req.session = session;
                    req.user = s.users.get(session.userId);
                }
            } else {
                State.Session session = s.sessionFor(req.bearerToken());
                if (session == null) {
                    return Res.error(401, "INVALID_TOKEN", "Your session has expired. Please log in again.");
                }
                req.session = session;
                req.user = s.users.get(session.userId);
                if (req.user == null) {
                    return Res.error(401, "INVALID_TOKEN", "Your session has expired. Please log in again.");
                }
            }
            Res res;
            try {
                res = m.route.handler.handle(req, s);
            } catch (ApiException e) {
                res = e.res;
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
                res = Res.error(400, "BAD_REQUEST", "The request body or parameters are not valid: " + e.getMessage());
            }
            if (req.session != null && res.status >= 200 && res.status < 300
                    && !res.headers.containsKey("Authorization") && s.sessions.containsKey(req.session.token)) {
                res.headers.put("Authorization", "Bearer " + s.newSession(req.user.id).token);
            }
            return res;
        }
    }

    private static Req readRequest(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        req.path = Req.decode(path);
        req.query = Req.parseQuery(uri.getRawQuery());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            req.body = out.toString(StandardCharsets.UTF_8);
            req.raw = out.toByteArray();
        }
        return req;
    }

    private static void writeResponse(HttpExchange ex, Res res) throws IOException {
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] bytes = res.body == null ? null : res.body;
        if (bytes == null || res.status == 204) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", res.contentType);
            ex.sendResponseHeaders(res.status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Routes by method and path template ("savings_goals/{id}/transfers/debit"). */
    static final class Router {
        final List<Route> routes = new ArrayList<>();

        void add(String method, String template, boolean authenticated, Handler handler) {
            routes.add(new Route(method, template, authenticated, handler));
        }

        /** An authenticated endpoint. */
        void auth(String method, String template, Handler handler) {
            add(method, template, true, handler);
        }

        /** An endpoint that needs no session. */
        void open(String method, String template, Handler handler) {
            add(method, template, false, handler);
        }

        Match find(String method, String path) {
            Match m = findExact(method, path);
            if (m == null) {
                // A service wired with a longer base URL (".../p1/", ".../p1/wallet/", ".../v1/")
                // still reaches the same endpoints.
                for (String prefix : new String[]{"p1/wallet/", "p1/", "p2/", "v1/", "api/"}) {
                    if (path.startsWith(prefix)) {
                        m = findExact(method, path.substring(prefix.length()));
                        if (m != null) {
                            break;
                        }
                    }
                }
            }
            return m;
        }

        private Match findExact(String method, String path) {
            for (Route r : routes) {
                if (!r.method.equals(method)) {
                    continue;
                }
                Matcher matcher = r.pattern.matcher(path);
                if (matcher.matches()) {
                    Map<String, String> params = new LinkedHashMap<>();
                    for (int i = 0; i < r.paramNames.size(); i++) {
                        params.put(r.paramNames.get(i), matcher.group(i + 1));
                    }
                    return new Match(r, params);
                }
            }
            return null;
        }

        boolean pathKnown(String path) {
            for (Route r : routes) {
                if (r.pattern.matcher(path).matches()) {
                    return true;
                }
            }
            return false;
        }

        static final class Match {
            final Route route;
            final Map<String, String> params;

            Match(Route route, Map<String, String> params) {
                this.route = route;
                this.params = params;
            }
        }
    }
}
