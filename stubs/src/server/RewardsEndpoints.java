// Part of the stand-in for the app's own server: card-linked offers and the rewards they earn.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.BiFunction;

/**
 * Serves RewardsApi. Offers belong to merchants; a card purchase at a merchant with an offer
 * (see {@link #purchase}) earns the user a reward of the offer's percent, grouped by month.
 */
final class RewardsEndpoints {

    private RewardsEndpoints() {
    }

    static void register(BackendServer.Router r) {
        r.auth("GET", "rewards/offers/v2/exclusive", (q, s) -> offers(s, o -> o.exclusive, RewardsEndpoints::exclusiveOfferJson));
        r.auth("GET", "rewards/featured_offers", (q, s) -> offers(s, o -> o.featured, RewardsEndpoints::featuredOfferJson));
        r.auth("GET", "rewards/offers/v2", (q, s) -> {
            int limit = Math.max(1, q.qInt("limit", 20));
            int page = Math.max(0, q.qInt("page", 0));
            List<State.Offer> online = new ArrayList<>();
            for (State.Merchant m : s.merchants.values()) {
                for (State.Offer o : m.offers) {
                    if (o.type.equals("ONLINE")) {
                        online.add(o);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (int i = page * limit; i < Math.min(online.size(), (page + 1) * limit); i++) {
                Json.add(out, onlineOfferJson(s, online.get(i)));
            }
            return Res.json(out);
        });
        r.auth("GET", "rewards/offers/v2/locations", RewardsEndpoints::inStoreOffers);
        r.auth("GET", "rewards/offers/v2/merchants/{id}", (q, s) -> {
            State.Merchant m = s.merchants.get(q.param("id"));
            if (m == null) {
                throw ApiException.of(404, "MERCHANT_NOT_FOUND", "Unknown merchant " + q.param("id"));
            }
            JsonArray offers = new JsonArray();
            for (State.Offer o : m.offers) {
                Json.add(offers, Json.obj("id", o.id, "expiration_date", o.expiration + "T00:00:00Z", "type", o.type,
                        "discount_percent", o.discountPercent, "discount_flat", JsonNull.INSTANCE,
                        "name", o.name, "terms", o.terms));
            }
            return Res.json(Json.put(merchantJson(m), "source", "CARD_LINKED", "offers", offers));
        });
        r.auth("GET", "rewards/programs/users/{userId}/detail", (q, s) -> {
            UserEndpoints.self(q, q.param("userId"));
            JsonArray programs = Json.arr(Json.obj("program_type", "CARD_LINKED"));
            return Res.json(Json.obj("programs", programs));
        });
        r.auth("GET", "rewards/rewards/{userId}", RewardsEndpoints::history);
        r.open("GET", "merchants/{id}", (q, s) -> {
            State.Merchant m = s.merchants.get(q.param("id"));
            if (m == null) {
                throw ApiException.of(404, "MERCHANT_NOT_FOUND", "Unknown merchant " + q.param("id"));
            }
            StringBuilder html = new StringBuilder("<html><body><h1>").append(m.name).append("</h1><p>")
                    .append(m.description).append("</p><ul>");
            for (State.Offer o : m.offers) {
                html.append("<li>").append(o.name).append("</li>");
            }
            return Res.bytes(html.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        r.open("GET", "merchants/{id}/logo.png", (q, s) -> {
            if (!s.merchants.containsKey(q.param("id"))) {
                throw ApiException.of(404, "MERCHANT_NOT_FOUND", "Unknown merchant " + q.param("id"));
            }
            return Res.bytes(logo(q.param("id")), "image/png");
        });
    }

    private interface OfferFilter {
        boolean test(State.Offer o);
    }

    private static Res offers(State s, OfferFilter filter, BiFunction<State, State.Offer, JsonObject> toJson) {
        JsonArray out = new JsonArray();
        for (State.Merchant m : s.merchants.values()) {
            for (State.Offer o : m.offers) {
                if (filter.test(o)) {
                    Json.add(out, toJson.apply(s, o));
                }
            }
        }
        return Res.json(out);
    }

    /** Merchant pages and logos are served by this server (see "merchants/{id}"). */
    private static JsonObject merchantJson(State.Merchant m) {
        return Json.obj("id", m.id, "name", m.name, "website", site(m),
                "description", m.description, "logo", site(m) + "/logo.png", "category", m.category);
    }

    /** The app's IndustryType for a merchant category. */
    static String industry(String category) {
        switch (category) {
            case "FOOD_AND_DRINK": return "RESTAURANT";
            case "GAS": return "GAS";
            case "SHOPPING": return "RETAIL";
            case "GROCERY": return "GROCERY";
            default: return "OTHER";
        }
    }

    static String site(State.Merchant m) {
        return m.website != null ? m.website : BackendServer.url() + "merchants/" + m.id;
    }

    private static JsonObject onlineOfferJson(State s, State.Offer o) {
        State.Merchant m = s.merchants.get(o.merchantId);
        return Json.obj("id", o.id, "merchant", merchantJson(m), "expiration_date", o.expiration,
                "type", o.type, "discount_percent", o.discountPercent, "discount_flat", JsonNull.INSTANCE,
                "name", o.name, "terms", o.terms, "program_type", "CARD_LINKED");
    }

    /** ExclusiveOfferResponse: a fuel merchant's offer is paid at the pump (ATPUMP). */
    private static JsonObject exclusiveOfferJson(State s, State.Offer o) {
        State.Merchant m = s.merchants.get(o.merchantId);
        return Json.obj("terms", o.terms, "logo_url", site(m) + "/logo.png", "name", o.name,
                "discount_percent", o.discountPercent, "background_image_url", site(m) + "/logo.png",
                "description", m.description, "type", "GAS".equals(m.category) ? "ATPUMP" : "ACTIVE");
    }

    /** FeaturedOfferResponse: the offer titled with its merchant, linking to the merchant's page. */
    private static JsonObject featuredOfferJson(State s, State.Offer o) {
        State.Merchant m = s.merchants.get(o.merchantId);
        return Json.obj("title", o.name, "subtitle", m.name, "description", m.description, "terms", o.terms,
                "image_url", site(m) + "/logo.png", "background_image_url", site(m) + "/logo.png", "offer_link", site(m));
    }

    /** In-store offers within the radius (miles) of a point, optionally filtered by merchant name. */
    private static Res inStoreOffers(Req q, State s) {
        double lat = Double.parseDouble(q.requireQ("latitude"));
        double lng = Double.parseDouble(q.requireQ("longitude"));
        double radius = Double.parseDouble(q.requireQ("radius"));
        String name = q.q("name");
        int limit = Math.max(1, q.qInt("limit", 20));
        int page = Math.max(0, q.qInt("page", 0));
        List<JsonObject> found = new ArrayList<>();
        for (State.Merchant m : s.merchants.values()) {
            if (name != null && !name.isBlank() && !m.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                continue;
            }
            for (State.Offer o : m.offers) {
                if (!o.type.equals("IN_STORE") || miles(lat, lng, o.latitude, o.longitude) > radius) {
                    continue;
                }
                String[] addr = o.address.split(", ");
                JsonObject location = Json.obj("address", Json.obj("street", addr[0], "city", addr.length > 1 ? addr[1] : "",
                                "state", addr.length > 2 ? addr[2] : "", "zip", ""),
                        "coordinates", Json.obj("latitude", o.latitude, "longitude", o.longitude));
                JsonObject merchant = Json.put(merchantJson(m), "phone", JsonNull.INSTANCE, "location", location,
                        "operating_hours", JsonNull.INSTANCE, "industry", industry(m.category));
                found.add(Json.obj("id", o.id, "merchant", merchant, "type", "ACTIVE",
                        "map_display", JsonNull.INSTANCE, "detail_show_full_price", false,
                        "expiration_date", o.expiration, "full_price", JsonNull.INSTANCE, "discount_price", JsonNull.INSTANCE,
                        "discount_percent", o.discountPercent, "discount_flat", JsonNull.INSTANCE,
                        "discount_applied_to", JsonNull.INSTANCE, "terms", o.terms, "program_type", "CARD_LINKED",
                        "mc_easy_savings", false, "stacked_offers", new JsonArray()));
            }
        }
        JsonArray out = new JsonArray();
        for (int i = page * limit; i < Math.min(found.size(), (page + 1) * limit); i++) {
            Json.add(out, found.get(i));
        }
        return Res.json(out);
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Monthly totals (and, with include_details=true, each reward) between start_month and end_month (YYYY-MM). */
    private static Res history(Req q, State s) {
        State.User u = UserEndpoints.self(q, q.param("userId"));
        String start = q.requireQ("start_month");
        String end = q.requireQ("end_month");
        boolean details = "true".equalsIgnoreCase(q.q("include_details"));
        TreeMap<String, List<State.Reward>> byMonth = new TreeMap<>();
        for (State.Reward rw : u.rewards) {
            if (rw.yearMonth.compareTo(start) >= 0 && rw.yearMonth.compareTo(end) <= 0) {
                byMonth.computeIfAbsent(rw.yearMonth, k -> new ArrayList<>()).add(rw);
            }
        }
        JsonArray out = new JsonArray();
        for (String month : byMonth.descendingKeySet()) {
            List<State.Reward> list = byMonth.get(month);
            long total = 0;
            boolean allPaid = true;
            String paid = null;
            JsonArray items = new JsonArray();
            for (State.Reward rw : list) {
                total += rw.commission;
                allPaid &= "PAID".equals(rw.status);
                paid = rw.datePaid;
                State.Merchant m = s.merchants.get(rw.merchantId);
                State.Offer offer = null;
                for (State.Offer o : m.offers) {
                    if (o.id.equals(rw.offerId)) {
                        offer = o;
                    }
                }
                Json.add(items, Json.obj("transaction_date", rw.yearMonth + "-01", "merchant_name", m.name,
                        "reward_id", rw.offerId + "_" + rw.purchaseAmount, "current_transaction_id", rw.offerId,
                        "status", rw.status, "transaction_amount", rw.purchaseAmount, "user_commission", rw.commission,
                        "discount_percent", offer == null ? 0 : offer.discountPercent,
                        "merchant_image_url", site(m) + "/logo.png"));
            }
            JsonObject row = Json.obj("year_month", month, "total_user_commission", total);
            if (details) {
                Json.put(row, "status", allPaid ? "PAID" : "ACCUMULATING", "date_paid", allPaid && paid != null ? paid : JsonNull.INSTANCE,
                        "rewards", items);
            }
            Json.add(out, row);
        }
        return Res.json(out);
    }

    /** A 1x1 PNG whose colour is taken from the merchant id. */
    private static byte[] logo(String id) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, id.hashCode() & 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A card purchase at a merchant: debits the wallet and, where the merchant has an offer, earns a reward. */
    static State.Txn purchase(State s, State.User u, String merchantId, long cents) {
        State.Merchant m = s.merchants.get(merchantId);
        if (m == null) {
            throw new IllegalArgumentException("Unknown merchant " + merchantId);
        }
        State.Account a = State.accountOf(u);
        String last4 = null;
        for (State.Card c : a.cards) {
            if ("ACTIVE".equals(c.state)) {
                last4 = c.lastFour;
                break;
            }
        }
        if (last4 == null) {
            throw ApiException.of(403, "NO_ACTIVE_CARD", "No active card.");
        }
        State.Txn t = s.post(u, -cents, "PURCHASE", "Purchase", m.name, last4);
        if (!m.offers.isEmpty()) {
            State.Offer o = m.offers.get(0);
            State.Reward rw = new State.Reward();
            rw.yearMonth = YearMonth.now(ZoneOffset.UTC).toString();
            rw.merchantId = m.id;
            rw.offerId = o.id;
            rw.purchaseAmount = cents;
            rw.commission = Math.round(cents * o.discountPercent / 100.0);
            u.rewards.add(rw);
        }
        return t;
    }
}
