package com.seltatix.backend;

import static com.seltatix.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the brand's NomNom API under /nomnom (kill switch, promotions, fraud lists,
 * migration of legacy accounts, delivery stores, Kount tokens, beta access, FAQ, cross-sells) and for the
 * Kount risk check at /kount/risk.
 */
final class NomNom {
    private static final Map<String, JsonObject> MIGRATION_LINKS = new HashMap<>(), KOUNT_TOKENS = new HashMap<>();

    private NomNom() {
    }

    static Object handle(Req r) {
        if (r.is("GET", "killswitch")) {
            boolean down = false;
            for (JsonObject w : objects(list(seed, "maintenance_windows"))) {
                down |= parseIso(str(w, "from")) <= now() && now() < parseIso(str(w, "to"));
            }
            return obj("is_active", !down);
        } else if (r.is("GET", "promotions")) {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(list(seed, "promotions"))) {
                if ((!has(p, "starts") || parseIso(str(p, "starts")) <= now()) && (!has(p, "ends") || now() < parseIso(str(p, "ends")))) {
                    out.add(obj("title", str(p, "title"), "description", str(p, "description"), "foreground_image", str(p, "foreground_image"),
                            "background_image", str(p, "background_image"), "cta_text", str(p, "cta_text"),
                            "cta_destination", str(p, "cta_destination"), "placement", str(p, "placement")));
                }
            }
            return out;
        } else if (r.is("GET", "fraud/stores") || r.is("GET", "fraud/avs")) {
            JsonArray ids = new JsonArray();
            stores().stream().filter(s -> flag(s, r.seg[1].equals("avs") ? "avs" : "fraud")).forEach(s -> ids.add(lng(s, "location_id", 0)));
            return r.seg[1].equals("avs") ? obj("stores", ids) : obj("stores", ids, "message", str(seed, "fraud_message"));
        } else if (r.is("GET", "migration")) {
            return sendMigrationLink(r.query.get("email"));
        } else if (r.is("POST", "migration")) {
            JsonObject link = MIGRATION_LINKS.get(String.valueOf(str(r.json(), "token")));
            if (link == null) {
                return obj("code", 404, "message", "Migration user not found");
            } else if (now() > lng(link, "expires", 0) || accountByEmail(str(link, "email")) != null) {
                throw fail(410, "This link has expired");
            }
            return Punchh.legacyUser(str(link, "email"));
        } else if (r.is("GET", "basket/*") || r.is("GET", "basket/*/crosssell")) {
            Olo.Basket b = Olo.basket(r.seg[1]);
            if (b == null) {
                throw fail(404, "Basket not found");
            }
            JsonArray crossSell = new JsonArray();
            Olo.suggestions(b).forEach(p -> crossSell.add(obj("chainproductid", lng(p, "chainproductid", 0))));
            return obj("basketid", r.seg[1], "nomnom", obj("cross_sell", crossSell));
        } else if (r.is("GET", "store/dispatchingto")) {
            return dispatchingTo(coordinate(r.query.get("latitude")), coordinate(r.query.get("longitude")));
        } else if (r.is("GET", "kount/token")) {
            JsonObject token = obj("clientip", r.remote, "bearer", token(), "access_token", token(), "expiration_utc", iso(now() + 15 * 60000L));
            KOUNT_TOKENS.put(str(token, "bearer"), token);
            return token;
        } else if (r.is("POST", "beta/auth")) {
            if (!str(child(seed, "beta"), "password").equals(str(r.json(), "password"))) {
                throw fail(401, "Invalid Beta Key");
            }
            return obj("key", token());
        } else if (r.is("GET", String.valueOf(CONFIG.get("urlFaq")).replaceFirst("^/", ""))) {
            return GSON.toJson(seed.get("faq"));
        }
        throw fail(404, "Not found: " + r.rest);
    }

    private static Reply fail(int status, String message) {
        return Olo.fail(status, message);
    }

    private static double coordinate(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Mails a one-day link to a legacy account that has not been moved over yet. */
    private static Object sendMigrationLink(String email) {
        if (Punchh.legacyUser(email) == null || accountByEmail(email) != null) {
            throw fail(404, "We couldn't find an account to move for " + email);
        }
        String token = token();
        MIGRATION_LINKS.put(token, obj("email", email, "expires", now() + 86400000L));
        mail(email, "Confirm your account", "http://127.0.0.1:" + PORT + "/migrate?token=" + token);
        return obj("email", email, "sent", true);
    }

    /** Stores that deliver, nearest first, whose delivery radius reaches the point. */
    private static Object dispatchingTo(double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            throw fail(400, "latitude and longitude are required");
        }
        JsonArray out = new JsonArray();
        stores().stream().filter(s -> list(s, "supports").contains(el("dispatch")) && km(s, lat, lng) <= num(s, "dispatch_radius_km", 0))
                .sorted((a, b) -> Double.compare(km(a, lat, lng), km(b, lat, lng))).forEach(s -> out.add(obj("extref", str(s, "store_number"))));
        return out;
    }

    private static double km(JsonObject s, double lat, double lng) {
        double dLat = Math.toRadians(num(s, "latitude", 0) - lat), dLng = Math.toRadians(num(s, "longitude", 0) - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(s, "latitude", 0))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /**
     * The Kount risk check: the bearer and access token must be ones /kount/token gave out and not
     * expired; the order is declined past the store's amount limit or for a blocked e-mail.
     */
    static Object risk(Req r) {
        JsonObject token = KOUNT_TOKENS.get(String.valueOf(r.header("Authorization")).replaceFirst("^Bearer ", ""));
        JsonObject body = r.json();
        if (token == null || !str(token, "access_token").equals(str(body, "access_token")) || now() > parseIso(str(token, "expiration_utc"))) {
            throw fail(401, "Invalid or expired token");
        }
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(str(body, "kount_request_object")).split("&")) {
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        if (!CONFIG.get("kountMerchantId").equals(q.get("MERC"))) {
            throw fail(400, "Unknown merchant");
        }
        JsonObject store = null;
        for (JsonObject s : stores()) {
            store = str(s, "store_number").equals(str(body, "store_location_code")) ? s : store;
        }
        JsonObject rules = child(seed, "kount");
        long cents = q.get("TOTL") == null || !q.get("TOTL").matches("\\d+") ? -1 : Long.parseLong(q.get("TOTL"));
        long limit = (long) num(rules, store != null && flag(store, "fraud") ? "fraud_store_max_total_cents" : "max_total_cents", 0);
        JsonArray reasons = new JsonArray();
        if (store == null) {
            reasons.add("unknown store");
        }
        if (cents < 0 || cents > limit) {
            reasons.add(String.format(Locale.US, "order total above %d cents", limit));
        }
        if (list(rules, "blocked_emails").contains(el(String.valueOf(q.get("EMAL")).toLowerCase(Locale.US)))) {
            reasons.add("e-mail on the block list");
        }
        return obj("is_valid", reasons.size() == 0, "order", q.get("ORDR"), "reasons", reasons);
    }
}
