// Part of the stand-in for the app's own server: the wallet account, KYC, cards and their controls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

/**
 * Serves AccountApi's account and card calls, WalletApi (KYC, cash flow, controls),
 * UnauthenticatedWalletService, InstantCardService, CardProgramService and MarqetaService.
 */
final class WalletEndpoints {

    static final int DEFAULT_ATM_DAILY_LIMIT = 50000;
    static final int MAX_ATM_DAILY_LIMIT = 100000;
    static final int DEFAULT_PURCHASE_DAILY_LIMIT = 250000;
    static final int MAX_PURCHASE_DAILY_LIMIT = 500000;

    private WalletEndpoints() {
    }

    static void register(BackendServer.Router r) {
        // ---- account ----
        r.auth("GET", "account", (q, s) -> Res.json(accountJson(q.user, State.accountOf(q.user))));
        r.auth("POST", "account/creation", WalletEndpoints::createAccount);
        r.auth("PUT", "account/signature", (q, s) -> {
            State.accountOf(q.user);
            q.user.signature = Req.str(q.json(), "signature");
            return Res.empty();
        });
        r.auth("POST", "account/reservation/kyc", (q, s) -> claimReservation(q, s, "accountReferenceToken"));
        r.auth("POST", "account/reservation/link_kyc", (q, s) -> claimReservation(q, s, "kycReferenceId"));
        r.open("POST", "account/reservation", WalletEndpoints::reserveAccount);
        r.open("GET", "account/unclaimed", WalletEndpoints::unclaimedUser);
        r.auth("POST", "p2/account/upgrade", WalletEndpoints::upgradeAccount);

        // ---- KYC ----
        r.auth("GET", "kyc/uris", WalletEndpoints::kycUris);
        r.open("GET", "kyc/inquiries/{inquiryId}", WalletEndpoints::completeInquiry);
        r.auth("GET", "kyc/status", WalletEndpoints::kycStatus);
        r.auth("GET", "cash_flow/{userId}", WalletEndpoints::cashFlow);

        // ---- cards ----
        r.auth("POST", "account/cards", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            for (State.Card c : a.cards) {
                if (c.physical && !"TERMINATED".equals(c.state)) {
                    throw ApiException.of(409, "CARD_EXISTS", "A physical card has already been ordered.");
                }
            }
            physicalCard(s, q.user, a);
            return Res.empty();
        });
        r.auth("POST", "account/cards/activate/{barcode}", WalletEndpoints::activateCard);
        r.auth("POST", "account/cards/{card_id}/freeze", (q, s) -> setFrozen(q, q.param("card_id"), true));
        r.auth("POST", "account/cards/{card_id}/unfreeze", (q, s) -> setFrozen(q, q.param("card_id"), false));
        r.auth("GET", "account/cards/shipping_time_info", (q, s) -> Res.json(Json.obj("initial", shipping(false),
                "reissue", shipping(false))));
        r.auth("GET", "account/cards/{cardId}", (q, s) -> Res.json(cardJson(card(q.user, q.param("cardId")))));
        r.auth("GET", "account/cards/{cardToken}/info", (q, s) -> Res.json(cardJson(card(q.user, q.param("cardToken")))));
        r.auth("GET", "account/cards/{cardId}/summary", (q, s) -> Res.json(cardJson(card(q.user, q.param("cardId")))));
        r.auth("POST", "account/cards/{cardId}/reissue", (q, s) -> replaceCard(q, s, true));
        r.auth("POST", "account/cards/{cardId}/terminate_and_create_new", (q, s) -> replaceCard(q, s, false));
        r.auth("POST", "account/digitalwalletprovisionrequests/googlepay", WalletEndpoints::provisionGooglePay);
        r.auth("GET", "account/cards/{cardId}/digital_wallet_tokens", (q, s) -> {
            State.Card c = card(q.user, q.param("cardId"));
            JsonArray out = new JsonArray();
            for (String[] t : c.walletTokens) {
                Json.add(out, Json.obj("token", t[0], "card_token", c.id, "state", t[1],
                        "fulfillment_status", "PROVISIONED", "device_id", t[2],
                        "token_reference_id", "ref_" + t[0]));
            }
            return Res.json(out);
        });
        r.auth("GET", "controls", WalletEndpoints::getControls);
        r.auth("PUT", "controls", WalletEndpoints::updateControls);

        // ---- instant cards ----
        r.auth("GET", "instant_card/available", (q, s) -> Res.json(Json.obj("available", q.user.account == null || !hasLivePhysicalCard(q.user.account))));
        r.auth("POST", "instant_card/attach", (q, s) -> {
            JsonObject b = q.json();
            String name = Req.str(b, "name_on_card");
            String last4 = Req.str(b, "last_four");
            for (State.Card c : s.cardsByBarcode.values()) {
                if (c.lastFour.equals(last4) && c.name.equalsIgnoreCase(name.trim())) {
                    return attachInstantCard(q, s, c);
                }
            }
            throw ApiException.of(404, "CARD_NOT_FOUND", "No instant card matches this name and number.");
        });
        r.auth("POST", "instant_card/attach/{barcode}", (q, s) -> {
            State.Card c = s.cardsByBarcode.get(q.param("barcode"));
            if (c == null) {
                throw ApiException.of(404, "CARD_NOT_FOUND", "No instant card has this barcode.");
            }
            return attachInstantCard(q, s, c);
        });
        r.auth("GET", "card_program", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            return Res.json(Json.obj("type", a.cards.isEmpty() ? "CONSUMER" : a.cards.get(0).programType));
        });

        // ---- card processor tokens ----
        r.auth("GET", "marqeta/client_access_token", (q, s) -> {
            State.Card c = card(q.user, q.requireQ("card_id"));
            return Res.json(tokenJson(s, c.id));
        });
        r.auth("GET", "marqeta/bins", (q, s) -> Res.json(s.cardBins));
        r.auth("GET", "marqeta/one_time_user_token", (q, s) -> {
            JsonObject t = tokenJson(s, "ut_" + q.user.id);
            s.oneTimeUserTokens.put(Json.optString(t, "token", null), q.user.id);
            return Res.json(t);
        });
        // The card processor's set-PIN widget (the page the app's set-PIN screen opens with a one-time
        // user token): a PIN form for that user's card; the PIN posted to it is set on the card, the
        // token is spent and the page goes on to the app's success_url.
        r.open("GET", "set_pin", (q, s) -> pinPage(q, pinCard(q, s), null));
        r.open("POST", "set_pin", (q, s) -> {
            State.Card c = pinCard(q, s);
            Map<String, String> form = Req.parseQuery(q.body);
            String pin = form.getOrDefault("pin", "");
            if (!pin.matches("\\d{4}")) {
                return pinPage(q, c, "Your PIN must be 4 digits.");
            }
            if (!pin.equals(form.get("pin_confirm"))) {
                return pinPage(q, c, "The two PINs do not match.");
            }
            c.pin = pin;
            c.pinSet = true;
            s.oneTimeUserTokens.remove(q.requireQ("one_time_token"));
            Res res = new Res(302, null);
            res.headers.put("Location", q.requireQ("success_url"));
            return res;
        });

        // ---- direct deposit ----
        r.auth("GET", "account/ach/form/latest", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            String loc = q.requireQ("location_id");
            for (State.DdForm f : a.ddForms) {
                if (f.locationId.equals(loc)) {
                    return Res.json(Json.obj("email_sent_to", f.email == null ? JsonNull.INSTANCE : f.email, "time_created", f.created,
                            "deposit_amount", f.amount == null ? JsonNull.INSTANCE : f.amount,
                            "deposit_percent", f.percent == null ? JsonNull.INSTANCE : f.percent));
                }
            }
            throw ApiException.of(404, "FORM_NOT_FOUND", "No direct deposit form has been made for this location.");
        });
        r.auth("POST", "account/ach/submit_form", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            JsonObject b = q.json();
            State.DdForm f = new State.DdForm();
            f.id = s.nextId("dd_");
            f.locationId = Req.str(b, "location_id");
            AuthEndpoints.location(s, f.locationId);
            f.percent = b.has("deposit_percent") && !Json.isNull(b, "deposit_percent") ? Json.getInt(b, "deposit_percent") : null;
            f.amount = b.has("deposit_amount") && !Json.isNull(b, "deposit_amount") ? Json.getInt(b, "deposit_amount") : null;
            if (f.percent != null && (f.percent < 1 || f.percent > 100)) {
                throw ApiException.of(400, "INVALID_PERCENT", "The deposit percent must be between 1 and 100.");
            }
            f.created = State.now();
            a.ddForms.add(0, f);
            String email = Req.optStr(b, "payroll_email");
            f.email = email;
            return Res.json(Json.obj("payroll_email", email == null ? JsonNull.INSTANCE : email));
        });
        r.auth("GET", "account/ach/form", (q, s) -> {
            State.Account a = State.accountOf(q.user);
            String pct = q.q("deposit_percent");
            String amt = q.q("deposit_amount");
            String text = "Direct deposit authorization\n"
                    + "Employee: " + q.user.firstName + " " + q.user.lastName + "\n"
                    + "Routing number: " + a.routingNumber + "\n"
                    + "Account number: " + a.accountNumber + "\n"
                    // The app sends its percent (100 by default) with an amount too: an amount is what the form deposits.
                    + (pct != null && amt == null ? "Deposit: " + pct + "% of net pay\n" : "")
                    + (amt != null ? "Deposit: " + State.money(Long.parseLong(amt) * 100) + " per pay period\n" : "");
            return Res.bytes(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });
        r.auth("GET", "account/activity_cards", WalletEndpoints::activityCards);
    }

    // ============================================================ JSON

    static JsonObject cardJson(State.Card c) {
        return Json.obj("id", c.id,
                "name", c.name == null ? JsonNull.INSTANCE : c.name,
                "user_token", c.userToken,
                "last_four", c.lastFour,
                "pin_set", c.pinSet,
                "state", c.state,
                "physical", c.physical,
                "fulfillment_status", c.fulfillment,
                "card_product", c.product,
                "created_time", c.created,
                "program_type", c.programType);
    }

    static JsonObject accountJson(State.User u, State.Account a) {
        JsonArray cards = new JsonArray();
        for (State.Card c : a.cards) {
            Json.add(cards, cardJson(c));
        }
        return Json.obj("ach", Json.obj("account_number", a.accountNumber, "routing_number", a.routingNumber),
                "balance", Json.obj("available_balance", a.available, "currency_code", "USD",
                        "current_balance", a.current),
                "reason_code", JsonNull.INSTANCE,
                "billing_address", UserEndpoints.addressJson(u.address, u),
                "cards", cards,
                "wallet_state", a.closureState == null ? JsonNull.INSTANCE : a.closureState,
                "last_modified_time", a.lastModified,
                "status", a.status,
                "status_message", JsonNull.INSTANCE,
                "type", a.type,
                "bank_info", Json.obj("name", "Partner Bank, N.A.",
                        "address", Json.obj("address_1", "100 Bank Plaza", "address_2", JsonNull.INSTANCE,
                                "city", "Wilmington", "state", "DE", "zip", "19801")),
                "restricted", a.closureState != null);
    }

    private static JsonObject shipping(boolean expedited) {
        return Json.obj("expedited", expedited,
                "shipping_time_business_day_range", Json.obj("start", expedited ? 2 : 5, "end", expedited ? 3 : 10));
    }

    /** A short-lived card-processor token for this subject (a card id or the user's token). */
    /** The card of the PIN widget's link: its one-time token must be unspent and name the card's user. */
    private static State.Card pinCard(Req q, State s) {
        String userId = s.oneTimeUserTokens.get(q.requireQ("one_time_token"));
        if (userId == null || !s.users.containsKey(userId)) {
            throw ApiException.of(401, "INVALID_TOKEN", "This PIN link has expired.");
        }
        State.Card c = card(s.users.get(userId), q.requireQ("card_token"));
        if (!c.userToken.equals(q.requireQ("user_token"))) {
            throw ApiException.of(403, "FORBIDDEN", "This card belongs to another user.");
        }
        return c;
    }

    /** The PIN widget's page: a form posting the PIN twice to the same link, with [error] above it. */
    private static Res pinPage(Req q, State.Card c, String error) {
        StringBuilder action = new StringBuilder("set_pin");
        for (Map.Entry<String, String> e : q.query.entrySet()) {
            action.append(action.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
                + "<body style=\"font-family:sans-serif;margin:16px\"><h3>" + (c.pinSet ? "Change" : "Set") + " the PIN of your card ending in "
                + c.lastFour + "</h3>" + (error == null ? "" : "<p style=\"color:#b00020\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action.toString().replace("&", "&amp;") + "\">"
                + "<p><input name=\"pin\" type=\"password\" inputmode=\"numeric\" maxlength=\"4\" placeholder=\"PIN\"></p>"
                + "<p><input name=\"pin_confirm\" type=\"password\" inputmode=\"numeric\" maxlength=\"4\" placeholder=\"Confirm PIN\"></p>"
                + "<p><button type=\"submit\">Set PIN</button></p></form></body></html>";
        Res res = Res.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        res.status = error == null ? 200 : 400;
        return res;
    }

    private static JsonObject tokenJson(State s, String subject) {
        return Json.obj("token", subject + "." + s.randomToken(24));
    }

    // ============================================================ account

    /** A paycard becomes a personal wallet once every term the user holds at an older version is accepted anew. */
    private static Res upgradeAccount(Req q, State s) {
        State.Account a = State.accountOf(q.user);
        JsonArray terms = Json.optArray(q.json(), "terms");
        AuthEndpoints.recordTerms(s, q.user, terms == null ? new JsonArray() : terms);
        for (State.Term t : s.terms) {
            String accepted = q.user.acceptedTerms.get(t.name);
            if (accepted != null && !accepted.equals(t.version)) {
                throw ApiException.of(409, "TERMS_NOT_ACCEPTED", "Please accept the new " + t.displayName + " first.");
            }
        }
        if ("PAYCARD".equals(a.type)) {
            a.type = "STANDARD";
            a.lastModified = State.now();
        }
        return Res.empty();
    }

    private static Res createAccount(Req q, State s) {
        State.User u = q.user;
        if (u.account != null) {
            throw ApiException.of(409, "ACCOUNT_EXISTS", "A wallet account already exists for this user.");
        }
        JsonObject b = q.json();
        State.Address address = UserEndpoints.readAddress(Json.get(b, "address").getAsJsonObject());
        String birthdate = Req.optStr(b, "birthdate");
        if (birthdate != null) {
            try {
                if (Period.between(LocalDate.parse(birthdate.substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears() < 18) {
                    throw ApiException.of(400, "UNDER_AGE", "You must be 18 or older to open an account.");
                }
            } catch (DateTimeParseException e) {
                throw ApiException.of(400, "INVALID_BIRTHDATE", "The birth date must be YYYY-MM-DD.");
            }
        }
        JsonArray terms = Json.optArray(b, "terms");
        if (terms != null) {
            AuthEndpoints.recordTerms(s, u, terms);
        }
        String claimed = Req.optStr(b, "claimed_account_id");
        String type = Req.optStr(b, "account_type");
        State.Account a = new State.Account();
        a.id = s.nextId("acct_");
        a.type = type != null && type.matches("STANDARD|PAYCARD|MINOR") ? type : "STANDARD";
        a.accountNumber = s.randomDigits(12);
        a.routingNumber = "031101279";
        a.lastModified = State.now();
        u.address = address;
        u.birthdate = birthdate;
        u.account = a;
        a.cards.add(s.newCard(u, false));          // the virtual card is usable at once
        if (claimed != null) {
            State.Card instant = s.cardsByBarcode.remove(claimed);
            if (instant == null) {
                throw ApiException.of(404, "CARD_NOT_FOUND", "The claimed instant card does not exist.");
            }
            instant.userToken = "ut_" + u.id;
            instant.state = "ACTIVE";
            a.cards.add(instant);
        } else if (Json.optBoolean(b, "create_physical_card", false)) {
            physicalCard(s, u, a);
        }
        for (String controlType : new String[]{"ATM_WITHDRAWAL", "PURCHASE"}) {
            control(a, controlType, "Amount");
        }
        Res res = Res.json(accountJson(u, a));
        res.status = 201;
        return res;
    }

    static State.Card physicalCard(State s, State.User u, State.Account a) {
        State.Card c = s.newCard(u, true);
        c.barcode = s.randomDigits(12);
        a.cards.add(c);
        a.lastModified = State.now();
        return c;
    }

    static boolean hasLivePhysicalCard(State.Account a) {
        for (State.Card c : a.cards) {
            if (c.physical && !"TERMINATED".equals(c.state)) {
                return true;
            }
        }
        return false;
    }

    private static Res reserveAccount(Req q, State s) {
        JsonObject b = q.json();
        String[] r = s.reservations.get(Req.str(b, "account_reference_token"));
        if (r == null) {
            throw ApiException.of(404, "RESERVATION_NOT_FOUND", "We couldn't find an account reserved for you.");
        }
        if (!r[5].equals(Req.str(b, "ssn_last_four"))) {
            throw ApiException.of(400, "SSN_MISMATCH", "The last four digits of the SSN do not match.");
        }
        return Res.json(Json.obj("organization_id", Long.parseLong(r[0]), "first_name", r[1],
                "last_name", r[2], "email", r[3] == null ? JsonNull.INSTANCE : r[3],
                "phone", r[4] == null ? JsonNull.INSTANCE : r[4]));
    }

    /**
     * account/reservation/kyc {account_reference_token, ssn_last_four} claims the reservation named by
     * its token; account/reservation/link_kyc {kyc_reference_id, ssn_last_four} links the user's
     * approved KYC inquiry to the reservation made for this user's name and SSN digits.
     */
    private static Res claimReservation(Req q, State s, String tokenField) {
        JsonObject b = q.json();
        String ssn = Req.str(b, "ssn_last_four");
        String token = null;
        if (tokenField.equals("accountReferenceToken")) {
            token = Req.str(b, "account_reference_token");
        } else {
            String inquiry = Req.str(b, "kyc_reference_id");
            if (!inquiry.equals(q.user.kycInquiryId) || !"approved".equals(q.user.kycStatus)) {
                throw ApiException.of(400, "KYC_NOT_APPROVED", "This identity check is not approved.");
            }
            for (java.util.Map.Entry<String, String[]> e : s.reservations.entrySet()) {
                String[] r = e.getValue();
                if (r[1].equalsIgnoreCase(q.user.firstName) && r[2].equalsIgnoreCase(q.user.lastName) && r[5].equals(ssn)) {
                    token = e.getKey();
                }
            }
        }
        String[] r = token == null ? null : s.reservations.get(token);
        if (r == null) {
            throw ApiException.of(404, "RESERVATION_NOT_FOUND", "We couldn't find an account reserved for you.");
        }
        if (!r[5].equals(ssn)) {
            throw ApiException.of(400, "SSN_MISMATCH", "The last four digits of the SSN do not match.");
        }
        if (q.user.account != null) {
            throw ApiException.of(409, "ACCOUNT_EXISTS", "This account is already active.");
        }
        s.reservations.remove(token);
        q.user.kycStatus = "approved";
        q.user.orgId = r[0];
        return Res.empty();
    }

    private static Res unclaimedUser(Req q, State s) {
        String name = q.requireQ("name_on_card");
        String last4 = q.requireQ("last4");
        String barcode = q.requireQ("barcode");
        State.Card c = s.cardsByBarcode.get(barcode);
        if (c == null || !c.lastFour.equals(last4) || !c.name.equalsIgnoreCase(name.trim())) {
            throw ApiException.of(404, "CARD_NOT_FOUND", "No unclaimed card matches these details.");
        }
        return Res.json(Json.obj("user_token", c.userToken, "organization_id", c.programType.equals("BUSINESS") ? "0" : s.defaultOrgId));
    }

    // ============================================================ KYC

    private static Res kycUris(Req q, State s) {
        State.User u = q.user;
        u.kycInquiryId = s.nextId("inq_");
        u.kycStatus = "created";
        String redirect = q.q("redirect_uri");
        String base = BackendServer.url() + "kyc/inquiries/" + u.kycInquiryId;
        String suffix = redirect == null ? "" : "?redirect_uri=" + java.net.URLEncoder.encode(redirect, java.nio.charset.StandardCharsets.UTF_8);
        return Res.json(Json.obj("standard_uri", base + suffix,
                "additional_documentation_uri", base + "/documents" + suffix));
    }

    /**
     * The page the KYC link opens: finishing it approves the inquiry and returns to the app with the
     * inquiry's id and status. The applicant's birth date and home address, when the page was given
     * them (birthdate, address_1, address_2, city, state, zip), are what the identity check read.
     */
    private static Res completeInquiry(Req q, State s) {
        String id = q.param("inquiryId");
        for (State.User u : s.users.values()) {
            if (id.equals(u.kycInquiryId)) {
                u.kycStatus = "approved";
                if (q.q("birthdate") != null) {
                    u.birthdate = q.q("birthdate");
                }
                if (q.q("address_1") != null) {
                    u.address = UserEndpoints.readAddress(Json.obj("address_1", q.q("address_1"), "address_2", q.q("address_2"),
                            "city", q.q("city"), "state", q.q("state"), "zip", q.q("zip")));
                }
                String redirect = q.q("redirect_uri");
                if (redirect != null) {
                    Res r = new Res(302, null);
                    r.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "inquiry-id=" + id + "&status=completed");
                    return r;
                }
                return Res.bytes("<html><body>Verification complete.</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html");
            }
        }
        throw ApiException.of(404, "INQUIRY_NOT_FOUND", "Unknown inquiry " + id);
    }

    private static Res kycStatus(Req q, State s) {
        State.User u = q.user;
        // Without an inquiry id (the account-type upgrade's first check; the wallet's account state sends it empty) the user's latest inquiry answers.
        String id = q.q("inquiry_id") != null && !q.q("inquiry_id").isEmpty() ? q.q("inquiry_id") : u.kycInquiryId;
        // A user who never started KYC (no inquiry) has a latest status too: nothing attempted.
        if (id != null && !id.equals(u.kycInquiryId)) {
            throw ApiException.of(404, "INQUIRY_NOT_FOUND", "Unknown inquiry " + id);
        }
        // An applicant under the minimum age (18, answered below) does not pass, whatever the check found.
        boolean underAge = u.birthdate != null && Period.between(LocalDate.parse(u.birthdate.substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears() < 18;
        boolean passed = "approved".equals(u.kycStatus) && !underAge;
        return Res.json(Json.obj("attempted", u.kycStatus != null && !"created".equals(u.kycStatus),
                "birthdate", u.birthdate == null ? JsonNull.INSTANCE : u.birthdate,
                "status", u.kycStatus,
                "inquiry_id", id,
                "message", passed ? "Identity verified" : "Verification not finished",
                "passed", passed,
                "under_age", underAge,
                "address", u.address == null ? JsonNull.INSTANCE : UserEndpoints.addressJson(u.address, u),
                "verified_address", passed && u.address != null ? UserEndpoints.addressJson(u.address, u) : JsonNull.INSTANCE,
                "has_existing_account", u.account != null,
                "needs_review", false,
                "additional_documentation_attempted", false,
                "minimum_age", 18,
                "minor_accounts_allowed", false,
                "paycard_account", u.account != null && "PAYCARD".equals(u.account.type),
                "allow_additional_documentation", true));
    }

    private static Res cashFlow(Req q, State s) {
        State.User u = UserEndpoints.self(q, q.param("userId"));
        State.Account a = State.accountOf(u);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int daysLeft = today.lengthOfMonth() - today.getDayOfMonth() + 1;
        return Res.json(Json.obj("balance", Json.obj("daily_remaining_avg", a.available / daysLeft),
                "top_spend_items", new JsonArray()));
    }

    // ============================================================ cards

    static State.Card card(State.User u, String id) {
        State.Account a = State.accountOf(u);
        for (State.Card c : a.cards) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw ApiException.of(404, "CARD_NOT_FOUND", "Unknown card " + id);
    }

    private static Res activateCard(Req q, State s) {
        State.Account a = State.accountOf(q.user);
        String barcode = q.param("barcode");
        for (State.Card c : a.cards) {
            if (barcode.equals(c.barcode)) {
                if (!"UNACTIVATED".equals(c.state)) {
                    throw ApiException.of(409, "CARD_ALREADY_ACTIVE", "This card is already activated.");
                }
                c.state = "ACTIVE";
                c.fulfillment = "DELIVERED";
                a.lastModified = State.now();
                return Res.json(cardJson(c));
            }
        }
        throw ApiException.of(404, "CARD_NOT_FOUND", "No card of yours has this barcode.");
    }

    private static Res setFrozen(Req q, String cardId, boolean freeze) {
        State.Card c = card(q.user, cardId);
        String from = freeze ? "ACTIVE" : "SUSPENDED";
        if (!from.equals(c.state)) {
            throw ApiException.of(409, "INVALID_CARD_STATE", "A " + c.state.toLowerCase(Locale.ROOT) + " card cannot be " + (freeze ? "frozen." : "unfrozen."));
        }
        c.state = freeze ? "SUSPENDED" : "ACTIVE";
        q.user.account.lastModified = State.now();
        return Res.empty();
    }

    private static Res replaceCard(Req q, State s, boolean sameNumber) {
        State.Card old = card(q.user, q.param("cardId"));
        if ("TERMINATED".equals(old.state)) {
            throw ApiException.of(409, "INVALID_CARD_STATE", "This card is already closed.");
        }
        old.state = "TERMINATED";
        State.Card c = physicalCard(s, q.user, q.user.account);
        if (sameNumber) {
            c.lastFour = old.lastFour;
        }
        while (!sameNumber && c.lastFour.equals(old.lastFour)) {
            c.lastFour = s.randomDigits(4);
        }
        c.programType = old.programType;
        return Res.json(cardJson(c));
    }

    private static Res provisionGooglePay(Req q, State s) {
        JsonObject b = q.json();
        State.Card c = card(q.user, Req.str(b, "card_token"));
        if (!"ACTIVE".equals(c.state)) {
            throw ApiException.of(409, "INVALID_CARD_STATE", "Only an active card can be added to a wallet.");
        }
        String token = s.nextId("dwt_");
        c.walletTokens.add(new String[]{token, "ACTIVE", Req.str(b, "device_id")});
        String opaque = java.util.Base64.getEncoder().encodeToString(
                Json.obj("card", c.id, "token", token, "token_reference_id", "ref_" + token, "device", Json.get(b, "device_id").getAsString()).toString()
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Res.json(Json.obj("push_tokenize_request_data",
                Json.obj("opaque_payment_card", opaque)));
    }

    private static Res attachInstantCard(Req q, State s, State.Card c) {
        State.Account a = State.accountOf(q.user);
        boolean replace = q.qBool("replace");
        if (hasLivePhysicalCard(a)) {
            if (!replace) {
                throw ApiException.of(409, "CARD_EXISTS", "You already have a card. Replace it?");
            }
            for (State.Card old : a.cards) {
                if (old.physical) {
                    old.state = "TERMINATED";
                }
            }
        }
        s.cardsByBarcode.remove(c.barcode);
        c.userToken = "ut_" + q.user.id;
        c.state = "ACTIVE";
        a.cards.add(c);
        a.lastModified = State.now();
        return Res.json(cardJson(c));
    }

    // ============================================================ controls

    static State.Control control(State.Account a, String controlType, String limitType) {
        return a.controls.computeIfAbsent(controlType + ":" + limitType, k -> {
            State.Control c = new State.Control();
            c.controlType = controlType;
            c.limitType = limitType;
            boolean atm = controlType.contains("ATM");
            c.value = atm ? DEFAULT_ATM_DAILY_LIMIT : DEFAULT_PURCHASE_DAILY_LIMIT;
            c.currentMax = c.value;
            c.increasedMax = atm ? MAX_ATM_DAILY_LIMIT : MAX_PURCHASE_DAILY_LIMIT;
            return c;
        });
    }

    /** What the controls of this type spent today (debits whose type names the control). */
    private static long usedToday(State.Account a, String controlType) {
        String today = State.today();
        long used = 0;
        for (State.Txn t : a.txns) {
            if (t.amount < 0 && t.timestamp.startsWith(today) && t.type.startsWith(controlType.contains("ATM") ? "ATM" : "PURCHASE")) {
                used -= t.amount;
            }
        }
        return used;
    }

    private static JsonObject controlJson(State.Account a, State.Control c) {
        long left = Math.max(0, c.value - usedToday(a, c.controlType));
        return Json.obj("control_type", c.controlType,
                "limit_type", c.limitType,
                "value", c.value,
                "calculated_value", Math.min(c.value, a.available),
                "current_max", c.currentMax,
                "increased_max", c.increasedMax,
                "increases_left_this_month", c.increasesLeft,
                "balance", left,
                "balance_reset_time", LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toString(),
                "increase_expiration_time", JsonNull.INSTANCE);
    }

    private static Res getControls(Req q, State s) {
        State.Account a = State.accountOf(q.user);
        JsonArray out = new JsonArray();
        for (String type : q.requireQ("control_types").split(",")) {
            if (!type.isBlank()) {
                Json.add(out, controlJson(a, control(a, type.trim(), "Amount")));
            }
        }
        return Res.json(out);
    }

    private static Res updateControls(Req q, State s) {
        State.Account a = State.accountOf(q.user);
        JsonObject b = q.json();
        State.Control c = control(a, Req.str(b, "control_type"), Req.str(b, "limit_type"));
        int value;
        try {
            value = (int) Math.round(Double.parseDouble(Req.str(b, "value")));
        } catch (NumberFormatException e) {
            throw ApiException.of(400, "INVALID_VALUE", "The limit must be a number.");
        }
        if (value < 0 || value > c.increasedMax) {
            throw ApiException.of(400, "LIMIT_OUT_OF_RANGE", "The limit must be between 0 and " + State.money(c.increasedMax) + ".");
        }
        if (value > c.currentMax) {
            if (c.increasesLeft <= 0) {
                throw ApiException.of(429, "NO_INCREASES_LEFT", "No limit increases are left this month.");
            }
            c.increasesLeft--;
        }
        c.value = value;
        return Res.empty();
    }

    // ============================================================ activity cards

    private static Res activityCards(Req q, State s) {
        State.User u = q.user;
        JsonArray out = new JsonArray();
        if (u.account != null) {
            for (State.Card c : u.account.cards) {
                if ("UNACTIVATED".equals(c.state) && c.physical) {
                    Json.add(out, activity("ACTIVATE_CARD", "Activate your card", "Card ending in " + c.lastFour + " is on its way", "ACTIVATE"));
                }
            }
            if (u.account.ddForms.isEmpty()) {
                Json.add(out, activity("SET_UP_DIRECT_DEPOSIT", "Set up direct deposit", "Get paid straight into your wallet", "DIRECT_DEPOSIT"));
            }
        }
        if (!u.emailVerified) {
            Json.add(out, activity("VERIFY_EMAIL", "Verify your e-mail", u.email, "VERIFY_EMAIL"));
        }
        return Res.json(out);
    }

    private static JsonObject activity(String key, String primary, String secondary, String action) {
        return Json.obj("key", key, "primary_text", primary, "secondary_text", secondary,
                "action", Json.obj("key", action, "text", primary),
                "image_url", JsonNull.INSTANCE, "metadata", JsonNull.INSTANCE);
    }
}
