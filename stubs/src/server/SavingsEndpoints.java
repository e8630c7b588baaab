// Part of the stand-in for the app's own server: savings goals, their transfers and auto-contributions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Serves SavingsGoalsApi. Money moves between the wallet's available balance and the goal. */
final class SavingsEndpoints {

    static final int MAX_GOALS = 10;

    private SavingsEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("POST", "savings_goals", (q, s) -> {
            State.accountOf(q.user);
            if (q.user.goals.size() >= MAX_GOALS) {
                throw ApiException.of(409, "TOO_MANY_GOALS", "You can have up to " + MAX_GOALS + " savings goals.");
            }
            State.Goal g = new State.Goal();
            g.uuid = java.util.UUID.randomUUID().toString();
            applyDetails(g, q.json(), false);
            q.user.goals.put(g.uuid, g);
            return Res.json(goalJson(g));
        });
        r.auth("GET", "savings_goals", (q, s) -> {
            int page = Math.max(0, q.qInt("page", 0));
            int size = Math.max(1, q.qInt("size", 20));
            List<State.Goal> all = new ArrayList<>(q.user.goals.values());
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                Json.add(content, goalJson(all.get(i)));
            }
            return Res.json(Json.obj("content", content));
        });
        r.auth("GET", "savings_goals/{id}", (q, s) -> Res.json(goalJson(goal(q))));
        r.auth("PATCH", "savings_goals/{id}", (q, s) -> {
            State.Goal g = goal(q);
            applyDetails(g, q.json(), true);
            return Res.json(goalJson(g));
        });
        r.auth("DELETE", "savings_goals/{id}/goal_details", (q, s) -> {
            State.Goal g = goal(q);
            g.goalAmount = null;
            g.goalDate = null;
            return Res.json(goalJson(g));
        });
        r.auth("POST", "savings_goals/{id}/auto_contribution", (q, s) -> {
            State.Goal g = goal(q);
            if (g.auto != null) {
                throw ApiException.of(409, "AUTO_CONTRIBUTION_EXISTS", "This goal already has an automatic contribution.");
            }
            g.auto = readAuto(q.json());
            return Res.json(autoJson(g.auto));
        });
        r.auth("PUT", "savings_goals/{id}/auto_contribution", (q, s) -> {
            State.Goal g = goal(q);
            if (g.auto == null) {
                throw ApiException.of(404, "AUTO_CONTRIBUTION_NOT_FOUND", "This goal has no automatic contribution.");
            }
            g.auto = readAuto(q.json());
            return Res.json(autoJson(g.auto));
        });
        r.auth("DELETE", "savings_goals/{id}/auto_contribution", (q, s) -> {
            State.Goal g = goal(q);
            if (g.auto == null) {
                throw ApiException.of(404, "AUTO_CONTRIBUTION_NOT_FOUND", "This goal has no automatic contribution.");
            }
            g.auto = null;
            return Res.empty();
        });
        // credit: wallet -> goal; debit: goal -> wallet
        r.auth("POST", "savings_goals/{id}/transfers/credit", (q, s) -> move(q, s, true));
        r.auth("POST", "savings_goals/{id}/transfers/debit", (q, s) -> move(q, s, false));
        r.auth("GET", "savings_goals/{id}/transactions", (q, s) -> {
            State.Goal g = goal(q);
            int start = Math.max(0, q.qInt("start_index", 0));
            int count = Math.max(0, q.qInt("count", 20));
            JsonArray out = new JsonArray();
            for (int i = start; i < Math.min(g.txns.size(), start + count); i++) {
                State.Txn t = g.txns.get(i);
                Json.add(out, Json.obj("token", t.id, "type", t.type, "description", t.description,
                        "formatted_type", t.formattedType, "created_time", t.timestamp,
                        "currency_code", "USD", "amount", Math.abs(t.amount)));
            }
            return Res.json(out);
        });
    }

    private static State.Goal goal(Req q) {
        State.Goal g = q.user.goals.get(q.param("id"));
        if (g == null) {
            throw ApiException.of(404, "GOAL_NOT_FOUND", "Unknown savings goal " + q.param("id"));
        }
        return g;
    }

    /** Reads goal_amount and goal_date; on a PATCH an explicit null clears the field. */
    private static void applyDetails(State.Goal g, JsonObject b, boolean patch) {
        if (b.has("goal_amount") || !patch) {
            if (b.has("goal_amount") && !Json.isNull(b, "goal_amount")) {
                int amount = Json.getInt(b, "goal_amount");
                if (amount <= 0) {
                    throw ApiException.of(400, "INVALID_AMOUNT", "The goal amount must be more than zero.");
                }
                g.goalAmount = amount;
            } else {
                g.goalAmount = null;
            }
        }
        if (b.has("goal_date") || !patch) {
            if (b.has("goal_date") && !Json.isNull(b, "goal_date")) {
                LocalDate d = date(Json.get(b, "goal_date").getAsString());
                if (!d.isAfter(LocalDate.now(ZoneOffset.UTC))) {
                    throw ApiException.of(400, "INVALID_DATE", "The goal date must be in the future.");
                }
                g.goalDate = d.toString();
            } else {
                g.goalDate = null;
            }
        }
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            throw ApiException.of(400, "INVALID_DATE", "Dates must be YYYY-MM-DD.");
        }
    }

    private static State.AutoContribution readAuto(JsonObject b) {
        State.AutoContribution a = new State.AutoContribution();
        a.amount = Json.getInt(b, "amount");
        if (a.amount <= 0) {
            throw ApiException.of(400, "INVALID_AMOUNT", "The contribution must be more than zero.");
        }
        LocalDate next = date(Req.str(b, "next_contribution_date"));
        if (next.isBefore(LocalDate.now(ZoneOffset.UTC))) {
            throw ApiException.of(400, "INVALID_DATE", "The first contribution cannot be in the past.");
        }
        a.nextDate = next.toString();
        a.patternType = Req.str(b, "pattern_type").toUpperCase(Locale.ROOT);
        a.dayOfWeek = Req.optStr(b, "day_of_week");
        if (a.dayOfWeek != null) {
            try {
                a.dayOfWeek = DayOfWeek.valueOf(a.dayOfWeek.toUpperCase(Locale.ROOT)).name();
            } catch (IllegalArgumentException e) {
                throw ApiException.of(400, "INVALID_DAY", "Unknown day of week " + a.dayOfWeek);
            }
        }
        a.dayOfMonth = b.has("day_of_month") && !Json.isNull(b, "day_of_month") ? Json.getInt(b, "day_of_month") : null;
        if (a.dayOfMonth != null && (a.dayOfMonth < 1 || a.dayOfMonth > 31)) {
            throw ApiException.of(400, "INVALID_DAY", "The day of month must be 1 to 31.");
        }
        a.everyXWeeks = b.has("every_x_weeks") && !Json.isNull(b, "every_x_weeks") ? Json.getInt(b, "every_x_weeks") : null;
        if (a.patternType.equals("WEEKLY") && a.dayOfWeek == null) {
            a.dayOfWeek = next.getDayOfWeek().name();
        }
        if (a.patternType.equals("MONTHLY") && a.dayOfMonth == null) {
            a.dayOfMonth = next.getDayOfMonth();
        }
        return a;
    }

    private static JsonObject autoJson(State.AutoContribution a) {
        return Json.obj("next_contribution_timestamp", LocalDate.parse(a.nextDate).atStartOfDay(ZoneOffset.UTC).toString(),
                "amount", a.amount,
                "pattern_type", a.patternType,
                "day_of_week", a.dayOfWeek == null ? JsonNull.INSTANCE : a.dayOfWeek,
                "day_of_month", a.dayOfMonth == null ? JsonNull.INSTANCE : a.dayOfMonth,
                "every_x_weeks", a.everyXWeeks == null ? JsonNull.INSTANCE : a.everyXWeeks);
    }

    static JsonObject goalJson(State.Goal g) {
        return Json.obj("uuid", g.uuid,
                "goal_date", g.goalDate == null ? JsonNull.INSTANCE : g.goalDate,
                "goal_amount", g.goalAmount == null ? JsonNull.INSTANCE : g.goalAmount,
                "available_balance", g.balance,
                "auto_contribution", g.auto == null ? JsonNull.INSTANCE : autoJson(g.auto));
    }

    private static Res move(Req q, State s, boolean intoGoal) {
        State.Goal g = goal(q);
        State.Account a = State.accountOf(q.user);
        JsonObject b = q.json();
        long amount = Json.getLong(b, "amount");
        if (amount <= 0) {
            throw ApiException.of(400, "INVALID_AMOUNT", "The amount must be more than zero.");
        }
        if (!"USD".equalsIgnoreCase(Json.optString(b, "currency_code", "USD"))) {
            throw ApiException.of(400, "UNSUPPORTED_CURRENCY", "Only USD is supported.");
        }
        if (intoGoal && amount > a.available) {
            throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds: the available balance is " + State.money(a.available) + ".");
        }
        if (!intoGoal && amount > g.balance) {
            throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds: this goal holds " + State.money(g.balance) + ".");
        }
        s.post(q.user, intoGoal ? -amount : amount, intoGoal ? "SAVINGS_CONTRIBUTION" : "SAVINGS_CASH_OUT",
                intoGoal ? "Savings" : "Savings", intoGoal ? "Moved to savings" : "Moved from savings", null);
        g.balance += intoGoal ? amount : -amount;
        State.Txn t = new State.Txn();
        t.id = s.nextId("sav_");
        t.amount = intoGoal ? amount : -amount;
        t.type = intoGoal ? "CONTRIBUTION" : "CASH_OUT";
        t.formattedType = intoGoal ? "Contribution" : "Cash out";
        t.description = intoGoal ? "From your wallet" : "To your wallet";
        t.timestamp = State.now();
        g.txns.add(0, t);
        return Res.json(goalJson(g));
    }
}
