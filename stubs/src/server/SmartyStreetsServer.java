// Stands in for SmartyStreets' US Street Address API (us-street.api.smarty.com/street-address) and US
// Autocomplete Pro API (us-autocomplete-pro.api.smarty.com/lookup), the servers behind the real
// SmartyStreets SDK's us_street client (the app's address check) and us_autocomplete_pro client (the
// address search): a small HTTP server on 127.0.0.1, started in-process by the start command and by tests.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * {@link #start()} binds a free port on 127.0.0.1 and returns the lookup's URL (the SDK's custom base
 * URL: it sends GET URL?street=...&secondary=...&city=...&state=...&zipcode=...&candidates=...&match=...
 * with the embedded key as "key" and its host as the Referer header). The server holds one embedded key
 * ({@link #key()}, for the host {@link #HOST}) and a small table of US streets (number ranges, city,
 * state, ZIP, high-rise units, a post-office box range); each lookup is parsed and matched against that
 * table, and the candidate is built from the record it matched: the standardized components, the ZIP+4
 * and delivery point computed from the numbers, and the DPV match code (Y confirmed, D primary
 * confirmed but the unit missing, S unit not confirmed, N number not on the street). A strict match
 * answers only Y, S and D candidates. Answers are the SDK's JSON: an array of candidates, empty for no
 * match; 401 for another key or host, 400 for a lookup with no street.
 * <p>
 * The app's settings give both clients the one URL, so a request with "search" (the autocomplete
 * client's GET URL?search=...&max_results=...) is an autocomplete lookup: it answers
 * {"suggestions": [...]} with the table's addresses that the typed text begins (the primary number,
 * then the street, city, state and ZIP), each a whole address (street_line, secondary, city, state,
 * zipcode, entries), at most max_results (10); no unit groups, so "selected" narrows nothing.
 */
public final class SmartyStreetsServer {

    /** The host the embedded key is registered for (the SDK sends it as the Referer). */
    public static final String HOST = "alleria.app";

    private static HttpServer server;
    private static String url;
    private static String key;

    /** A street's number range in one city and ZIP; [designator] and the unit range for a high-rise ("H"). */
    private static final class Street {
        final String predirection, name, suffix, city, state, zip, type, designator;
        final int low, high, unitLow, unitHigh;

        Street(String predirection, String name, String suffix, String city, String state, String zip, int low, int high,
               String type, String designator, int unitLow, int unitHigh) {
            this.predirection = predirection;
            this.name = name;
            this.suffix = suffix;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.low = low;
            this.high = high;
            this.type = type;
            this.designator = designator;
            this.unitLow = unitLow;
            this.unitHigh = unitHigh;
        }
    }

    private static final List<Street> STREETS = Arrays.asList(
            new Street("", "Commerce", "St", "Dallas", "TX", "75202", 1000, 1999, "S", null, 0, 0),
            new Street("", "Main", "St", "Dallas", "TX", "75202", 1000, 1999, "S", null, 0, 0),
            new Street("", "Elm", "St", "Dallas", "TX", "75202", 400, 599, "H", "Ste", 100, 999),
            new Street("", "Ross", "Ave", "Dallas", "TX", "75201", 2000, 2999, "S", null, 0, 0),
            new Street("", "Live Oak", "St", "Dallas", "TX", "75204", 3000, 3999, "H", "Apt", 101, 120),
            new Street("S", "Ervay", "St", "Dallas", "TX", "75201", 100, 1999, "S", null, 0, 0),
            new Street("", "Main", "St", "Springfield", "IL", "62701", 1, 999, "S", null, 0, 0),
            new Street("", "PO Box", "", "Dallas", "TX", "75221", 1, 9999, "P", null, 0, 0));

    private static final Map<String, String> SUFFIXES = new HashMap<>();
    private static final Map<String, String> DIRECTIONS = new HashMap<>();
    private static final Map<String, String> DESIGNATORS = new HashMap<>();

    static {
        String[][] suffixes = {{"street", "St"}, {"st", "St"}, {"avenue", "Ave"}, {"ave", "Ave"}, {"av", "Ave"},
                {"road", "Rd"}, {"rd", "Rd"}, {"boulevard", "Blvd"}, {"blvd", "Blvd"}, {"drive", "Dr"}, {"dr", "Dr"},
                {"lane", "Ln"}, {"ln", "Ln"}};
        for (String[] s : suffixes) {
            SUFFIXES.put(s[0], s[1]);
        }
        String[][] directions = {{"n", "N"}, {"north", "N"}, {"s", "S"}, {"south", "S"}, {"e", "E"}, {"east", "E"},
                {"w", "W"}, {"west", "W"}};
        for (String[] d : directions) {
            DIRECTIONS.put(d[0], d[1]);
        }
        String[][] designators = {{"apt", "Apt"}, {"apartment", "Apt"}, {"ste", "Ste"}, {"suite", "Ste"},
                {"unit", "Unit"}, {"#", "#"}};
        for (String[] d : designators) {
            DESIGNATORS.put(d[0], d[1]);
        }
    }

    private SmartyStreetsServer() {
    }

    /** Starts the server (once; later calls return the same URL) and returns the street lookup's URL. */
    public static synchronized String start() {
        if (server != null) {
            return url;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            s.createContext("/street-address", SmartyStreetsServer::handle);
            s.start();
            server = s;
            key = UUID.randomUUID().toString();
            url = "http://127.0.0.1:" + s.getAddress().getPort() + "/street-address";
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("SmartyStreets stand-in could not start", e);
        }
    }

    /** The embedded key the server accepts (from the Referer {@link #HOST}), while running. */
    public static synchronized String key() {
        return key;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            int status;
            String body;
            if (key == null || !key.equals(q.get("key")) || !HOST.equals(ex.getRequestHeaders().getFirst("Referer"))) {
                status = 401;
                body = "";
            } else if (!"GET".equals(ex.getRequestMethod())
                    || q.getOrDefault(q.containsKey("search") ? "search" : "street", "").trim().isEmpty()) {
                status = 400;
                body = "";
            } else {
                status = 200;
                body = Json.GSON.toJson(q.containsKey("search") ? suggestions(q) : lookup(q));
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** The candidates for one lookup: the streets it names, in its city and state or ZIP, best first. */
    private static JsonArray lookup(Map<String, String> q) {
        List<String> words = new ArrayList<>(Arrays.asList(
                q.get("street").replace(",", " ").replace(".", "").trim().split("\\s+")));
        String secondary = q.getOrDefault("secondary", "").replace(".", "").trim();
        // A unit written on the street line ("1200 Commerce St Apt 4") is split off as the secondary.
        for (int i = 1; i < words.size(); i++) {
            String w = words.get(i).toLowerCase(Locale.ROOT);
            if (DESIGNATORS.containsKey(w) || w.startsWith("#")) {
                secondary = String.join(" ", words.subList(i, words.size()));
                words = new ArrayList<>(words.subList(0, i));
                break;
            }
        }
        String zip = q.getOrDefault("zipcode", "").trim();
        zip = zip.length() >= 5 ? zip.substring(0, 5) : zip;
        String city = q.getOrDefault("city", "").trim();
        String state = q.getOrDefault("state", "").trim();
        int max = Math.max(1, parseInt(q.getOrDefault("candidates", "1")));
        boolean strict = "strict".equals(q.getOrDefault("match", "strict"));

        JsonArray out = new JsonArray();
        for (Street st : STREETS) {
            boolean place = zip.equals(st.zip) || (city.equalsIgnoreCase(st.city) && state.equalsIgnoreCase(st.state));
            int number = place ? primaryNumber(st, words) : -1;
            if (number < 0) {
                continue;
            }
            String[] unit = unit(st, secondary);
            String dpv = number < st.low || number > st.high ? "N"
                    : unit == null ? ("H".equals(st.type) ? "D" : "Y")
                    : "H".equals(st.type) && unit[1].matches("\\d+")
                    && Integer.parseInt(unit[1]) >= st.unitLow && Integer.parseInt(unit[1]) <= st.unitHigh ? "Y" : "S";
            if (strict && "N".equals(dpv) || out.size() >= max) {
                continue;
            }
            out.add(candidate(st, number, unit, dpv, out.size()));
        }
        return out;
    }

    /** The autocomplete answer: the addresses on the table's streets that the typed text begins, in table order. */
    private static JsonObject suggestions(Map<String, String> q) {
        List<String> typed = new ArrayList<>();
        for (String w : q.get("search").replace(",", " ").replace(".", "").trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            typed.add(SUFFIXES.getOrDefault(w, DIRECTIONS.getOrDefault(w, w)).toLowerCase(Locale.ROOT));
        }
        String search = String.join(" ", typed);
        int number = typed.get(0).matches("\\d+") ? parseInt(typed.get(0)) : -1;
        int max = q.containsKey("max_results") ? parseInt(q.get("max_results")) : 10;
        JsonArray out = new JsonArray();
        for (Street st : STREETS) {
            if ("P".equals(st.type) || number < st.low || number > st.high || out.size() >= max) {
                continue;
            }
            String line = (number + " " + st.predirection + " " + st.name + " " + st.suffix).replaceAll("\\s+", " ");
            String full = (line + " " + st.city + " " + st.state + " " + st.zip).toLowerCase(Locale.ROOT);
            // "1200 Ervay" names "1200 S Ervay St" too: the predirection may be left out.
            String bare = full.replace(number + " " + st.predirection.toLowerCase(Locale.ROOT) + " ", number + " ");
            if (full.startsWith(search) || bare.startsWith(search)) {
                out.add(Json.obj("street_line", line, "secondary", "", "city", st.city, "state", st.state,
                        "zipcode", st.zip, "entries", 0));
            }
        }
        return Json.obj("suggestions", out);
    }

    /** The lookup's primary number when its words name [st] ("1200 Commerce Street", "PO Box 12"), else -1. */
    private static int primaryNumber(Street st, List<String> words) {
        if ("P".equals(st.type)) {
            String joined = String.join(" ", words).toLowerCase(Locale.ROOT).replace("p o ", "po ");
            return joined.matches("po box \\d+") ? parseInt(joined.substring(7)) : -1;
        }
        if (words.size() < 2 || !words.get(0).matches("\\d+")) {
            return -1;
        }
        List<String> rest = new ArrayList<>(words.subList(1, words.size()));
        String predirection = DIRECTIONS.get(rest.get(0).toLowerCase(Locale.ROOT));
        if (predirection != null && rest.size() > 1) {
            rest.remove(0);
        }
        String suffix = rest.size() > 1 ? SUFFIXES.get(rest.get(rest.size() - 1).toLowerCase(Locale.ROOT)) : null;
        if (suffix != null) {
            rest.remove(rest.size() - 1);
        }
        boolean named = String.join(" ", rest).equalsIgnoreCase(st.name)
                && (suffix == null || suffix.equals(st.suffix))
                && (predirection == null || predirection.equals(st.predirection));
        return named ? parseInt(words.get(0)) : -1;
    }

    /** The lookup's unit as {designator, number}, the street's own designator when it gave none, or null. */
    private static String[] unit(Street st, String secondary) {
        if (secondary.isEmpty()) {
            return null;
        }
        String[] parts = secondary.replace("#", "# ").trim().split("\\s+");
        String designator = DESIGNATORS.get(parts[0].toLowerCase(Locale.ROOT));
        String number = designator == null ? parts[0] : parts.length > 1 ? parts[1] : "";
        if (designator == null || "#".equals(designator)) {
            designator = st.designator != null ? st.designator : "#";
        }
        return new String[] {designator, number.toUpperCase(Locale.ROOT)};
    }

    private static JsonObject candidate(Street st, int number, String[] unit, String dpv, int index) {
        boolean poBox = "P".equals(st.type);
        String primary = String.valueOf(number);
        // ZIP+4 and the delivery point follow from the numbers; the check digit makes the barcode's digits sum to a multiple of 10.
        int unitNumber = unit != null && unit[1].matches("\\d+") ? Integer.parseInt(unit[1]) : 0;
        String plus4 = String.format(Locale.ROOT, "%04d", poBox ? number % 10000 : (number / 100 * 100 + unitNumber % 100) % 10000);
        String deliveryPoint = String.format(Locale.ROOT, "%02d", number % 100);
        int sum = 0;
        for (char c : (st.zip + plus4 + deliveryPoint).toCharArray()) {
            sum += c - '0';
        }
        String checkDigit = String.valueOf((10 - sum % 10) % 10);
        StringBuilder line1 = new StringBuilder(poBox ? "PO Box " + primary : primary);
        if (!poBox) {
            for (String part : new String[] {st.predirection, st.name, st.suffix}) {
                if (!part.isEmpty()) {
                    line1.append(' ').append(part);
                }
            }
        }
        if (unit != null) {
            line1.append(' ').append(unit[0]).append(' ').append(unit[1]);
        }
        JsonObject components = Json.obj(
                "primary_number", primary,
                "street_predirection", poBox || st.predirection.isEmpty() ? null : st.predirection,
                "street_name", poBox ? "PO Box" : st.name,
                "street_suffix", poBox ? null : st.suffix,
                "secondary_designator", unit == null ? null : unit[0],
                "secondary_number", unit == null ? null : unit[1],
                "city_name", st.city,
                "default_city_name", st.city,
                "state_abbreviation", st.state,
                "zipcode", st.zip,
                "plus4_code", plus4,
                "delivery_point", deliveryPoint,
                "delivery_point_check_digit", checkDigit);
        JsonObject metadata = Json.obj(
                "record_type", st.type,
                "zip_type", poBox ? "POBox" : "Standard",
                "rdi", "H".equals(st.type) ? "Residential" : "Commercial",
                "precision", "Zip9");
        JsonObject analysis = Json.obj(
                "dpv_match_code", dpv,
                "dpv_footnotes", "Y".equals(dpv) ? "AABB" : "D".equals(dpv) ? "AAN1" : "S".equals(dpv) ? "AACC" : "AAM3",
                "dpv_cmra", "N",
                "dpv_vacant", "N",
                "active", "Y");
        return Json.obj(
                "input_index", 0,
                "candidate_index", index,
                "delivery_line_1", line1.toString(),
                "last_line", st.city + " " + st.state + " " + st.zip + "-" + plus4,
                "delivery_point_barcode", st.zip + plus4 + deliveryPoint + checkDigit,
                "components", components,
                "metadata", metadata,
                "analysis", analysis);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
