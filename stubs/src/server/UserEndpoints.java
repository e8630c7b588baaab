// Part of the stand-in for the app's own server: the user, locations, settings, address,
// organisations and notification registrations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Serves V2UsersApi (under "v2/users/"), UnauthenticatedOrganizationsApi, ActiveEmployeeApi,
 * UnauthenticatedWhiteLabelService, UnauthenticatedV2Service's location calls, NotificationsApi
 * and PayService's organisation calls (settings, group, payout limits).
 */
final class UserEndpoints {

    static final String USERS = "v2/users/";

    private UserEndpoints() {
    }

    static void register(BackendServer.Router r) {
        // ---- V2UsersApi ----
        r.auth("GET", USERS + "{userId}", (q, s) -> Res.json(userJson(self(q, q.param("userId")))));
        r.auth("GET", USERS + "{userId}/locations", (q, s) -> {
            State.User u = self(q, q.param("userId"));
            JsonArray out = new JsonArray();
            for (String id : u.locationIds) {
                Json.add(out, locationJson(s.locations.get(id)));
            }
            return Res.json(out);
        });
        r.auth("GET", USERS + "{userId}/locations/{locationId}/navigation_settings", UserEndpoints::navigationSettings);
        r.auth("GET", USERS + "{user_id}/settings", (q, s) -> Res.json(settingsJson(self(q, q.param("user_id")))));
        r.auth("PATCH", USERS + "{user_id}/settings", (q, s) -> {
            State.User u = self(q, q.param("user_id"));
            JsonObject b = q.json();
            if (b.has("on_launch_lock")) {
                u.onLaunchLock = Json.isNull(b, "on_launch_lock") ? null : Json.get(b, "on_launch_lock").getAsBoolean();
            }
            return Res.empty();
        });
        r.auth("PUT", USERS + "{user_id}/locations/{location_id}", UserEndpoints::joinLocation);
        r.auth("PUT", USERS + "update_address", UserEndpoints::requestAddressCode);
        r.auth("POST", USERS + "update_address", UserEndpoints::verifyAddress);

        // ---- organisations and locations ----
        r.open("GET", "organizations", UserEndpoints::searchOrganizations);
        r.open("GET", "organizations/{orgId}/info", (q, s) -> Res.json(orgJson(org(s, q.param("orgId")))));
        r.open("GET", "organizations/{orgId}/match", UserEndpoints::matchRoster);
        r.auth("GET", "organizations/locations/{locationId}/active_employee", UserEndpoints::activeEmployee);
        r.open("GET", "default_org", (q, s) -> Res.json(Json.obj("org_id", Long.parseLong(s.defaultOrgId))));
        r.open("GET", "p1/locations/{locationId}", (q, s) -> {
            State.Location l = AuthEndpoints.location(s, q.param("locationId"));
            return Res.json(Json.obj("organization_id", Long.parseLong(l.orgId)));
        });
        r.open("GET", "v2/unspecified-location", (q, s) -> Res.json(s.unspecifiedLocationId));
        r.auth("GET", "organizations/settings", UserEndpoints::organizationSettings);
        r.auth("GET", "locations/{location_id}/group", (q, s) -> {
            State.Org o = s.orgs.get(AuthEndpoints.location(s, q.param("location_id")).orgId);
            return Res.json(Json.obj("name", o.groupName != null ? o.groupName : o.name,
                    "settings", Json.obj("icon_url", o.logoUrl == null ? JsonNull.INSTANCE : o.logoUrl)));
        });

        // ---- notifications ----
        r.auth("PUT", "registration", (q, s) -> {
            State.User u = self(q, q.header("user_id"));
            u.notifications.put(q.requireQ("notification"), q.qBool("enabled"));
            return Res.empty();
        });
        r.auth("GET", "registrations", (q, s) -> {
            State.User u = self(q, q.header("user_id"));
            JsonArray out = new JsonArray();
            u.notifications.forEach((k, v) -> Json.add(out, Json.obj("notification_key", k, "enabled", v)));
            return Res.json(out);
        });
    }

    /** The caller, when the id names the caller (or is absent); 404 for an unknown id, 403 for another user. */
    static State.User self(Req q, String userId) {
        if (userId == null || userId.isEmpty() || userId.equals(q.user.id)) {
            return q.user;
        }
        if (!BackendServer.state().users.containsKey(userId)) {
            throw ApiException.of(404, "USER_NOT_FOUND", "Unknown user " + userId);
        }
        throw ApiException.of(403, "FORBIDDEN", "You can only read your own account.");
    }

    static JsonObject userJson(State.User u) {
        return Json.obj("name", (u.firstName + " " + u.lastName).trim(),
                "first_name", u.firstName,
                "last_name", u.lastName,
                "id", u.id,
                "email", u.email,
                "phone_number", u.phone);
    }

    static JsonObject locationJson(State.Location l) {
        return Json.obj("location_id", l.id,
                "location_info", Json.obj("location_name", l.name,
                        "alternate_name", l.alternateName,
                        "address", l.address,
                        "organization_id", l.orgId),
                "location_settings", Json.obj("ewa_type", l.ewaType,
                        "location_id", l.id,
                        "pay_use_time_and_attendance", l.useTimeAndAttendance));
    }

    static JsonObject settingsJson(State.User u) {
        return Json.obj("on_launch_lock", u.onLaunchLock == null ? JsonNull.INSTANCE : u.onLaunchLock);
    }

    private static Res navigationSettings(Req q, State s) {
        State.User u = self(q, q.param("userId"));
        State.Location l = AuthEndpoints.location(s, q.param("locationId"));
        if (!u.locationIds.contains(l.id)) {
            throw ApiException.of(404, "LOCATION_NOT_FOUND", "You are not a member of this location.");
        }
        // The bottom tabs ("wallet", "access" for earned wages, "rewards", "benefits_marketplace") follow the
        // location and what the user holds: earned wages where the location offers them, rewards once a
        // wallet account exists, the marketplace where the organisation has offerings.
        JsonArray tabs = new JsonArray();
        Json.add(tabs, Json.obj("id", "wallet"));
        if (!"NONE".equals(l.ewaType)) {
            Json.add(tabs, Json.obj("id", "access"));
        }
        if (u.account != null) {
            Json.add(tabs, Json.obj("id", "rewards"));
        }
        // The benefits marketplace tab where the location's organisation has marketplace offerings.
        if (!s.orgs.get(l.orgId).offerings.isEmpty()) {
            Json.add(tabs, Json.obj("id", "benefits_marketplace"));
        }
        return Res.json(Json.obj("navigation_settings", tabs));
    }

    private static Res joinLocation(Req q, State s) {
        State.User u = self(q, q.param("user_id"));
        State.Location l = AuthEndpoints.location(s, q.param("location_id"));
        if (!u.locationIds.contains(l.id)) {
            u.locationIds.add(l.id);
        }
        u.currentLocationId = l.id;
        if (u.orgId == null) {
            u.orgId = l.orgId;
        }
        return Res.empty();
    }

    static State.Address readAddress(JsonObject b) {
        State.Address a = new State.Address();
        a.line1 = Req.str(b, "address_1");
        a.line2 = Req.optStr(b, "address_2");
        a.city = Req.str(b, "city");
        a.state = Req.str(b, "state").toUpperCase(Locale.ROOT);
        a.zip = Req.str(b, "zip");
        a.country = Json.optString(b, "country", "US");
        if (!a.zip.matches("[0-9]{5}(-[0-9]{4})?")) {
            throw ApiException.of(400, "INVALID_ADDRESS", "Enter a valid ZIP code.");
        }
        if (!a.state.matches("[A-Z]{2}")) {
            throw ApiException.of(400, "INVALID_ADDRESS", "Enter a valid two-letter state.");
        }
        return a;
    }

    static JsonObject addressJson(State.Address a, State.User u) {
        JsonObject o = new JsonObject();
        if (a == null) {
            return Json.put(o, "address_1", "", "city", "");
        }
        Json.put(o, "address_1", a.line1, "address_2", a.line2 == null ? JsonNull.INSTANCE : a.line2,
                "city", a.city, "state", a.state, "zip", a.zip);
        if (u != null) {
            Json.put(o, "first_name", u.firstName, "last_name", u.lastName);
        }
        return o;
    }

    /** PUT update_address: keeps the new address pending and texts a code to confirm it. */
    private static Res requestAddressCode(Req q, State s) {
        q.user.pendingAddress = readAddress(q.json());
        s.sendCode("address", q.user.phone);
        return Res.empty();
    }

    /** POST update_address: the same address with the texted code makes it the user's address. */
    private static Res verifyAddress(Req q, State s) {
        JsonObject b = q.json();
        State.Address a = readAddress(b);
        if (q.user.pendingAddress == null) {
            throw ApiException.of(412, "NO_PENDING_ADDRESS", "Request a code for the new address first.");
        }
        if (!a.line1.equalsIgnoreCase(q.user.pendingAddress.line1) || !a.zip.equals(q.user.pendingAddress.zip)) {
            throw ApiException.of(400, "ADDRESS_MISMATCH", "The address differs from the one the code was sent for.");
        }
        s.useCode("address", q.user.phone, Req.str(b, "code"));
        q.user.address = a;
        q.user.pendingAddress = null;
        if (q.user.account != null) {
            q.user.account.lastModified = State.now();
        }
        return Res.empty();
    }

    // ============================================================ organisations

    static State.Org org(State s, String id) {
        State.Org o = id == null ? null : s.orgs.get(id);
        if (o == null) {
            throw ApiException.of(404, "ORGANIZATION_NOT_FOUND", "Unknown organization " + id);
        }
        return o;
    }

    static JsonObject orgJson(State.Org o) {
        return Json.obj("id", o.id,
                "name", o.name,
                "auto_join_default_location", o.autoJoinDefaultLocation,
                "logo_url", o.logoUrl == null ? JsonNull.INSTANCE : o.logoUrl,
                "idp_sso_url", JsonNull.INSTANCE,
                "onboarding_redirect_deeplink", JsonNull.INSTANCE,
                "default_location_id", o.defaultLocationId == null ? JsonNull.INSTANCE : o.defaultLocationId,
                "require_roster_match_before_kyc", o.requireRosterMatch);
    }

    private static Res searchOrganizations(Req q, State s) {
        String name = q.q("name");
        int page = q.qInt("page", 0);
        int size = Math.max(1, q.qInt("size", 20));
        JsonArray all = new JsonArray();
        for (State.Org o : s.orgs.values()) {
            if (o.id.equals(s.locations.get(s.unspecifiedLocationId).orgId)) {
                continue;
            }
            if (name == null || name.isBlank() || o.name.toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) {
                Json.add(all, orgJson(o));
            }
        }
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            Json.add(out, all.get(i));
        }
        return Res.json(out);
    }

    private static Res matchRoster(Req q, State s) {
        State.Org o = org(s, q.param("orgId"));
        String first = q.q("first_name");
        String last = q.q("last_name");
        String phone = State.normPhone(q.q("phone"));
        String email = q.q("email_address");
        boolean match = false;
        for (String[] e : o.roster) {
            boolean name = first != null && last != null && e[0].equalsIgnoreCase(first.trim()) && e[1].equalsIgnoreCase(last.trim());
            boolean contact = (phone != null && phone.equals(e[2])) || (email != null && e[3].equalsIgnoreCase(email.trim()));
            if (name && contact) {
                match = true;
                break;
            }
        }
        return Res.json(Json.obj("roster_match", match));
    }

    private static Res activeEmployee(Req q, State s) {
        State.Location l = AuthEndpoints.location(s, q.param("locationId"));
        State.User u = q.user;
        if (!u.locationIds.contains(l.id)) {
            throw ApiException.of(404, "EMPLOYEE_NOT_FOUND", "You are not an employee at this location.");
        }
        String employeeId = u.employeeId;
        if (employeeId == null) {
            State.Org o = s.orgs.get(l.orgId);
            for (String[] e : o.roster) {
                if (e[2].equals(u.phone) || e[3].equalsIgnoreCase(u.email)) {
                    employeeId = e[4];
                }
            }
        }
        if (employeeId == null) {
            throw ApiException.of(404, "EMPLOYEE_NOT_FOUND", "No employee record matches your account.");
        }
        return Res.json(Json.obj("employee_id", employeeId));
    }

    private static Res organizationSettings(Req q, State s) {
        State.Location l = AuthEndpoints.location(s, q.requireQ("location_id"));
        State.Org o = s.orgs.get(l.orgId);
        return Res.json(Json.obj("direct_deposit_login_url", JsonNull.INSTANCE,
                "direct_deposit_portal_name", JsonNull.INSTANCE,
                "has_direct_deposit_login", o.hasDirectDepositLogin,
                "require_full_direct_deposit", false,
                "direct_deposit_form_auto_email", false,
                "require_physical_card_ordering", false,
                "allow_minor_accounts", false,
                "onboarding_include_ddsubmission", true,
                "support_phone", JsonNull.INSTANCE,
                "support_help_center_url", JsonNull.INSTANCE,
                "support_hours_of_operation", JsonNull.INSTANCE,
                "enable_wallet_cash_flow_feature", true,
                "direct_deposit_preconfigured", false,
                "co_brand_logo_url", o.logoUrl == null ? JsonNull.INSTANCE : o.logoUrl,
                "period_earnings_for_earned_wages", l.useTimeAndAttendance,
                "support_chat_enabled", true,
                "instant_pay_1099_advance_org", false,
                "enabled_remittance_file_auto_confirmation", false,
                "ewa_access_minor_enabled", false,
                "ewa_access_paycard_enabled", true,
                "enable_paycard", false,
                "paycard_version", "V1"));
    }
}
