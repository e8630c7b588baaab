// Part of the stand-in for the app's own server: terms, sign-up, phone codes, log-in, passcode,
// phone-number change and e-mail verification.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves UnauthenticatedTermsService, TermsService, UnauthenticatedV2Service (log-in, sign-up,
 * locations), UnauthenticatedRalvaTorApi, AuthService, PhoneAuthService, UserEmailService and
 * UnauthenticatedLocationService.
 */
final class AuthEndpoints {

    private static final int MAX_PASSCODE_ATTEMPTS = 5;
    private static final int MAX_CODE_ATTEMPTS = 5;

    private AuthEndpoints() {
    }

    static void register(BackendServer.Router r) {
        // ---- terms ----
        r.open("GET", "terms/pre_user", (q, s) -> termsJson(s, "pre_user", null));
        // Before sign-in (the sign-up, landing and claim flows' terms manager sends no token) the terms are the pre-user ones.
        r.open("GET", "terms", (q, s) -> termsJson(s, q.user == null ? "pre_user" : null, null));
        r.auth("GET", "terms/upgrade", AuthEndpoints::upgradeTerms);
        r.auth("GET", "terms/unaccepted", (q, s) -> termsJson(s, null, q.user));
        r.auth("GET", "terms/post_kyc", (q, s) -> termsJson(s, "post_kyc", null));
        r.auth("GET", "terms/paycard/post_kyc", (q, s) -> termsJson(s, "paycard_post_kyc", null));
        r.auth("POST", "terms_acceptance", AuthEndpoints::acceptTerms);
        r.open("GET", "legal/{name}/{version}", (q, s) -> {
            State.Term t = term(s, q.param("name"));
            if (t == null || !("v" + t.version).equals(q.param("version"))) {
                throw ApiException.of(404, "TERM_NOT_FOUND", "No such document");
            }
            String html = "<html><body><h1>" + t.displayName + "</h1><p>Version " + t.version + "</p></body></html>";
            return Res.bytes(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // ---- sign-up and log-in ----
        r.open("POST", "v2/signup/get-code", AuthEndpoints::signUpCode);
        r.open("POST", "v2/signup", AuthEndpoints::signUp);
        r.open("POST", "v2/login/get-code", AuthEndpoints::logInCode);
        r.open("POST", "v2/login/validate-code", AuthEndpoints::validateLogInCode);
        r.open("POST", "v2/login/validate-sso", AuthEndpoints::validateSso);
        r.open("POST", "v2/login/logout", AuthEndpoints::logout);
        r.open("POST", "registration/login", AuthEndpoints::registrationLogin);
        r.open("GET", "validate", AuthEndpoints::validateSsoToken);

        // ---- passcode ----
        r.auth("GET", "access_code", (q, s) -> Res.json(Json.obj("has_access_code", String.valueOf(q.user.passcode != null))));
        r.auth("POST", "access_code", AuthEndpoints::setPasscode);
        r.auth("POST", "access_code/token", AuthEndpoints::validatePasscode);
        r.auth("POST", "access_code/reset", AuthEndpoints::resetPasscode);
        r.auth("POST", "access_code/reset_confirm", AuthEndpoints::confirmPasscodeReset);

        // ---- phone number change (before log-in) ----
        r.open("POST", "send-new-phone-number-code", AuthEndpoints::sendNewPhoneCode);
        r.open("POST", "verify-new-phone-number-code", AuthEndpoints::verifyNewPhoneCode);
        r.open("POST", "verify-phone-number-passcode-match", AuthEndpoints::verifyPhonePasscodeMatch);
        r.open("POST", "verify-new-phone-number-token", AuthEndpoints::verifyNewPhoneToken);

        // ---- e-mail ----
        r.auth("POST", "email-verification", AuthEndpoints::requestEmailVerification);
        r.auth("GET", "email-verified", (q, s) -> Res.json(Json.obj("user_id", q.user.id, "verified", String.valueOf(q.user.emailVerified))));
        r.auth("POST", "email", AuthEndpoints::updateEmail);
        r.auth("POST", "email/verify-account", (q, s) -> {
            s.sendEmailToken(q.user, "verify-account");
            return Res.empty();
        });
        r.open("GET", "email/verify-account", (q, s) -> useEmailToken(q, s, "verify-account"));
        r.open("GET", "email/verify", (q, s) -> useEmailToken(q, s, "verify"));

        // ---- location passcode (before log-in) ----
        r.open("POST", "verify_passcode", (q, s) -> {
            JsonObject b = q.json();
            State.Location l = location(s, Req.str(b, "location_id"));
            String given = Req.optStr(b, "passcode");
            boolean correct = l.passcode == null || l.passcode.equals(given);
            return Res.json(Json.obj("is_passcode_correct", correct));
        });
        r.open("POST", "get_unauthenticated_settings", (q, s) -> {
            State.Location l = location(s, Req.str(q.json(), "location_id"));
            // The app reads a code: "1" the location asks its passcode, "2" the organization does, else none.
            return Res.json(Json.obj("settings",
                    Json.obj("PASSCODE_REQD", l.passcode != null ? "1" : "0")));
        });
    }

    // ============================================================ terms

    static JsonObject termJson(State.Term t) {
        return Json.obj("name", t.name, "display_name", t.displayName,
                "url", BackendServer.url() + t.url, "version", t.version);
    }

    /** Terms of a group (all when null); when unacceptedBy is set, only those that user has not accepted at this version. */
    private static Res termsJson(State s, String group, State.User unacceptedBy) {
        JsonArray out = new JsonArray();
        for (State.Term t : s.terms) {
            if (group != null && !group.equals(t.group)) {
                continue;
            }
            if (unacceptedBy != null && t.version.equals(unacceptedBy.acceptedTerms.get(t.name))) {
                continue;
            }
            Json.add(out, termJson(t));
        }
        return Res.json(out);
    }

    /** Terms the user once accepted at an older version. */
    private static Res upgradeTerms(Req q, State s) {
        JsonArray out = new JsonArray();
        for (State.Term t : s.terms) {
            String accepted = q.user.acceptedTerms.get(t.name);
            if (accepted != null && !accepted.equals(t.version)) {
                Json.add(out, termJson(t));
            }
        }
        return Res.json(out);
    }

    private static Res acceptTerms(Req q, State s) {
        recordTerms(s, q.user, q.jsonArray());
        return Res.empty();
    }

    /** Checks each {id, version} against the server's terms, then records them. */
    static void recordTerms(State s, State.User u, JsonArray items) {
        List<State.Term> accepted = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            String id = Req.str(item, "id");
            String version = Req.str(item, "version");
            State.Term t = term(s, id);
            if (t == null) {
                throw ApiException.of(400, "UNKNOWN_TERM", "Unknown terms document: " + id);
            }
            if (!t.version.equals(version)) {
                throw ApiException.of(409, "OUTDATED_TERM", t.displayName + " has a newer version (" + t.version + ").");
            }
            accepted.add(t);
        }
        for (State.Term t : accepted) {
            u.acceptedTerms.put(t.name, t.version);
        }
    }

    private static State.Term term(State s, String name) {
        for (State.Term t : s.terms) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

    // ============================================================ sign-up and log-in

    private static Res signUpCode(Req q, State s) {
        String phone = validPhone(Req.str(q.json(), "phone_number"));
        if (s.userByPhone(phone) != null) {
            throw ApiException.of(409, "PHONE_IN_USE", "An account with this phone number already exists. Log in instead.");
        }
        s.sendCode("signup", phone);
        return Res.empty();
    }

    private static Res signUp(Req q, State s) {
        JsonObject b = q.json();
        String first = Req.str(b, "first_name").trim();
        String last = Req.str(b, "last_name").trim();
        String phone = validPhone(Req.str(b, "phone"));
        String email = validEmail(Req.str(b, "email"));

        State.User byPhone = s.userByPhone(phone);
        if (byPhone != null) {
            return Res.legacyError(409, "Account already exists",
                    "An account with this phone number already exists.", State.lastFour(byPhone.phone));
        }
        State.User byEmail = s.userByEmail(email);
        if (byEmail != null) {
            return Res.legacyError(409, "E-mail already in use",
                    "This e-mail address belongs to another account.", State.lastFour(byEmail.phone));
        }

        // Locations and organisation must exist.
        List<State.Location> locs = new ArrayList<>();
        JsonArray locIds = Json.optArray(b, "locations");
        if (locIds != null) {
            for (int i = 0; i < locIds.size(); i++) {
                locs.add(location(s, locIds.get(i).getAsString()));
            }
        }
        String orgId = b.has("organization_id") && !Json.isNull(b, "organization_id")
                ? String.valueOf(Json.getLong(b, "organization_id")) : null;
        if (orgId != null && !s.orgs.containsKey(orgId)) {
            throw ApiException.of(404, "ORGANIZATION_NOT_FOUND", "Unknown organization " + orgId);
        }
        if (orgId == null && !locs.isEmpty()) {
            orgId = locs.get(0).orgId;
        }

        // Every pre-user document must be accepted at its current version.
        JsonArray terms = Json.optArray(b, "terms");
        if (terms == null) {
            terms = new JsonArray();
        }
        List<String> given = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            given.add(Json.optString(terms.get(i).getAsJsonObject(), "id", ""));
        }
        for (State.Term t : s.terms) {
            if ("pre_user".equals(t.group) && !given.contains(t.name)) {
                throw ApiException.of(400, "TERMS_NOT_ACCEPTED", t.displayName + " must be accepted.");
            }
        }

        s.useCode("signup", phone, Req.optStr(b, "phone_validation_code"));

        State.User u = new State.User();
        u.id = s.nextId("u_");
        u.firstName = first;
        u.lastName = last;
        u.phone = State.normPhone(phone);
        u.email = email;
        u.orgId = orgId;
        u.employeeId = Req.optStr(b, "employee_id");
        u.createdTime = State.now();
        for (State.Location l : locs) {
            u.locationIds.add(l.id);
        }
        if (locs.isEmpty() && orgId != null) {
            State.Org o = s.orgs.get(orgId);
            if (o.autoJoinDefaultLocation && o.defaultLocationId != null) {
                u.locationIds.add(o.defaultLocationId);
            }
        }
        u.currentLocationId = u.locationIds.isEmpty() ? null : u.locationIds.get(0);
        // The notification registrations every account has from sign-up (declines, deposits, purchases), all on.
        for (String key : new String[]{"declined", "payout", "purchase"}) {
            u.notifications.put(key, true);
        }
        recordTerms(s, u, terms);
        s.users.put(u.id, u);
        s.userIdByPhone.put(u.phone, u.id);
        s.sendEmailToken(u, "verify");

        Res res = Res.json(userIdJson(u));
        res.headers.put("Authorization", "Bearer " + s.newSession(u.id).token);
        return res;
    }

    static JsonObject userIdJson(State.User u) {
        return Json.obj("user_id", u.id, "userId", u.id);
    }

    private static State.User knownUser(State s, String phone) {
        State.User u = s.userByPhone(phone);
        if (u == null) {
            throw ApiException.of(404, "USER_NOT_FOUND", "We couldn't find an account with this phone number.");
        }
        return u;
    }

    private static Res logInCode(Req q, State s) {
        State.User u = knownUser(s, Req.str(q.json(), "phone"));
        s.sendCode("login", u.phone);
        return Res.empty();
    }

    private static Res validateLogInCode(Req q, State s) {
        JsonObject b = q.json();
        State.User u = knownUser(s, Req.str(b, "phone"));
        s.useCode("login", u.phone, Req.str(b, "code"));
        Res res = Res.json(userIdJson(u));
        res.headers.put("Authorization", "Bearer " + s.newSession(u.id).token);
        return res;
    }

    private static Res validateSso(Req q, State s) {
        String code = Req.str(q.json(), "code");
        String[] sso = s.ssoCodes.get(code);
        State.User u = sso == null || sso[0].isEmpty() ? null : s.users.get(sso[0]);
        if (u != null) {
            s.ssoCodes.remove(code);
        }
        if (u == null) {
            throw ApiException.of(400, "INVALID_CODE", "This sign-in link is not valid any more.");
        }
        Res res = Res.json(userIdJson(u));
        res.headers.put("Authorization", "Bearer " + s.newSession(u.id).token);
        return res;
    }

    /** GET /validate?t=: what an employer's single-sign-on token says (SsoService); errors are {"error": text}. */
    private static Res validateSsoToken(Req q, State s) {
        String[] sso = q.q("t") == null ? null : s.ssoCodes.get(q.q("t"));
        if (sso == null) {
            Res r = Res.json(Json.obj("error", "This sign-in link is not valid any more."));
            r.status = 401;
            return r;
        }
        State.Location l = s.locations.get(sso[1]);
        State.Org o = l == null ? null : s.orgs.get(l.orgId);
        boolean known = !sso[0].isEmpty() && s.users.containsKey(sso[0]);
        return Res.json(Json.obj("data", Json.obj("first_name", sso[2], "last_name", sso[3], "location_id", sso[1],
                "org_name", o == null ? "" : o.name, "employee_id", sso[4],
                "action", known ? "login" : "signup", "user_id", sso[0])));
    }

    private static Res logout(Req q, State s) {
        // Ends the session and every refreshed token handed out with it (all of this user's tokens).
        State.Session session = s.sessionFor(q.bearerToken());
        if (session != null) {
            s.endSessionsOf(session.userId);
        }
        return Res.empty();
    }

    private static Res registrationLogin(Req q, State s) {
        JsonObject b = q.json();
        State.User u = knownUser(s, Req.str(b, "phone_number"));
        s.useCode("login", u.phone, Req.str(b, "verification_code"));
        return Res.json(Json.obj("token", s.newSession(u.id).token));
    }

    // ============================================================ passcode

    private static String validPasscode(String p) {
        if (p == null || !p.matches("[0-9]{4,6}")) {
            throw ApiException.of(400, "INVALID_ACCESS_CODE", "The passcode must be 4 to 6 digits.");
        }
        return p;
    }

    private static Res setPasscode(Req q, State s) {
        q.user.passcode = validPasscode(Req.str(q.json(), "new_access_code"));
        q.user.failedPasscodeAttempts = 0;
        return Res.empty();
    }

    private static Res validatePasscode(Req q, State s) {
        State.User u = q.user;
        String given = Req.str(q.json(), "access_code");
        if (u.passcode == null) {
            throw ApiException.of(412, "ACCESS_CODE_NOT_SET", "No passcode has been set for this account.");
        }
        if (u.failedPasscodeAttempts >= MAX_PASSCODE_ATTEMPTS) {
            throw ApiException.of(410, "ACCESS_CODE_LOCKED", "Too many incorrect attempts. Reset your passcode.");
        }
        if (!u.passcode.equals(given)) {
            u.failedPasscodeAttempts++;
            int left = MAX_PASSCODE_ATTEMPTS - u.failedPasscodeAttempts;
            if (left <= 0) {
                throw ApiException.of(410, "ACCESS_CODE_LOCKED", "Too many incorrect attempts. Reset your passcode.");
            }
            throw ApiException.of(400, "INVALID_ACCESS_CODE", "Incorrect passcode. " + left + " attempts left.");
        }
        u.failedPasscodeAttempts = 0;
        State.Session session = s.newSession(u.id);
        Res res = Res.json(Json.obj("token", session.token));
        res.headers.put("Authorization", "Bearer " + session.token);
        return res;
    }

    private static Res resetPasscode(Req q, State s) {
        if (q.user.passcode == null) {
            throw ApiException.of(412, "ACCESS_CODE_NOT_SET", "No passcode has been set for this account.");
        }
        s.sendCode("reset", q.user.phone);
        s.pendingCodes.remove("reset-attempts:" + q.user.phone);
        return Res.empty();
    }

    private static Res confirmPasscodeReset(Req q, State s) {
        JsonObject b = q.json();
        String newPasscode = validPasscode(Req.str(b, "new_access_code"));
        String attemptsKey = "reset-attempts:" + q.user.phone;
        int attempts = Integer.parseInt(s.pendingCodes.getOrDefault(attemptsKey, "0"));
        if (attempts >= MAX_CODE_ATTEMPTS) {
            s.pendingCodes.remove("reset:" + q.user.phone);
            throw ApiException.of(410, "CODE_EXPIRED", "Too many incorrect codes. Request a new one.");
        }
        try {
            s.useCode("reset", q.user.phone, Req.str(b, "reset_code"));
        } catch (ApiException e) {
            s.pendingCodes.put(attemptsKey, String.valueOf(attempts + 1));
            throw e;
        }
        s.pendingCodes.remove(attemptsKey);
        q.user.passcode = newPasscode;
        q.user.failedPasscodeAttempts = 0;
        return Res.empty();
    }

    // ============================================================ phone number change

    private static State.User checkOldPhoneAndPasscode(State s, String oldPhone, String passcode) {
        State.User u = knownUser(s, oldPhone);
        if (u.passcode == null || !u.passcode.equals(passcode)) {
            throw ApiException.of(400, "INVALID_ACCESS_CODE", "The passcode does not match this phone number.");
        }
        return u;
    }

    private static Res sendNewPhoneCode(Req q, State s) {
        JsonObject b = q.json();
        State.User u = checkOldPhoneAndPasscode(s, Req.str(b, "old_phone_number"), Req.str(b, "access_code"));
        String newPhone = validPhone(Req.str(b, "new_phone_number"));
        if (s.userByPhone(newPhone) != null) {
            throw ApiException.of(409, "PHONE_IN_USE", "This phone number belongs to another account.");
        }
        s.sendCode("newphone:" + u.id, newPhone);
        return Res.empty();
    }

    private static Res verifyNewPhoneCode(Req q, State s) {
        JsonObject b = q.json();
        State.User u = knownUser(s, Req.str(b, "old_phone_number"));
        String newPhone = validPhone(Req.str(b, "new_phone_number"));
        s.useCode("newphone:" + u.id, newPhone, Req.str(b, "sms_code"));
        // The last step is confirmed by a link sent to the account's e-mail.
        s.sendEmailToken(u, "newphone:" + State.normPhone(newPhone));
        return Res.json(Json.obj("email", u.email));
    }

    private static Res verifyPhonePasscodeMatch(Req q, State s) {
        JsonObject b = q.json();
        checkOldPhoneAndPasscode(s, Req.str(b, "old_phone_number"), Req.str(b, "access_code"));
        return Res.empty();
    }

    private static Res verifyNewPhoneToken(Req q, State s) {
        JsonObject b = q.json();
        State.User u = knownUser(s, Req.str(b, "old_phone_number"));
        String newPhone = State.normPhone(validPhone(Req.str(b, "new_phone_number")));
        String[] entry = s.emailTokens.get(Req.str(b, "token"));
        if (entry == null || !entry[0].equals(u.id) || !entry[1].equals("newphone:" + newPhone)) {
            throw ApiException.of(400, "INVALID_TOKEN", "This confirmation link is not valid.");
        }
        if (s.userByPhone(newPhone) != null) {
            throw ApiException.of(409, "PHONE_IN_USE", "This phone number belongs to another account.");
        }
        s.emailTokens.remove(Req.str(b, "token"));
        s.userIdByPhone.remove(u.phone);
        u.phone = newPhone;
        s.userIdByPhone.put(newPhone, u.id);
        s.endSessionsOf(u.id);
        return Res.json(Json.obj("token", s.newSession(u.id).token));
    }

    // ============================================================ e-mail

    private static Res requestEmailVerification(Req q, State s) {
        if (q.user.emailVerified) {
            throw ApiException.of(409, "EMAIL_ALREADY_VERIFIED", "This e-mail address is already verified.");
        }
        s.sendEmailToken(q.user, "verify");
        return Res.json(userIdJson(q.user));
    }

    private static Res updateEmail(Req q, State s) {
        String email = validEmail(Req.str(q.json(), "email"));
        State.User other = s.userByEmail(email);
        if (other != null && other != q.user) {
            throw ApiException.of(409, "EMAIL_IN_USE", "This e-mail address belongs to another account.");
        }
        String countKey = "email-changes:" + q.user.id;
        String[] window = s.pendingCodes.getOrDefault(countKey, "0:0").split(":");
        long nowSec = System.currentTimeMillis() / 1000;
        int count = nowSec - Long.parseLong(window[1]) < 600 ? Integer.parseInt(window[0]) : 0;
        if (count >= 3) {
            throw ApiException.of(429, "TOO_MANY_REQUESTS", "Too many e-mail changes. Try again later.");
        }
        s.pendingCodes.put(countKey, (count + 1) + ":" + (count == 0 ? nowSec : Long.parseLong(window[1])));
        q.user.email = email;
        q.user.emailVerified = false;
        s.sendEmailToken(q.user, "verify");
        return Res.empty();
    }

    private static Res useEmailToken(Req q, State s, String purpose) {
        String token = q.requireQ("token");
        String[] entry = s.emailTokens.get(token);
        if (entry == null || !entry[1].equals(purpose) && !(purpose.equals("verify") && entry[1].equals("verify-account"))) {
            throw ApiException.of(404, "INVALID_TOKEN", "This verification link is not valid any more.");
        }
        s.emailTokens.remove(token);
        State.User u = s.users.get(entry[0]);
        if (u == null) {
            throw ApiException.of(404, "USER_NOT_FOUND", "The account of this link no longer exists.");
        }
        u.emailVerified = true;
        return Res.empty();
    }

    // ============================================================ checks

    static String validPhone(String phone) {
        String p = State.normPhone(phone);
        if (p == null || p.length() != 10) {
            throw ApiException.of(400, "INVALID_PHONE", "Enter a valid 10-digit phone number.");
        }
        return p;
    }

    /** An address of dot-separated parts (no empty part) each side of one "@"; else 422, which the app shows with its reason. */
    static String validEmail(String email) {
        String e = email.trim().toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s.]+(\\.[^@\\s.]+)*@[^@\\s.]+(\\.[^@\\s.]+)+")) {
            throw ApiException.of(422, "INVALID_EMAIL", "Enter a valid e-mail address.");
        }
        return e;
    }

    static State.Location location(State s, String id) {
        State.Location l = s.locations.get(id);
        if (l == null) {
            throw ApiException.of(404, "LOCATION_NOT_FOUND", "Unknown location " + id);
        }
        return l;
    }
}
