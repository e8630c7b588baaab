// Part of the stand-in for the app's own server: the stores that take cash deposits to the card (the deposit flow's map).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Serves app.cashdeposit.map.CashDepositLocationsService: the cash-deposit stores within the asked
 * radius (miles, query "radius") of the posted coordinates, nearest first, at most "limit" of them,
 * in the shape of the ATM search.
 */
final class CashDepositEndpoints {

    /** A store that takes cash deposits: name, address, position. */
    private record Store(String name, String line1, String city, String subdivision, String postalCode, double latitude, double longitude) {
    }

    private static final List<Store> STORES = List.of(
            new Store("WALGREENS", "1100 Commerce St", "Dallas", "TX", "75202", 32.7795, -96.8020),
            new Store("CVS PHARMACY", "2200 Ross Ave", "Dallas", "TX", "75201", 32.7880, -96.7970),
            new Store("DOLLAR GENERAL", "3400 Live Oak St", "Dallas", "TX", "75204", 32.7990, -96.7830),
            new Store("WALMART", "710 E Ben White Blvd", "Austin", "TX", "78704", 30.2190, -97.7580),
            new Store("RITE AID", "1 Embarcadero Ctr", "San Francisco", "CA", "94111", 37.7950, -122.3990));

    private CashDepositEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("POST", "mastercard/cash_deposit_locations", CashDepositEndpoints::locations);
    }

    private static Res locations(Req q, State s) {
        JsonObject b = q.json();
        double lat;
        double lng;
        double radiusMiles;
        try {
            lat = Double.parseDouble(Req.str(b, "latitude"));
            lng = Double.parseDouble(Req.str(b, "longitude"));
            radiusMiles = q.q("radius") == null ? 25 : Double.parseDouble(q.q("radius"));
        } catch (NumberFormatException e) {
            throw ApiException.of(400, "INVALID_COORDINATES", "latitude, longitude and radius must be numbers");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || radiusMiles <= 0) {
            throw ApiException.of(400, "INVALID_COORDINATES", "Coordinates or radius out of range");
        }
        int limit = q.qInt("limit", 70);
        List<Store> found = new ArrayList<>();
        for (Store st : STORES) {
            if (miles(lat, lng, st.latitude(), st.longitude()) <= radiusMiles) {
                found.add(st);
            }
        }
        found.sort(Comparator.comparingDouble(st -> miles(lat, lng, st.latitude(), st.longitude())));
        JsonArray out = new JsonArray();
        for (Store st : found.subList(0, Math.min(Math.max(limit, 0), found.size()))) {
            Json.add(out, Json.obj("addressLine1", st.line1(), "addressLine2", null, "availability", "BUSINESS_HOURS",
                    "city", st.city(), "countrySubdivisionName", st.subdivision(),
                    "handicapAccessible", "IS_HANDICAP_ACCESSIBLE",
                    "latitude", String.valueOf(st.latitude()), "locationName", st.name(), "locationType", "CASH_DEPOSIT",
                    "longitude", String.valueOf(st.longitude()), "postalCode", st.postalCode(),
                    "surchargeFreeAllianceNetwork", null));
        }
        return Res.json(Json.obj("count", out.size(), "limit", limit, "offset", 0, "total", found.size(), "atms", out));
    }

    /** Great-circle distance in miles. */
    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
