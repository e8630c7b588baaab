// Part of the stand-in for the app's own server: workplace search, workplace log-in, leaving a workplace, account status and ATMs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Serves UnauthenticatedSearchLocationService, UnauthenticatedAuthService, ProtoUsersService,
 * AuthService.getAccountStatus and MastercardService.
 */
final class LocationEndpoints {

    /** How far the ATM search reaches, in kilometres, and how many it returns. */
    private static final double ATM_RADIUS_KM = 40;
    private static final int ATM_LIMIT = 25;

    private LocationEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.open("POST", "search_locations", LocationEndpoints::searchLocations);
        r.open("POST", "location_login", LocationEndpoints::locationLogin);
        r.auth("POST", "proto/remove_location", LocationEndpoints::removeLocation);
        r.auth("GET", "account_status", (q, s) -> {
            State.Location l = AuthEndpoints.location(s, q.requireQ("location_id"));
            return Res.json(Json.obj("disabled", q.user.blockedLocationIds.contains(l.id)));
        });
        r.auth("POST", "mastercard/atms", LocationEndpoints::atms);
    }

    /** Locations whose name matches "name" and whose address matches "near" (a city), within organization_id when given. */
    private static Res searchLocations(Req q, State s) {
        JsonObject b = q.json();
        String name = Json.get(b, "name").getAsString().trim().toLowerCase(Locale.ROOT);
        String near = Json.get(b, "near").getAsString().trim().toLowerCase(Locale.ROOT);
        String orgId = Json.isNull(b, "organization_id") ? null : String.valueOf(Json.getLong(b, "organization_id"));
        if (orgId != null && !s.orgs.containsKey(orgId)) {
            throw ApiException.of(404, "ORGANIZATION_NOT_FOUND", "Unknown organization " + orgId);
        }
        JsonArray out = new JsonArray();
        for (State.Location l : s.locations.values()) {
            if (l.id.equals(s.unspecifiedLocationId) || (orgId != null && !orgId.equals(l.orgId))) {
                continue;
            }
            State.Org o = s.orgs.get(l.orgId);
            boolean nameMatches = name.isEmpty() || contains(l.name, name) || contains(l.alternateName, name)
                    || (o != null && contains(o.name, name));
            if (!nameMatches || (!near.isEmpty() && !contains(l.address, near))) {
                continue;
            }
            // "1200 Commerce St, Dallas, TX 75202": street, city, "state zip".
            String[] parts = l.address.split(",\\s*");
            String street = parts.length > 0 ? parts[0] : "";
            String city = parts.length > 1 ? parts[1] : "";
            String[] stateZip = parts.length > 2 ? parts[2].trim().split("\\s+") : new String[0];
            Json.add(out, Json.obj("address", street, "city", city, "country", "US",
                    "latitude", l.latitude, "locationID", l.id, "longitude", l.longitude, "name", l.name,
                    "state", stateZip.length > 0 ? stateZip[0] : "", "zip", stateZip.length > 1 ? stateZip[1] : "",
                    "idp_sso_url", l.idpSsoUrl == null ? "" : l.idpSsoUrl));
        }
        return Res.json(Json.obj("locations", out));
    }

    private static boolean contains(String text, String lowerNeedle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    /** A workplace's own log-in (set up with BackendServer.setLocationLogin): a session for the linked user. */
    private static Res locationLogin(Req q, State s) {
        JsonObject b = q.json();
        State.Location l = AuthEndpoints.location(s, Req.str(b, "location_id"));
        String username = Req.str(b, "username");
        String password = Req.str(b, "password");
        String[] login = l.logins.get(username.toLowerCase(Locale.ROOT));
        if (login == null || !login[1].equals(password)) {
            throw ApiException.of(401, "INVALID_CREDENTIALS", "Wrong user name or password");
        }
        State.User u = s.users.get(login[0]);
        if (u == null) {
            throw ApiException.of(404, "USER_NOT_FOUND", "No account for this log-in");
        }
        if (u.blockedLocationIds.contains(l.id)) {
            throw ApiException.of(403, "ACCOUNT_DISABLED", "This account is disabled at this workplace");
        }
        if (!u.locationIds.contains(l.id)) {
            u.locationIds.add(l.id);
        }
        u.currentLocationId = l.id;
        return Res.json(Json.obj("token", s.newSession(u.id).token));
    }

    /** Takes a workplace off the signed-in user; "block" also keeps the user from joining it again. */
    private static Res removeLocation(Req q, State s) {
        JsonObject b = q.json();
        String userId = Req.str(b, "user_id");
        if (!userId.equals(q.user.id)) {
            throw ApiException.of(403, "FORBIDDEN", "Cannot change another user's workplaces");
        }
        State.Location l = AuthEndpoints.location(s, Req.str(b, "location_id"));
        if (!q.user.locationIds.remove(l.id)) {
            throw ApiException.of(404, "LOCATION_NOT_LINKED", "The user is not linked to " + l.id);
        }
        if (l.id.equals(q.user.currentLocationId)) {
            q.user.currentLocationId = q.user.locationIds.isEmpty() ? null : q.user.locationIds.get(0);
        }
        if (Json.optBoolean(b, "block", false)) {
            q.user.blockedLocationIds.add(l.id);
        }
        return Res.empty();
    }

    /** The ATMs within reach of the posted coordinates (sent as strings), nearest first. */
    private static Res atms(Req q, State s) {
        JsonObject b = q.json();
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(Req.str(b, "latitude"));
            lng = Double.parseDouble(Req.str(b, "longitude"));
        } catch (NumberFormatException e) {
            throw ApiException.of(400, "INVALID_COORDINATES", "latitude and longitude must be numbers");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw ApiException.of(400, "INVALID_COORDINATES", "Coordinates out of range");
        }
        List<State.Atm> found = new ArrayList<>();
        for (State.Atm a : s.atms) {
            if (km(lat, lng, a.latitude, a.longitude) <= ATM_RADIUS_KM) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparingDouble(a -> km(lat, lng, a.latitude, a.longitude)));
        JsonArray out = new JsonArray();
        for (State.Atm a : found.subList(0, Math.min(ATM_LIMIT, found.size()))) {
            Json.add(out, Json.obj("addressLine1", a.line1, "addressLine2", a.line2, "availability", a.availability,
                    "city", a.city, "countrySubdivisionName", a.subdivision,
                    "handicapAccessible", a.handicapAccessible ? "IS_HANDICAP_ACCESSIBLE" : "IS_NOT_HANDICAP_ACCESSIBLE",
                    "latitude", String.valueOf(a.latitude), "locationName", a.name, "locationType", a.type,
                    "longitude", String.valueOf(a.longitude), "postalCode", a.postalCode,
                    "surchargeFreeAllianceNetwork", a.network));
        }
        return Res.json(Json.obj("count", out.size(), "limit", ATM_LIMIT, "offset", 0, "total", found.size(), "atms", out));
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
