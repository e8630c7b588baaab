// Part of the stand-in for the app's own server: transactions, transfers out of the wallet and
// earned-wage payouts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.util.Base64;

import javax.crypto.Cipher;
import java.time.ZoneOffset;

/**
 * Serves AccountApi's transaction and transfer calls, PayService (earned-wage balance, limits,
 * payouts, history, paybacks, earnings) and TabaPayApi (the external debit card).
 */
final class TransferEndpoints {

    static final long CARD_DAILY_LIMIT = 250000;
    static final long BANK_DAILY_LIMIT = 500000;
    static final long EWA_SHARE_PERCENT = 50;   // share of unpaid earnings that can be advanced

    private TransferEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("GET", "account/transactions", TransferEndpoints::transactions);
        r.auth("GET", "account/transfers/types", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            return Res.json(Json.obj("disburse_bank", typeInfo(a, "DISBURSE_BANK", BANK_DAILY_LIMIT, "1-3 business days"),
                    "disburse_card", typeInfo(a, "DISBURSE_CARD", CARD_DAILY_LIMIT, "instant")));
        });
        r.auth("POST", "account/transfers/card/disburse", (q, s) -> disburse(q, s, true));
        r.auth("POST", "account/transfers/bank/disburse", (q, s) -> disburse(q, s, false));
        r.auth("GET", "account/transfers/card/disburse/calculate", (q, s) -> {
            State.accountOf(q.user);
            long amount = Long.parseLong(q.requireQ("amount"));
            if (amount <= 0) {
                throw ApiException.of(400, "INVALID_AMOUNT", "The amount must be more than zero.");
            }
            return Res.json(Json.obj("fee", cardFee(amount)));
        });

        // ---- earned-wage access ----
        r.auth("GET", "transaction_balance", (q, s) -> {
            String loc = q.requireQ("locationId");
            long owed = 0;
            long due = 0;
            String today = State.today();
            for (State.Advance a : q.user.advances) {
                if (a.locationId.equals(loc)) {
                    owed += a.outstanding;
                    if (a.dueDate != null && a.dueDate.compareTo(today) <= 0) {
                        due += a.outstanding;
                    }
                }
            }
            return Res.json(Json.obj("amount_owed", owed, "amount_due", due));
        });
        r.auth("GET", "payout_limits", (q, s) -> {
            State.Location l = AuthEndpoints.location(s, q.requireQ("location_id"));
            // What can be taken today: the day's limit, within what the pay period still allows.
            return Res.json(Json.obj("daily_limit", Math.min(dailyPayoutLimit(s, q.user, l), available(q.user, l.id)),
                    "period_limit", available(q.user, l.id)));
        });
        r.auth("POST", "request_payout", TransferEndpoints::requestPayout);
        r.auth("GET", "v2/disbursements/adjustments/marqeta/{transactionId}", TransferEndpoints::adjustments);
        r.auth("GET", "transaction_history", (q, s) -> {
            JsonArray out = new JsonArray();
            for (State.Advance a : q.user.advances) {
                Json.add(out, Json.obj("payoutDate", a.date, "dueDate", a.dueDate == null ? JsonNull.INSTANCE : a.dueDate,
                        "amount", a.amount, "outstandingAmount", a.outstanding, "transferId", a.id,
                        "tip", a.tip, "fee", a.fee, "status", a.status,
                        "message", a.outstanding == 0 ? "Paid back" : "Repaid on your next payday",
                        "details", Json.arr(Json.obj("message", "Sent to your wallet",
                                "type", "PAYOUT", "date", a.date + "T00:00Z"))));
            }
            return Res.json(Json.obj("transactions", out));
        });
        r.auth("POST", "manual_payback", TransferEndpoints::manualPayback);
        r.auth("POST", "organizations/locations/{locationId}/period_earnings", (q, s) -> {
            State.Location l = AuthEndpoints.location(s, q.param("locationId"));
            String start = q.requireQ("start_date");
            String end = q.requireQ("end_date");
            JsonArray out = new JsonArray();
            for (State.Earning e : q.user.earnings) {
                if (e.locationId.equals(l.id) && e.date.compareTo(start) >= 0 && e.date.compareTo(end) <= 0) {
                    Json.add(out, Json.obj("date_earned", e.date, "amount", e.cents));
                }
            }
            return Res.json(out);
        });
        r.auth("POST", "time_tracking", (q, s) -> {
            JsonObject b = q.json();
            State.User u = UserEndpoints.self(q, Req.str(b, "user_id"));
            String loc = AuthEndpoints.location(s, Req.str(b, "location_id")).id;
            JsonArray out = new JsonArray();
            for (State.Earning e : u.earnings) {
                if (e.locationId.equals(loc)) {
                    Json.add(out, Json.obj("date", e.date, "hours", e.hours));
                }
            }
            return Res.json(Json.obj("tracked_times", out));
        });
        r.auth("GET", "branch_verification", TransferEndpoints::qualifications);

        // ---- external debit card ----
        r.auth("GET", "rsa_key", (q, s) -> {
            ensureCardKey(s);
            String pub = Base64.getEncoder().encodeToString(s.cardDataKey.getPublic().getEncoded());
            return Res.json(Json.obj("rsa_key", Json.obj("key", pub, "keyID", s.cardDataKeyId)));
        });
        r.auth("POST", "query_card", (q, s) -> {
            JsonObject b = q.json();
            String number = cardNumber(s, Json.get(b, "card").getAsJsonObject());
            String last4 = number != null ? number.substring(number.length() - 4) : q.header("last-four-digits");
            if (last4 == null || !last4.matches("[0-9]{4}")) {
                throw ApiException.of(400, "INVALID_CARD", "The card number is not valid.");
            }
            String network = network(number);
            boolean debit = number == null || luhn(number);
            return Res.json(Json.obj("card", Json.obj("push", Json.obj("enabled", debit),
                    "pull", Json.obj("enabled", debit && !"AMEX".equals(network)))));
        });
        r.auth("GET", "tabapay_account", (q, s) -> {
            if (q.user.linkedDebitCardLastFour == null) {
                throw ApiException.of(404, "NO_LINKED_CARD", "No debit card is linked.");
            }
            return Res.json(Json.obj("card", Json.obj("expirationDate", q.user.linkedDebitCardExpiration == null ? JsonNull.INSTANCE : q.user.linkedDebitCardExpiration,
                    "last4", q.user.linkedDebitCardLastFour,
                    "network", q.user.linkedDebitCardNetwork)));
        });
        r.auth("POST", "tabapay_account", (q, s) -> {
            JsonObject b = q.json();
            JsonObject card = Json.get(b, "card").getAsJsonObject();
            String number = cardNumber(s, card);
            String last4 = number != null ? number.substring(number.length() - 4) : Req.optStr(b, "lastFourDigits");
            if (last4 == null || !last4.matches("[0-9]{4}") || number != null && !luhn(number)) {
                throw ApiException.of(400, "INVALID_CARD", "The card number is not valid.");
            }
            JsonObject owner = Json.get(b, "owner").getAsJsonObject();
            JsonObject name = Json.get(owner, "name").getAsJsonObject();
            q.user.linkedDebitCardLastFour = last4;
            q.user.linkedDebitCardName = Json.optString(name, "first", "") + " " + Json.optString(name, "last", "");
            q.user.linkedDebitCardNetwork = network(number);
            q.user.linkedDebitCardExpiration = number != null ? s.lastDecryptedExpiration : null;
            return Res.empty();
        });
        r.auth("DELETE", "tabapay_account", (q, s) -> {
            if (q.user.linkedDebitCardLastFour == null) {
                throw ApiException.of(404, "NO_LINKED_CARD", "No debit card is linked.");
            }
            q.user.linkedDebitCardLastFour = null;
            q.user.linkedDebitCardName = null;
            q.user.linkedDebitCardNetwork = null;
            q.user.linkedDebitCardExpiration = null;
            return Res.empty();
        });
    }

    // ============================================================ debit card data

    static void ensureCardKey(State s) throws Exception {
        if (s.cardDataKey == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            s.cardDataKey = gen.generateKeyPair();
            s.cardDataKeyId = s.nextId("key_");
        }
    }

    /**
     * The card number inside {"data", "keyID"}: data is the card details encrypted with the
     * server's RSA key (PKCS#1 or OAEP, base64). Null when it cannot be read; a key id the server
     * never issued answers 400.
     */
    static String cardNumber(State s, JsonObject card) {
        String keyId = Req.optStr(card, "keyID");
        String data = Req.optStr(card, "data");
        if (keyId == null || data == null) {
            throw ApiException.of(400, "INVALID_CARD", "The card data is missing.");
        }
        if (s.cardDataKey == null || !keyId.equals(s.cardDataKeyId)) {
            throw ApiException.of(400, "UNKNOWN_KEY", "The card data was encrypted with an unknown key. Fetch a new key.");
        }
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(data.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String alg : new String[]{"RSA/ECB/PKCS1Padding", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"}) {
            try {
                Cipher c = Cipher.getInstance(alg);
                c.init(Cipher.DECRYPT_MODE, s.cardDataKey.getPrivate());
                String plain = new String(c.doFinal(raw), java.nio.charset.StandardCharsets.UTF_8);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("[0-9]{13,19}").matcher(plain.replace(" ", ""));
                if (m.find()) {
                    java.util.regex.Matcher exp = java.util.regex.Pattern.compile("\\b([0-9]{6}|[0-9]{4})\\b").matcher(plain.substring(m.end()));
                    s.lastDecryptedExpiration = exp.find() ? exp.group(1) : null;
                    return m.group();
                }
            } catch (Exception ignored) {
                // try the next padding
            }
        }
        return null;
    }

    static String network(String number) {
        if (number == null) {
            return "UNKNOWN";
        }
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MASTERCARD";
        }
        if (number.matches("3[47].*")) {
            return "AMEX";
        }
        if (number.matches("6(011|5).*")) {
            return "DISCOVER";
        }
        return "UNKNOWN";
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean dbl = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    // ============================================================ wallet transfers

    static JsonObject txnJson(State.Txn t) {
        return Json.obj("amount", t.amount,
                "description", t.description == null ? JsonNull.INSTANCE : t.description,
                "formatted_type", t.formattedType == null ? JsonNull.INSTANCE : t.formattedType,
                "id", t.id,
                "pending", t.pending,
                "timestamp", t.timestamp,
                "created_time", t.timestamp,
                "raw_tags", JsonNull.INSTANCE,
                "type", t.type,
                "card_last_four", t.cardLastFour == null ? JsonNull.INSTANCE : t.cardLastFour,
                "merchant", JsonNull.INSTANCE,
                "token_requester_name", JsonNull.INSTANCE,
                "currency_conversion", JsonNull.INSTANCE,
                "fee", t.fee > 0 ? Json.obj("token", t.id + "_fee") : JsonNull.INSTANCE);
    }

    private static Res transactions(Req q, State s) {
        State.Account a = State.accountOf(q.user);
        int start = Math.max(0, q.qInt("start_index", 0));
        int count = Math.max(0, q.qInt("count", 20));
        String state = q.q("state");
        JsonArray out = new JsonArray();
        int seen = 0;
        for (State.Txn t : a.txns) {
            if ("PENDING".equalsIgnoreCase(state) && !t.pending || "POSTED".equalsIgnoreCase(state) && t.pending) {
                continue;
            }
            if (seen++ < start) {
                continue;
            }
            if (out.size() >= count) {
                break;
            }
            Json.add(out, txnJson(t));
        }
        return Res.json(out);
    }

    static long cardFee(long amount) {
        return Math.max(25, Math.round(amount * 0.0175));
    }

    private static long sentToday(State.Account a, String type) {
        String today = State.today();
        long sent = 0;
        for (State.Txn t : a.txns) {
            if (t.type.equals(type) && t.timestamp.startsWith(today)) {
                sent -= t.amount;
            }
        }
        return sent;
    }

    private static JsonObject typeInfo(State.Account a, String type, long dailyLimit, String speed) {
        long left = Math.max(0, dailyLimit - sentToday(a, type));
        long limit = Math.min(left, a.available);
        String reason = limit == a.available && a.available < left ? "BALANCE" : "DAILY_LIMIT";
        return Json.obj("limit", limit, "limit_reason", reason, "speed", speed);
    }

    private static Res disburse(Req q, State s, boolean toCard) {
        State.Account a = State.accountOf(q.user);
        JsonObject b = q.json();
        long amount = Json.getLong(b, "amount");
        String currency = Json.optString(b, "currency_code", "USD");
        if (amount <= 0) {
            throw ApiException.of(400, "INVALID_AMOUNT", "The amount must be more than zero.");
        }
        if (!"USD".equalsIgnoreCase(currency)) {
            throw ApiException.of(400, "UNSUPPORTED_CURRENCY", "Only USD transfers are supported.");
        }
        if ("SUSPENDED".equals(a.status) || a.closureState != null) {
            throw ApiException.of(403, "ACCOUNT_RESTRICTED", "Transfers are not allowed on this account.");
        }
        String type = toCard ? "DISBURSE_CARD" : "DISBURSE_BANK";
        long limit = toCard ? CARD_DAILY_LIMIT : BANK_DAILY_LIMIT;
        if (sentToday(a, type) + amount > limit) {
            throw ApiException.of(400, "LIMIT_EXCEEDED", "This transfer is over your daily limit of " + State.money(limit) + ".");
        }
        long fee = toCard ? cardFee(amount) : 0;
        if (amount + fee > a.available) {
            throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds: the available balance is "
                    + State.money(a.available) + (fee > 0 ? " and the fee is " + State.money(fee) : "") + ".");
        }
        String dest = toCard
                ? "Instant transfer to debit card" + (q.user.linkedDebitCardLastFour != null ? " ending in " + q.user.linkedDebitCardLastFour : "")
                : "Transfer to bank account" + (b.has("ach_funding_source_id") && !Json.isNull(b, "ach_funding_source_id") ? " #" + Json.optString(b, "ach_funding_source_id", "") : "");
        State.Txn t = s.post(q.user, -amount, type, toCard ? "Instant transfer" : "Bank transfer", dest, null);
        t.pending = !toCard;
        if (!toCard) {
            a.current += amount;        // a pending ACH leaves the available balance at once
        }
        if (fee > 0) {
            State.Txn f = s.post(q.user, -fee, "FEE", "Fee", "Instant transfer fee", null);
            t.fee = fee;
            f.fee = 0;
        }
        return Res.empty();
    }

    // ============================================================ earned wages

    /** What can still be advanced at a location: a share of the unpaid earnings less what is owed. */
    static long available(State.User u, String locationId) {
        long earned = 0;
        for (State.Earning e : u.earnings) {
            if (e.locationId.equals(locationId)) {
                earned += e.cents;
            }
        }
        long owed = 0;
        for (State.Advance a : u.advances) {
            if (a.locationId.equals(locationId)) {
                owed += a.outstanding;
            }
        }
        return Math.max(0, earned * EWA_SHARE_PERCENT / 100 - owed);
    }

    private static long dailyPayoutLimit(State s, State.User u, State.Location l) {
        State.Org o = s.orgs.get(l.orgId);
        long takenToday = 0;
        String today = State.today();
        for (State.Advance a : u.advances) {
            if (a.locationId.equals(l.id) && a.date.equals(today)) {
                takenToday += a.amount;
            }
        }
        return Math.max(0, o.payoutLimitCents - takenToday);
    }

    /** A wallet transaction's breakdown in cents: the amount moved, then its fee and tip. */
    private static Res adjustments(Req q, State s) {
        for (State.Txn t : State.accountOf(q.user).txns) {
            if (t.id.equals(q.param("transactionId"))) {
                JsonArray items = Json.arr(Json.obj("name", t.formattedType != null ? t.formattedType : t.type, "amount", Math.abs(t.amount)));
                if (t.fee > 0) {
                    Json.add(items, Json.obj("name", "Fee", "amount", t.fee));
                }
                if (t.tip > 0) {
                    Json.add(items, Json.obj("name", "Tip", "amount", t.tip));
                }
                return Res.json(Json.obj("items", items));
            }
        }
        throw ApiException.of(404, "TRANSACTION_NOT_FOUND", "Unknown transaction " + q.param("transactionId"));
    }

    /** The body's amount and tip are decimal strings of cents. */
    private static Res requestPayout(Req q, State s) {
        JsonObject b = q.json();
        if (!q.qBool("user_consented")) {
            throw ApiException.of(400, "CONSENT_REQUIRED", "You must agree to the payout terms.");
        }
        State.Location l = AuthEndpoints.location(s, Req.str(b, "location_id"));
        if (!q.user.locationIds.contains(l.id)) {
            throw ApiException.of(403, "NOT_AT_LOCATION", "You are not an employee at this location.");
        }
        long amount = Math.round(Double.parseDouble(Req.str(b, "amount")));
        long tip = Math.round(Double.parseDouble(Json.optString(b, "tip", "0")));
        if (amount <= 0 || tip < 0) {
            throw ApiException.of(400, "INVALID_AMOUNT", "The amount must be more than zero.");
        }
        if (amount > available(q.user, l.id)) {
            throw ApiException.of(400, "INSUFFICIENT_EARNINGS", "You can take up to " + State.money(available(q.user, l.id)) + " now.");
        }
        if (amount > dailyPayoutLimit(s, q.user, l)) {
            throw ApiException.of(400, "LIMIT_EXCEEDED", "This is over today's limit of " + State.money(dailyPayoutLimit(s, q.user, l)) + ".");
        }
        State.Advance a = new State.Advance();
        a.id = s.nextId("po_");
        a.locationId = l.id;
        a.amount = amount;
        a.tip = tip;
        a.fee = 0;
        a.outstanding = amount + tip;
        a.date = State.today();
        a.dueDate = nextPayDay().toString();
        if (q.user.account != null) {
            s.post(q.user, amount, "EWA_PAYOUT", "Earned wages", "Earned wage payout", null).tip = tip;
            a.status = "po complete";
        } else {
            a.status = "po pending";
        }
        q.user.advances.add(0, a);
        return Res.json(Json.obj("status", a.status));
    }

    private static Res manualPayback(Req q, State s) {
        JsonObject b = q.json();
        State.User u = UserEndpoints.self(q, Req.str(b, "user_id"));
        String id = Req.str(b, "transaction_id");
        State.Advance found = null;
        for (State.Advance a : u.advances) {
            if (a.id.equals(id)) {
                found = a;
            }
        }
        if (found == null) {
            throw ApiException.of(404, "TRANSACTION_NOT_FOUND", "Unknown payout " + id);
        }
        if (found.outstanding == 0) {
            throw ApiException.of(409, "ALREADY_PAID", "This payout is already paid back.");
        }
        boolean fromWallet = q.qBool("isWalletPayback");
        State.Account acct = State.accountOf(u);
        if (fromWallet && acct.available < found.outstanding) {
            throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds: the available balance is " + State.money(acct.available) + ".");
        }
        if (q.qBool("dryrun")) {
            return Res.empty();
        }
        if (fromWallet) {
            s.post(u, -found.outstanding, "EWA_PAYBACK", "Payback", "Earned wage payback", null);
        }
        found.outstanding = 0;
        return Res.empty();
    }

    private static Res qualifications(Req q, State s) {
        State.Location l = AuthEndpoints.location(s, q.requireQ("location_id"));
        State.User u = q.user;
        boolean member = u.locationIds.contains(l.id);
        boolean hasEarnings = available(u, l.id) > 0;
        LocalDate nextPay = nextPayDay();
        JsonArray balanceReqs = Json.arr(requirement("EARNINGS", hasEarnings ? "Earnings available" : "No earnings yet",
                        "You can take up to " + State.money(available(u, l.id)), String.valueOf(available(u, l.id)), hasEarnings));
        JsonArray employmentItems = Json.arr(Json.put(requirement("EMPLOYMENT", member ? "Employment verified" : "Join your workplace",
                        l.name, l.id, member), "verified", member));
        JsonArray walletItems = Json.arr(requirement("WALLET", u.account != null ? "Wallet open" : "Open your wallet",
                        "Payouts go to your wallet", u.account != null ? u.account.id : "", u.account != null));
        return Res.json(Json.obj("balance", Json.obj("info", Json.obj("next_pay_day", nextPay.toString(), "prev_pay_day", nextPay.minusDays(14).toString(),
                                "prev_payroll_deadline", nextPay.minusDays(17).toString(), "next_payroll_deadline", nextPay.minusDays(3).toString()),
                        "requirements", balanceReqs),
                "setup", Json.obj("requirements",
                        // Grouped under the names the app reads (QualificationsInfo: "link_employee", "wallet").
                        Json.arr(Json.obj("name", "link_employee", "items", employmentItems), Json.obj("name", "wallet", "items", walletItems)))));
    }

    /** The next pay day of the biweekly schedule, when advances are paid back. */
    private static LocalDate nextPayDay() {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return today.plusDays(14 - (today.getDayOfYear() % 14));
    }

    private static JsonObject requirement(String name, String message, String detail, String value, boolean verified) {
        return Json.obj("detailed_message", detail, "message", message, "name", name,
                "value", value, "verified", verified);
    }
}
