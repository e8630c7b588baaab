// Part of the stand-in for the app's own server: EBT cash benefits moved into the wallet.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/**
 * Serves ValsaVexService. A user links one EBT card, the app reports its cash balance, and a
 * deposit moves part of that balance into the wallet once confirmed. Transfers and balance checks
 * are allotted per month.
 */
final class BenefitsEndpoints {

    static final int TRANSFERS_PER_MONTH = 4;
    static final int BALANCE_CHECKS_PER_MONTH = 10;
    static final int CARD_CHANGES_PER_MONTH = 2;

    private BenefitsEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("GET", "marketplace_offerings", (q, s) -> {
            State.Org o = UserEndpoints.org(s, q.requireQ("org_id"));
            boolean member = false;
            for (String id : q.user.locationIds) {
                member |= o.id.equals(s.locations.get(id).orgId);
            }
            if (!member) {
                throw ApiException.of(403, "NOT_IN_ORGANIZATION", "You do not work at this organization.");
            }
            JsonArray out = new JsonArray();
            for (String type : o.offerings) {
                Json.add(out, Json.obj("type", type, "url", BackendServer.url() + "marketplace/" + type + "?org_id=" + o.id));
            }
            return Res.json(out);
        });
        r.open("GET", "marketplace/{type}", (q, s) -> {
            State.Org o = UserEndpoints.org(s, q.requireQ("org_id"));
            if (!o.offerings.contains(q.param("type"))) {
                throw ApiException.of(404, "OFFERING_NOT_FOUND", "No such offering at " + o.name);
            }
            String html = "<html><body><h1>" + q.param("type") + "</h1><p>Offered to the employees of " + o.name + ".</p></body></html>";
            return Res.bytes(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        r.auth("POST", "ebt/sessions/token", (q, s) -> Res.json(Json.obj("token", s.randomToken(24),
                "expiration_date", ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(15).withNano(0).toString())));
        r.auth("POST", "ebt/accounts", (q, s) -> {
            State.accountOf(q.user);
            String number = Req.str(q.json(), "card_number").replaceAll("[^0-9]", "");
            if (number.length() < 16 || number.length() > 19) {
                throw ApiException.of(400, "INVALID_CARD", "Enter the 16 to 19 digit EBT card number.");
            }
            if (q.user.ebtCard != null) {
                throw ApiException.of(409, "CARD_EXISTS", "An EBT card is already linked. Remove it first.");
            }
            State.EbtCard c = new State.EbtCard();
            c.id = s.nextId("ebt_");
            c.accountRef = "ref_" + s.randomToken(8);
            c.last4 = number.substring(number.length() - 4);
            q.user.ebtCard = c;
            return Res.json(accountJson(q.user));
        });
        r.auth("GET", "ebt/accounts", (q, s) -> Res.json(accountJson(q.user)));
        r.auth("DELETE", "ebt/accounts", (q, s) -> {
            card(q.user);
            if (pending(q.user) != null) {
                throw ApiException.of(409, "TRANSFER_PENDING", "Finish or cancel the pending transfer first.");
            }
            q.user.ebtCard = null;
            return Res.empty();
        });
        r.auth("POST", "ebt/accounts/{cardId}/balances", (q, s) -> {
            State.EbtCard c = card(q.user);
            if (!c.id.equals(q.param("cardId"))) {
                throw ApiException.of(404, "CARD_NOT_FOUND", "Unknown EBT card " + q.param("cardId"));
            }
            JsonObject b = q.json();
            long amount = Json.getLong(b, "amount");
            if (amount < 0) {
                throw ApiException.of(400, "INVALID_AMOUNT", "The balance cannot be negative.");
            }
            if (q.user.ebtBalanceChecks >= BALANCE_CHECKS_PER_MONTH) {
                throw ApiException.of(429, "TOO_MANY_BALANCE_CHECKS", "No balance checks are left this month.");
            }
            q.user.ebtBalanceChecks++;
            c.balance = amount;
            c.balanceUpdated = Req.str(b, "time_updated");
            c.balanceMonth = YearMonth.now(ZoneOffset.UTC).toString();
            return Res.empty();
        });
        r.auth("POST", "ebt/deposits", (q, s) -> {
            State.EbtCard c = card(q.user);
            State.accountOf(q.user);
            JsonObject b = q.json();
            long amount = Json.getLong(b, "amount");
            if (amount <= 0) {
                throw ApiException.of(400, "INVALID_AMOUNT", "The amount must be more than zero.");
            }
            if (pending(q.user) != null) {
                throw ApiException.of(409, "TRANSFER_PENDING", "A transfer is already pending.");
            }
            if (c.balance == null) {
                throw ApiException.of(412, "BALANCE_UNKNOWN", "Check the card's balance first.");
            }
            if (amount > c.balance) {
                throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds: the EBT cash balance is " + State.money(c.balance) + ".");
            }
            if (transfersThisMonth(q.user) >= TRANSFERS_PER_MONTH) {
                throw ApiException.of(429, "TOO_MANY_TRANSFERS", "No transfers are left this month.");
            }
            State.EbtTransfer t = new State.EbtTransfer();
            t.id = s.nextId("ebtx_");
            t.amount = amount;
            t.correlationId = Req.str(b, "correlation_id");
            t.paymentRef = "pay_" + s.randomToken(8);
            t.month = YearMonth.now(ZoneOffset.UTC).toString();
            q.user.ebtTransfers.add(0, t);
            return Res.json(transferJson(t));
        });
        r.auth("GET", "ebt/deposits/pending", (q, s) -> {
            State.EbtTransfer t = pending(q.user);
            if (t == null) {
                throw ApiException.of(404, "NO_PENDING_TRANSFER", "There is no pending transfer.");
            }
            return Res.json(transferJson(t));
        });
        r.auth("PUT", "ebt/deposits/{transferId}", (q, s) -> {
            State.EbtTransfer t = transfer(q.user, q.param("transferId"));
            State.EbtCard c = card(q.user);
            if (!"PENDING".equals(t.state)) {
                throw ApiException.of(409, "TRANSFER_NOT_PENDING", "This transfer is " + t.state.toLowerCase(java.util.Locale.ROOT) + ".");
            }
            if (c.balance == null || t.amount > c.balance) {
                throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds on the EBT card.");
            }
            c.balance -= t.amount;
            s.post(q.user, t.amount, "EBT_DEPOSIT", "EBT cash", "EBT cash transfer from card ending " + c.last4, null);
            t.status = "CONFIRMED";
            t.state = "COMPLETED";
            return Res.json(transferJson(t));
        });
        // The EBT processor's side, called by the Forage SDK stand-in: checks the PIN for a card
        // (account_ref) or a transfer's payment (payment_ref); answers the balances or ebt_error_55.
        r.open("POST", "forage/pin", (q, s) -> {
            JsonObject b = q.json();
            String accountRef = Req.optStr(b, "account_ref");
            String paymentRef = Req.optStr(b, "payment_ref");
            for (State.User u : s.users.values()) {
                State.EbtCard c = u.ebtCard;
                boolean match = c != null && c.accountRef.equals(accountRef);
                for (State.EbtTransfer t : u.ebtTransfers) {
                    match |= c != null && t.paymentRef.equals(paymentRef);
                }
                if (match) {
                    if (c.pin == null || !c.pin.equals(Req.optStr(b, "pin"))) {
                        throw ApiException.of(400, "ebt_error_55", "Invalid PIN or PIN not selected - Invalid PIN");
                    }
                    return Res.json(Json.obj("snap", State.money(c.snapCents).replace("$", ""),
                            "cash", State.money(c.cashCents).replace("$", "")));
                }
            }
            throw ApiException.of(404, "not_found", "Unknown EBT card or payment.");
        });
        r.auth("DELETE", "ebt/deposits/{transferId}", (q, s) -> {
            State.EbtTransfer t = transfer(q.user, q.param("transferId"));
            if (!"PENDING".equals(t.state)) {
                throw ApiException.of(409, "TRANSFER_NOT_PENDING", "Only a pending transfer can be cancelled.");
            }
            t.status = "CANCELLED";
            t.state = "CANCELLED";
            return Res.empty();
        });
    }

    private static State.EbtCard card(State.User u) {
        if (u.ebtCard == null) {
            throw ApiException.of(404, "CARD_NOT_FOUND", "No EBT card is linked.");
        }
        return u.ebtCard;
    }

    private static State.EbtTransfer pending(State.User u) {
        for (State.EbtTransfer t : u.ebtTransfers) {
            if ("PENDING".equals(t.state)) {
                return t;
            }
        }
        return null;
    }

    private static State.EbtTransfer transfer(State.User u, String id) {
        for (State.EbtTransfer t : u.ebtTransfers) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw ApiException.of(404, "TRANSFER_NOT_FOUND", "Unknown transfer " + id);
    }

    private static int transfersThisMonth(State.User u) {
        String month = YearMonth.now(ZoneOffset.UTC).toString();
        int n = 0;
        for (State.EbtTransfer t : u.ebtTransfers) {
            if (month.equals(t.month) && !"CANCELLED".equals(t.state)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject transferJson(State.EbtTransfer t) {
        return Json.obj("id", t.id, "amount", t.amount, "correlation_id", t.correlationId,
                "payment_ref", t.paymentRef, "status", t.status, "state", t.state);
    }

    private static JsonObject usage(int used, int allocation) {
        return Json.obj("usage", used, "allocation", allocation);
    }

    private static JsonObject accountJson(State.User u) {
        State.EbtCard c = card(u);
        JsonObject balance = c.balance == null ? null : Json.obj("amount", c.balance,
                "month", c.balanceMonth, "time_updated", c.balanceUpdated);
        return Json.obj("card", Json.obj("id", c.id, "account_ref", c.accountRef, "state", "ACTIVE",
                        "status", "VERIFIED", "balance", balance == null ? JsonNull.INSTANCE : balance, "last4", c.last4),
                "has_free_balance_check", u.ebtBalanceChecks < BALANCE_CHECKS_PER_MONTH,
                "usage", Json.obj("month", YearMonth.now(ZoneOffset.UTC).toString(),
                        "card", usage(1, CARD_CHANGES_PER_MONTH),
                        "transfers", usage(transfersThisMonth(u), TRANSFERS_PER_MONTH),
                        "balance_checks", usage(u.ebtBalanceChecks, BALANCE_CHECKS_PER_MONTH)));
    }
}
