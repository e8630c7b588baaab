// Part of the stand-in for the app's own server: everything it holds, in memory.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


/**
 * The server's memory. Reference data (terms, organisations and their locations, merchants and
 * offers) is laid down when the state is made; users, sessions, accounts, cards, transfers,
 * savings goals and rewards come from the requests. All access holds the state's monitor.
 */
final class State {

    // ---- people and sessions ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> userIdByPhone = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();          // phone -> last code sent
    final Map<String, Integer> codesSent = new HashMap<>();         // phone -> codes sent
    final Map<String, String> pendingCodes = new HashMap<>();       // purpose:phone -> code
    final Map<String, Integer> codeAttempts = new HashMap<>();      // purpose:phone -> wrong tries
    static final int MAX_CODE_ATTEMPTS = 5;
    final Map<String, String> lastEmailTokens = new HashMap<>();    // email -> last link token
    final Map<String, String[]> emailTokens = new HashMap<>();      // token -> {userId, purpose}
    final Map<String, String[]> ssoCodes = new HashMap<>();         // code -> {userId or "", locationId, first, last, employeeId}
    long tokenLifetimeSeconds = 3600;

    // ---- reference data ----
    final List<Term> terms = new ArrayList<>();
    final Map<String, Org> orgs = new LinkedHashMap<>();
    final Map<String, Location> locations = new LinkedHashMap<>();
    String defaultOrgId;
    String unspecifiedLocationId;
    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final List<Atm> atms = new ArrayList<>();
    final List<String> cardBins = new ArrayList<>();
    final List<String[]> maintenances = new ArrayList<>();          // {scheduled_for, scheduled_until, component ids...}
    final Map<String, List<JsonObject>> analyticsEvents = new HashMap<>();   // client -> event batches received, oldest first
    final ConversationEndpoints.Store conversations = new ConversationEndpoints.Store(); // the chat's app users, conversations, files
    java.security.KeyPair cardDataKey;                              // RSA key the app encrypts debit card data with
    String cardDataKeyId;
    String lastDecryptedExpiration;
    final Map<String, Card> cardsByBarcode = new HashMap<>();       // instant cards not yet attached
    final Map<String, String> oneTimeUserTokens = new HashMap<>();  // card processor's one-time user token -> userId (the PIN widget's)
    final Map<String, String[]> reservations = new HashMap<>();     // reference token -> {orgId, first, last, email, phone, ssnLast4}

    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private long sequence = 1000;

    State() {
        random.nextBytes(signingKey);
        seedReferenceData();
    }

    // ============================================================================ models

    static final class User {
        String id;
        String firstName;
        String lastName;
        String phone;
        String email;
        boolean emailVerified;
        String passcode;
        int failedPasscodeAttempts;
        String orgId;
        String employeeId;
        final List<String> locationIds = new ArrayList<>();
        String currentLocationId;
        final Map<String, String> acceptedTerms = new LinkedHashMap<>(); // term name -> version
        Boolean onLaunchLock;
        Address address;
        String birthdate;
        String signature;
        Account account;
        final Map<String, Goal> goals = new LinkedHashMap<>();
        final Map<String, Boolean> notifications = new LinkedHashMap<>();
        final List<Reward> rewards = new ArrayList<>();
        String disputeCaseUrl;
        String kycInquiryId;
        String kycStatus;               // null until a KYC inquiry is started
        Address pendingAddress;
        String createdTime;
        final List<Earning> earnings = new ArrayList<>();
        final List<Advance> advances = new ArrayList<>();
        String linkedDebitCardLastFour;          // the external debit card (TabaPay) for payouts
        String linkedDebitCardName;
        String linkedDebitCardNetwork;
        String linkedDebitCardExpiration;
        EbtCard ebtCard;
        final List<EbtTransfer> ebtTransfers = new ArrayList<>();
        int ebtBalanceChecks;
        final Set<String> blockedLocationIds = new HashSet<>(); // workplaces that removed and blocked the user
    }

    /** An EBT card linked for cash benefit transfers into the wallet. */
    static final class EbtCard {
        String id;
        String accountRef;
        String last4;
        Long balance;                   // null until the app reports one
        String balanceMonth;
        String balanceUpdated;
        String pin;                     // the EBT processor's side (Forage stand-in), set by BackendServer.ebtCard
        long snapCents;
        long cashCents;
    }

    static final class EbtTransfer {
        String id;
        long amount;
        String correlationId;
        String paymentRef;
        String status = "INITIATED";    // INITIATED, CONFIRMED, CANCELLED
        String state = "PENDING";       // PENDING, COMPLETED, CANCELLED
        String month;
    }

    /** Wages earned (reported by the employer's time tracking) and not yet paid by payroll. */
    static final class Earning {
        String locationId;
        String date;                    // yyyy-MM-dd
        long cents;
        double hours;
    }

    /** An earned-wage advance and what is still owed on it. */
    static final class Advance {
        String id;
        String locationId;
        long amount;
        long tip;
        long fee;
        long outstanding;
        String date;
        String dueDate;
        String status = "po complete";
    }

    static final class Session {
        String token;
        String userId;
        long expiresAt;                 // epoch seconds
    }

    static final class Address {
        String line1;
        String line2;
        String city;
        String state;
        String zip;
        String country;
    }

    static final class Account {
        String id;
        String type = "STANDARD";       // STANDARD, PAYCARD, MINOR
        String status = "ACTIVE";
        String closureState;            // PENDING_CLOSURE, CLOSED or null
        long available;
        long current;
        String accountNumber;
        String routingNumber;
        final List<Card> cards = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();
        final Map<String, Control> controls = new LinkedHashMap<>();  // control_type:limit_type
        String lastModified;
        final List<DdForm> ddForms = new ArrayList<>();
    }

    static final class Card {
        String id;
        String name;
        String userToken;
        String lastFour;
        boolean pinSet;
        String pin;                     // the card processor's side, set through its PIN widget (set_pin)
        String state = "UNACTIVATED";   // UNACTIVATED, ACTIVE, SUSPENDED, TERMINATED
        boolean physical;
        String fulfillment = "ORDERED";
        String product = "STANDARD";
        String created;
        String programType = "CONSUMER";
        String barcode;
        final List<String[]> walletTokens = new ArrayList<>(); // {token, state, device_id}
    }

    static final class Txn {
        String id;
        long amount;                    // signed cents: credit > 0, debit < 0
        String type;
        String formattedType;
        String description;
        boolean pending;
        String timestamp;               // ISO instant
        String cardLastFour;
        long fee;
        long tip;                       // an earned wage payout's tip, owed with it
    }

    static final class Control {
        String controlType;
        String limitType;
        int value;
        int currentMax;
        int increasedMax;
        int increasesLeft = 3;
    }

    static final class Goal {
        String uuid;
        Integer goalAmount;
        String goalDate;
        long balance;
        AutoContribution auto;
        final List<Txn> txns = new ArrayList<>();
    }

    static final class AutoContribution {
        String nextDate;                // yyyy-MM-dd
        int amount;
        String patternType;
        String dayOfWeek;
        Integer dayOfMonth;
        Integer everyXWeeks;
    }

    static final class Term {
        String name;
        String displayName;
        String url;
        String version;
        String group;                   // pre_user, general, post_kyc, paycard_post_kyc
    }

    static final class Org {
        String id;
        String name;
        boolean autoJoinDefaultLocation;
        String logoUrl;
        String defaultLocationId;
        boolean requireRosterMatch;
        final List<String[]> roster = new ArrayList<>(); // {first, last, phone, email, employeeId}
        int payoutLimitCents = 50000;
        boolean hasDirectDepositLogin;  // the payroll has a log-in where employees submit direct deposit themselves
        String groupName;
        final List<String> offerings = new ArrayList<>(); // the marketplace's BenefitsOfferType names
    }

    static final class Location {
        String id;
        String name;
        String alternateName;
        String address;
        String orgId;
        String passcode;                // null when none is required
        String ewaType = "INSTANT";
        boolean useTimeAndAttendance;
        double latitude;
        double longitude;
        String idpSsoUrl;               // the workplace's own SSO sign-in page, null when none
        final Map<String, String[]> logins = new LinkedHashMap<>(); // username -> {userId, password}
    }

    /** An ATM of the Mastercard locator. */
    static final class Atm {
        String name;
        String type;
        String line1;
        String line2;
        String city;
        String subdivision;
        String postalCode;
        double latitude;
        double longitude;
        String availability;            // ALWAYS_AVAILABLE, BUSINESS_HOURS, IRREGULAR, UNKNOWN
        boolean handicapAccessible;
        String network;                 // ALLPOINT, ALLPOINT_PREPAID, MONEYPASS or null
    }

    static final class Merchant {
        String id;
        String name;
        String description;
        String website;
        String category;
        final List<Offer> offers = new ArrayList<>();
    }

    static final class Offer {
        String id;
        String merchantId;
        String name;
        String type;                    // ONLINE, IN_STORE
        double discountPercent;
        String terms;
        String expiration;
        boolean featured;
        boolean exclusive;
        double latitude;
        double longitude;
        String address;
    }

    static final class Reward {
        String yearMonth;
        String merchantId;
        String offerId;
        long purchaseAmount;
        long commission;
        String status = "PENDING";      // PENDING, PAID
        String datePaid;
    }

    static final class DdForm {
        String id;
        String locationId;
        Integer percent;
        Integer amount;
        String created;
        String email;
    }

    // ============================================================================ helpers

    static String normPhone(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        return digits;
    }

    static String lastFour(String s) {
        return s == null || s.length() < 4 ? s : s.substring(s.length() - 4);
    }

    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    long nextNumber() {
        return ++sequence;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    /** Makes, keeps and "sends" a one-time code for this phone and purpose. */
    String sendCode(String purpose, String phone) {
        String p = normPhone(phone);
        String code = randomDigits(6);
        pendingCodes.put(purpose + ":" + p, code);
        codeAttempts.remove(purpose + ":" + p);
        lastCodes.put(p, code);
        codesSent.merge(p, 1, Integer::sum);
        return code;
    }

    /** Checks (and on success uses up) a code; a wrong or missing code answers 400. */
    void useCode(String purpose, String phone, String code) {
        String key = purpose + ":" + normPhone(phone);
        String expected = pendingCodes.get(key);
        if (expected == null) {
            throw ApiException.of(400, "CODE_NOT_REQUESTED", "No verification code was sent to this phone number. Request a new code.");
        }
        if (code == null || !expected.equals(code.trim())) {
            int attempts = codeAttempts.merge(key, 1, Integer::sum);
            if (attempts >= MAX_CODE_ATTEMPTS) {
                pendingCodes.remove(key);
                codeAttempts.remove(key);
                throw ApiException.of(429, "TOO_MANY_ATTEMPTS", "Too many incorrect codes. Request a new code.");
            }
            throw ApiException.of(400, "INVALID_CODE", "The verification code you entered is incorrect.");
        }
        pendingCodes.remove(key);
        codeAttempts.remove(key);
    }

    /** Makes, keeps and "sends" an e-mail link token. */
    String sendEmailToken(User u, String purpose) {
        String token = randomToken(18);
        emailTokens.put(token, new String[]{u.id, purpose});
        lastEmailTokens.put(u.email.toLowerCase(Locale.ROOT), token);
        return token;
    }

    /** A new signed session token (JWT with "sub" and "exp") for this user. */
    Session newSession(String userId) {
        long nowSec = System.currentTimeMillis() / 1000;
        sessions.values().removeIf(old -> old.expiresAt <= nowSec);
        Session s = new Session();
        s.userId = userId;
        s.expiresAt = nowSec + tokenLifetimeSeconds;
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        JsonObject payload = new JsonObject();
        Json.put(payload, "sub", userId);
        Json.put(payload, "exp", s.expiresAt);
        Json.put(payload, "iat", nowSec);
        Json.put(payload, "jti", nextId("s"));
        String body = header + "." + b64(payload.toString());
        s.token = body + "." + sign(body);
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of a token, or null when it is missing, unknown, forged or expired. */
    Session sessionFor(String token) {
        if (token == null) {
            return null;
        }
        Session s = sessions.get(token);
        if (s == null) {
            return null;
        }
        int dot = token.lastIndexOf('.');
        if (dot < 0 || !sign(token.substring(0, dot)).equals(token.substring(dot + 1))) {
            return null;
        }
        if (s.expiresAt <= System.currentTimeMillis() / 1000) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    void endSessionsOf(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User userByPhone(String phone) {
        String id = userIdByPhone.get(normPhone(phone));
        return id == null ? null : users.get(id);
    }

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The caller's wallet account; 404 when there is none yet. */
    static Account accountOf(User u) {
        if (u.account == null) {
            throw ApiException.of(404, "ACCOUNT_NOT_FOUND", "No wallet account exists for this user.");
        }
        return u.account;
    }

    /** Records a posted transaction on the user's wallet and moves its balance. */
    Txn post(User u, long amount, String type, String formattedType, String description, String cardLastFour) {
        Account a = accountOf(u);
        if (amount < 0 && a.available + amount < 0) {
            throw ApiException.of(400, "INSUFFICIENT_FUNDS", "Insufficient funds: the available balance is " + money(a.available) + ".");
        }
        Txn t = new Txn();
        t.id = nextId("txn_");
        t.amount = amount;
        t.type = type;
        t.formattedType = formattedType;
        t.description = description;
        t.timestamp = now();
        t.cardLastFour = cardLastFour;
        a.txns.add(0, t);
        a.available += amount;
        a.current += amount;
        a.lastModified = t.timestamp;
        return t;
    }

    static String money(long cents) {
        return String.format(Locale.US, "%s$%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    Card newCard(User u, boolean physical) {
        Card c = new Card();
        c.id = nextId("card_");
        c.userToken = "ut_" + u.id;
        c.name = (u.firstName + " " + u.lastName).trim();
        c.lastFour = randomDigits(4);
        c.physical = physical;
        c.state = physical ? "UNACTIVATED" : "ACTIVE";
        c.fulfillment = physical ? "ORDERED" : "DIGITALLY_PRESENTED";
        c.created = now();
        return c;
    }

    // ============================================================================ reference data

    private void seedReferenceData() {
        term("privacy_policy", "Privacy Policy", "pre_user", "3");
        term("esign_consent", "E-Sign Consent", "pre_user", "2");
        term("terms_of_service", "Terms of Service", "general", "5");
        term("cardholder_agreement", "Cardholder Agreement", "post_kyc", "4");
        term("paycard_cardholder_agreement", "Paycard Cardholder Agreement", "paycard_post_kyc", "2");

        Org acme = org("Acme Logistics", true, false);
        Location a1 = location(acme, "Acme Logistics - Dallas Hub", "Dallas Hub", "1200 Commerce St, Dallas, TX 75202", null);
        a1.latitude = 32.7795;
        a1.longitude = -96.8003;
        Location a2 = location(acme, "Acme Logistics - Austin Depot", "Austin Depot", "400 Congress Ave, Austin, TX 78701", "4321");
        a2.latitude = 30.2650;
        a2.longitude = -97.7445;
        acme.defaultLocationId = a1.id;
        acme.groupName = "Acme Southwest";
        acme.roster.add(new String[]{"Jordan", "Reyes", "2145550100", "jordan.reyes@acme.test", "E-1001"});
        acme.offerings.add("PERSONAL_LOANS");
        acme.offerings.add("SAVINGS_ACCOUNTS");
        Org bistro = org("Harbor Bistro Group", false, true);
        Location b1 = location(bistro, "Harbor Bistro - Pier 9", "Pier 9", "9 Embarcadero, San Francisco, CA 94111", null);
        b1.latitude = 37.7990;
        b1.longitude = -122.3980;
        bistro.groupName = "Harbor Hospitality";
        bistro.hasDirectDepositLogin = true;
        bistro.roster.add(new String[]{"Sam", "Lee", "4155550199", "sam.lee@harbor.test", "HB-77"});
        bistro.offerings.add("SAVINGS_ACCOUNTS");
        defaultOrgId = acme.id;

        Org none = org("Unspecified", false, false);
        Location unspecified = location(none, "Unspecified location", "Unspecified", "", null);
        unspecifiedLocationId = unspecified.id;

        Merchant coffee = merchant("Bean Street Coffee", "Coffee and pastries", null, "FOOD_AND_DRINK");
        offer(coffee, "10% back at Bean Street", "IN_STORE", 10.0, true, false, 32.7767, -96.7970, "1500 Main St, Dallas, TX");
        offer(coffee, "5% back on online orders", "ONLINE", 5.0, false, false, 0, 0, null);
        Merchant fuel = merchant("FuelUp", "Fuel and convenience", null, "GAS");
        offer(fuel, "3% back on fuel", "IN_STORE", 3.0, true, true, 32.7801, -96.8005, "200 Elm St, Dallas, TX");
        Merchant books = merchant("PageTurner Books", "Books online", null, "SHOPPING");
        offer(books, "8% back on books", "ONLINE", 8.0, false, true, 0, 0, null);

        atm("7-ELEVEN", "ATM", "1301 Main St", null, "Dallas", "TX", "75202", 32.7805, -96.7985, "ALWAYS_AVAILABLE", true, "ALLPOINT_PREPAID");
        atm("FIRST DALLAS BANK", "BANK", "500 Elm St", "Suite 100", "Dallas", "TX", "75202", 32.7810, -96.8040, "BUSINESS_HOURS", true, "MONEYPASS");
        atm("CVS PHARMACY", "ATM", "2200 Ross Ave", null, "Dallas", "TX", "75201", 32.7880, -96.7970, "ALWAYS_AVAILABLE", false, "ALLPOINT");
        atm("CAPITOL CREDIT UNION", "CREDIT_UNION", "600 Congress Ave", null, "Austin", "TX", "78701", 30.2690, -97.7420, "BUSINESS_HOURS", true, "ALLPOINT");
        atm("WALGREENS", "ATM", "1 Embarcadero Ctr", null, "San Francisco", "CA", "94111", 37.7950, -122.3990, "IRREGULAR", false, null);

        cardBins.add("52610400");
        cardBins.add("48592100");
    }

    private void term(String name, String display, String group, String version) {
        Term t = new Term();
        t.name = name;
        t.displayName = display;
        t.group = group;
        t.version = version;
        t.url = "legal/" + name + "/v" + version;
        terms.add(t);
    }

    private Org org(String name, boolean autoJoin, boolean requireRoster) {
        Org o = new Org();
        o.id = String.valueOf(nextNumber());
        o.name = name;
        o.autoJoinDefaultLocation = autoJoin;
        o.requireRosterMatch = requireRoster;
        orgs.put(o.id, o);
        return o;
    }

    private Location location(Org o, String name, String alt, String address, String passcode) {
        Location l = new Location();
        l.id = nextId("loc_");
        l.name = name;
        l.alternateName = alt;
        l.address = address;
        l.orgId = o.id;
        l.passcode = passcode;
        locations.put(l.id, l);
        return l;
    }

    private void atm(String name, String type, String line1, String line2, String city, String subdivision, String postalCode,
                     double lat, double lng, String availability, boolean handicap, String network) {
        Atm a = new Atm();
        a.name = name;
        a.type = type;
        a.line1 = line1;
        a.line2 = line2;
        a.city = city;
        a.subdivision = subdivision;
        a.postalCode = postalCode;
        a.latitude = lat;
        a.longitude = lng;
        a.availability = availability;
        a.handicapAccessible = handicap;
        a.network = network;
        atms.add(a);
    }

    private Merchant merchant(String name, String description, String website, String category) {
        Merchant m = new Merchant();
        m.id = nextId("m_");
        m.name = name;
        m.description = description;
        m.website = website;
        m.category = category;
        merchants.put(m.id, m);
        return m;
    }

    private void offer(Merchant m, String name, String type, double pct, boolean featured, boolean exclusive,
                       double lat, double lng, String address) {
        Offer o = new Offer();
        o.id = nextId("o_");
        o.merchantId = m.id;
        o.name = name;
        o.type = type;
        o.discountPercent = pct;
        o.featured = featured;
        o.exclusive = exclusive;
        o.latitude = lat;
        o.longitude = lng;
        o.address = address;
        o.terms = "Earn " + pct + "% back when you pay with your card at " + m.name + ".";
        o.expiration = LocalDate.now(ZoneOffset.UTC).plusMonths(3).toString();
        m.offers.add(o);
    }
}
