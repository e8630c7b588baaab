// Part of the stand-in for the app's own server: disputes, ATM and over-the-counter usage.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves QuavoUrlApi (the dispute case's URL and the page it opens), DisputeBalanceApi, OtcWithdrawalService and
 * AtmFeeService, plus AutoCompleteService (city names), StatusApi (scheduled maintenance),
 * AnalyticsService (event batches) and PayService's admin unsubscribe. Disputed amounts are the wallet's transactions of type DISPUTE_CREDIT
 * (provisional credits) that are still pending.
 */
final class SupportEndpoints {

    static final int FREE_IN_NETWORK_ATM_PER_MONTH = 4;
    static final int IN_NETWORK_ATM_FEE = 250;
    static final int OTC_WITHDRAWALS_PER_WEEK = 3;

    private SupportEndpoints() {
    }

    /** The event batches client [clientId] sent to AnalyticsService, oldest first, each as its events' names. */
    static List<List<String>> analyticsEvents(State s, String clientId) {
        List<List<String>> out = new ArrayList<>();
        for (JsonObject batch : s.analyticsEvents.getOrDefault(clientId, List.of())) {
            List<String> names = new ArrayList<>();
            for (JsonElement e : batch.getAsJsonArray("events")) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
            out.add(names);
        }
        return out;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The dispute case's page: its number, the cardholder, and the card's debits to dispute. */
    private static Res casePage(String caseId, State.User u) {
        StringBuilder rows = new StringBuilder();
        for (State.Txn t : State.accountOf(u).txns) {
            if (t.amount < 0 && t.cardLastFour != null) {
                rows.append("<li>").append(html(t.description)).append(" ").append(State.money(-t.amount))
                        .append(" on ").append(t.timestamp, 0, 10).append(" (card ").append(t.cardLastFour).append(")</li>");
            }
        }
        String page = "<html><body><h1>Dispute case " + html(caseId) + "</h1>"
                + "<p>Cardholder: " + html(u.firstName + " " + u.lastName) + "</p>"
                + "<h2>Card transactions you can dispute</h2><ul>" + rows + "</ul></body></html>";
        return Res.bytes(page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static void register(BackendServer.Router r) {
        // ZendeskTokenService: a JWT naming the signed-in user, for the chat SDK's loginUser.
        r.auth("GET", "zendesk/sdk_auth/messaging", (q, s) -> {
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
            String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String payload = b64.encodeToString(Json.obj("external_id", q.user.id,
                    "email", q.user.email == null ? "" : q.user.email,
                    "scope", "user",
                    "iat", System.currentTimeMillis() / 1000)
                    .toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return Res.json(Json.obj("messaging_token", header + "." + payload + "." + s.randomToken(32)));
        });
        r.auth("GET", "case_url", (q, s) -> {
            if (q.user.disputeCaseUrl == null) {
                throw ApiException.of(404, "CASE_NOT_FOUND", "You have no open dispute case.");
            }
            return Res.json(Json.obj("url", q.user.disputeCaseUrl));
        });
        r.auth("POST", "case_url", (q, s) -> {
            State.accountOf(q.user);
            q.user.disputeCaseUrl = BackendServer.url() + "disputes/cases/" + s.nextId("case_") + "?session=" + s.randomToken(12);
            return Res.json(Json.obj("url", q.user.disputeCaseUrl));
        });
        // The case page the dispute center's web view opens: the case and the card transactions it can be about.
        r.open("GET", "disputes/cases/{caseId}", (q, s) -> {
            for (State.User u : s.users.values()) {
                String url = u.disputeCaseUrl;
                if (url != null && url.endsWith("disputes/cases/" + q.param("caseId") + "?session=" + q.q("session"))) {
                    return casePage(q.param("caseId"), u);
                }
            }
            throw ApiException.of(404, "CASE_NOT_FOUND", "No such dispute case.");
        });
        r.auth("GET", "p2/dispute_balance", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            long total = 0;
            for (State.Txn t : a.txns) {
                if ("DISPUTE_CREDIT".equals(t.type) && t.pending) {
                    total += t.amount;
                }
            }
            return Res.json(Json.obj("total_amount", total));
        });
        r.auth("GET", "p2/user/otc_controls", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            int count = 0;
            for (State.Txn t : a.txns) {
                if ("OTC_WITHDRAWAL".equals(t.type) && t.timestamp.substring(0, 10).compareTo(monday.toString()) >= 0) {
                    count++;
                }
            }
            return Res.json(Json.obj("num_withdrawals_allowed", OTC_WITHDRAWALS_PER_WEEK,
                    "withdrawals_this_week", count,
                    "reset_time", monday.plusWeeks(1).atStartOfDay(ZoneOffset.UTC).toString()));
        });
        r.open("POST", "get_city_name", (q, s) -> {
            String input = Req.str(q.json(), "input").trim().toLowerCase(java.util.Locale.ROOT);
            java.util.TreeSet<String> cities = new java.util.TreeSet<>();
            for (State.Location l : s.locations.values()) {
                String[] parts = l.address.split(", ");
                if (parts.length >= 3) {
                    cities.add(parts[1] + ", " + parts[2].split(" ")[0]);
                }
            }
            for (State.User u : s.users.values()) {
                if (u.address != null) {
                    cities.add(u.address.city + ", " + u.address.state);
                }
            }
            JsonArray out = new JsonArray();
            for (String c : cities) {
                if (c.toLowerCase(java.util.Locale.ROOT).startsWith(input)) {
                    Json.add(out, c);
                }
            }
            return Res.json(Json.obj("location", out));
        });
        r.open("GET", "scheduled-maintenances.json", (q, s) -> {
            String now = State.now();
            JsonArray out = new JsonArray();
            for (String[] m : s.maintenances) {
                if (m[1].compareTo(now) > 0) {
                    JsonArray components = new JsonArray();
                    for (int i = 2; i < m.length; i++) {
                        Json.add(components, Json.obj("id", m[i]));
                    }
                    Json.add(out, Json.obj("id", "maint_" + s.maintenances.indexOf(m), "scheduled_for", m[0], "scheduled_until", m[1],
                            "status", m[0].compareTo(now) > 0 ? "scheduled" : "in_progress", "components", components));
                }
            }
            return Res.json(Json.obj("scheduled_maintenances", out));
        });
        r.open("POST", "frontendevents/dl", (q, s) -> {
            String client = q.requireQ("client");
            s.analyticsEvents.computeIfAbsent(client, k -> new ArrayList<>()).add(q.json());
            return Res.empty();
        });
        r.auth("POST", "admin/unsubscribe", (q, s) -> {
            State.User u = UserEndpoints.self(q, q.requireQ("userId"));
            State.Account a = State.accountOf(u);
            if (a.available > 0 && !q.qBool("force")) {
                throw ApiException.of(409, "BALANCE_REMAINING", "The account still holds " + State.money(a.available) + ".");
            }
            long owed = 0;
            for (State.Advance adv : u.advances) {
                owed += adv.outstanding;
            }
            if (owed > 0 && !q.qBool("force")) {
                throw ApiException.of(409, "AMOUNT_OWED", State.money(owed) + " is still owed on earned-wage payouts.");
            }
            if (!q.qBool("dryrun")) {
                a.closureState = "PENDING_CLOSURE";
                a.lastModified = State.now();
            }
            return Res.empty();
        });
        r.auth("GET", "users/stats/current_month", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            String month = State.today().substring(0, 7);
            int count = 0;
            for (State.Txn t : a.txns) {
                if (t.type.startsWith("ATM") && t.timestamp.startsWith(month)) {
                    count++;
                }
            }
            return Res.json(Json.obj("free_in_network", FREE_IN_NETWORK_ATM_PER_MONTH,
                    "current_in_network_count", count, "in_network_fee", IN_NETWORK_ATM_FEE));
        });
    }
}
