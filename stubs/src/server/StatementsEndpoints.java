// Part of the stand-in for the app's own server: account statements, built from the wallet's transactions.
package server;


import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Serves StatementsApi (list, monthly download, ad-hoc range; the body is a JSON string) and
 * StatementsService (export as raw bytes). The Accept header picks CSV ("text/csv") or HTML.
 */
final class StatementsEndpoints {

    private StatementsEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("GET", "statements", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            TreeSet<String> months = new TreeSet<>();
            String current = YearMonth.now(java.time.ZoneOffset.UTC).toString();
            for (State.Txn t : a.txns) {
                String m = t.timestamp.substring(0, 7);
                if (m.compareTo(current) < 0) {          // only closed months have a statement
                    months.add(m);
                }
            }
            return Res.json(months.descendingSet());
        });
        r.auth("GET", "statements/download", (q, s) -> {
            int month = Integer.parseInt(q.requireQ("month"));
            int year = Integer.parseInt(q.requireQ("year"));
            if (month < 1 || month > 12) {
                throw ApiException.of(400, "INVALID_MONTH", "The month must be 1 to 12.");
            }
            YearMonth ym = YearMonth.of(year, month);
            if (!ym.isBefore(YearMonth.now(java.time.ZoneOffset.UTC))) {
                throw ApiException.of(404, "STATEMENT_NOT_READY", "The statement for " + ym + " is not ready yet.");
            }
            return Res.json(render(q.user, ym.atDay(1), ym.atEndOfMonth(), q.header("Accept")));
        });
        r.auth("GET", "statements/adhoc/generate", (q, s) -> {
            LocalDate[] range = range(q.requireQ("start_date"), q.requireQ("end_date"));
            return Res.json(render(q.user, range[0], range[1], q.header("Accept")));
        });
        r.auth("GET", "statements/export", (q, s) -> {
            LocalDate[] range;
            if (q.q("year_month") != null) {
                YearMonth ym;
                try {
                    ym = YearMonth.parse(q.q("year_month"));
                } catch (DateTimeParseException e) {
                    throw ApiException.of(400, "INVALID_DATE", "year_month must be YYYY-MM.");
                }
                range = new LocalDate[]{ym.atDay(1), ym.atEndOfMonth()};
            } else {
                range = range(q.requireQ("start_date"), q.requireQ("end_date"));
            }
            return Res.bytes(render(q.user, range[0], range[1], "text/csv").getBytes(StandardCharsets.UTF_8), "text/csv; charset=utf-8");
        });
    }

    private static LocalDate[] range(String start, String end) {
        try {
            LocalDate a = LocalDate.parse(start.substring(0, Math.min(10, start.length())));
            LocalDate b = LocalDate.parse(end.substring(0, Math.min(10, end.length())));
            if (b.isBefore(a)) {
                throw ApiException.of(400, "INVALID_RANGE", "The end date is before the start date.");
            }
            return new LocalDate[]{a, b};
        } catch (DateTimeParseException e) {
            throw ApiException.of(400, "INVALID_DATE", "Dates must be YYYY-MM-DD.");
        }
    }

    /** The statement of the user's wallet between two dates (inclusive), as CSV or HTML. */
    static String render(State.User u, LocalDate from, LocalDate to, String accept) {
        State.Account a = State.accountOf(u);
        List<State.Txn> rows = new ArrayList<>();
        long after = 0;            // sum of everything posted after the range end
        long within = 0;
        for (State.Txn t : a.txns) {
            String day = t.timestamp.substring(0, 10);
            if (day.compareTo(to.toString()) > 0) {
                after += t.amount;
            } else if (day.compareTo(from.toString()) >= 0) {
                rows.add(0, t);
                within += t.amount;
            }
        }
        long closing = a.current - after;
        long opening = closing - within;
        boolean csv = accept != null && accept.toLowerCase(Locale.ROOT).contains("csv");
        StringBuilder sb = new StringBuilder();
        if (csv) {
            sb.append("date,description,type,amount,balance\n");
            long bal = opening;
            for (State.Txn t : rows) {
                bal += t.amount;
                sb.append(t.timestamp, 0, 10).append(',').append(csvCell(t.description)).append(',').append(t.type)
                        .append(',').append(cents(t.amount)).append(',').append(cents(bal)).append('\n');
            }
        } else {
            sb.append("<html><body><h1>Statement ").append(from).append(" to ").append(to).append("</h1>")
                    .append("<p>").append(html(u.firstName + " " + u.lastName)).append(", account ending ")
                    .append(State.lastFour(a.accountNumber)).append("</p>")
                    .append("<p>Opening balance ").append(State.money(opening)).append("</p><table>");
            for (State.Txn t : rows) {
                sb.append("<tr><td>").append(t.timestamp, 0, 10).append("</td><td>").append(html(t.description))
                        .append("</td><td>").append(State.money(t.amount)).append("</td></tr>");
            }
            sb.append("</table><p>Closing balance ").append(State.money(closing)).append("</p></body></html>");
        }
        return sb.toString();
    }

    private static String cents(long c) {
        return (c < 0 ? "-" : "") + String.format(Locale.US, "%d.%02d", Math.abs(c) / 100, Math.abs(c) % 100);
    }

    private static String csvCell(String s) {
        String v = s == null ? "" : s;
        return v.contains(",") || v.contains("\"") ? "\"" + v.replace("\"", "\"\"") + "\"" : v;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
