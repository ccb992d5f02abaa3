/*
 * Mimics the loyalty mobile API: handle() first checks the client id and compares the x-pch-digest
 * header with hmac() of the app secret over the path plus the raw query (GET) or the body, then
 * picks a route by method and path. Meta, version notes, migration lookup, sign-up, login,
 * Facebook connect, forgot password and feedback are matched before any bearer token is looked up;
 * every later route resolves the Authorization bearer token to an Account through its token set,
 * or throws a 401 Reply. Sign-up and Facebook connect create accounts that get the seed's signup
 * rewards and a welcome notification, and earn(), redeemPoints() and redeemReward() change points
 * and redemptions and add history entries newest first. Errors are thrown as Reply objects whose
 * body is {"errors": {key: [message]}}.
 */
package com.seltatix.backend;

import static com.seltatix.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the Punchh mobile API (accounts, loyalty, offers, messages) under /api2/mobile/.
 * Requests must carry the app's client id and an x-pch-digest signed with the app's secret.
 */
final class Punchh {
    private static final List<String> PROFILE = Arrays.asList("first_name", "last_name", "email", "secondary_email", "phone",
            "birthday", "gender", "zip_code", "favourite_location_ids", "gcm_token", "marketing_email_subscription",
            "marketing_pn_subscription", "profile_field_answers", "invite_code", "referral_path", "terms_and_conditions",
            "anniversary", "address", "city", "state");
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private static final String[] DAY_NAMES = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private Punchh() {
    }

    static Object handle(Req r) {
        checkSignature(r);
        if (r.is("GET", "meta")) {
            return meta();
        } else if (r.is("GET", "version_notes")) {
            return versionNotes(r.query.get("version"));
        } else if (r.is("POST", "migration_lookup")) {
            return migrationLookup(str(r.json(), "email"));
        } else if (r.is("POST", "users")) {
            return signUp(child(r.json(), "user"));
        } else if (r.is("POST", "users/login")) {
            return login(child(r.json(), "user"));
        } else if (r.is("POST", "users/connect_with_facebook")) {
            return connectWithFacebook(child(r.json(), "user"));
        } else if (r.is("POST", "users/forgot_password")) {
            return forgotPassword(str(child(r.json(), "user"), "email"));
        } else if (r.is("POST", "feedbacks")) {
            return feedback(account(str(r.json(), "access_token")), r.json());
        }
        String bearer = r.header("Authorization") == null ? null : r.header("Authorization").replaceFirst("^Bearer ", "");
        Account a = account(bearer);
        if (r.is("PUT", "users")) {
            return updateUser(a, child(r.json(), "user"), bearer);
        } else if (r.is("DELETE", "users/logout")) {
            a.tokens.remove(bearer);
            return null;
        } else if (r.is("GET", "users/account_history")) {
            return pub(a.history);
        } else if (r.is("GET", "users/*")) {
            if (!r.seg(1).equals(a.id)) {
                throw error(404, "user", "not found");
            }
            return session(a, bearer);
        } else if (r.is("GET", "survey_details")) {
            return survey(a, r.query.get("user_survey_id"));
        } else if (r.is("POST", "user_relations")) {
            return addRelation(a, r.json());
        } else if (r.is("DELETE", "user_relations/*")) {
            if (!a.relations.removeIf(x -> str(x, "id").equals(r.seg(1)))) {
                throw error(404, "user_relation", "not found");
            }
            return null;
        } else if (r.is("GET", "checkins/account_balance")) {
            return accountBalance(a);
        } else if (r.is("GET", "checkins")) {
            return pub(a.checkins);
        } else if (r.is("GET", "offers")) {
            return obj("rewards", activeRewards(a), "notifications", pub(a.notifications), "coupons", coupons(), "pinned_message", null);
        } else if (r.is("PUT", "offers/mark_read")) {
            markRead(a.notifications, str(r.json(), "user_notifications"), "id");
            markRead(a.rewards, str(r.json(), "rewards"), "reward_id");
            return null;
        } else if (r.is("GET", "notifications")) {
            return pub(a.notifications);
        } else if (r.is("DELETE", "notifications/*")) {
            if (!a.notifications.removeIf(n -> str(n, "id").equals(r.seg(1)))) {
                throw error(404, "notification", "not found");
            }
            return null;
        } else if (r.is("GET", "messages")) {
            return obj("messages", messages());
        } else if (r.is("POST", "redemptions/reward")) {
            return redeemReward(a, lng(r.json(), "reward_id", -1));
        } else if (r.is("POST", "redemptions/redeemable")) {
            return redeemPoints(a, lng(r.json(), "redeemable_id", -1), null);
        }
        throw error(404, "path", "not found: " + r.rest);
    }

    /** {"errors": {key: [message]}}: the shape the app's PunchhException turns into its message. */
    static Reply error(int status, String key, String message) {
        return new Reply(status, obj("errors", obj(key, arr(message))));
    }

    private static void checkSignature(Req r) {
        boolean get = r.method.equals("GET");
        String client = get ? r.query.get("client") : str(r.json(), "client");
        if (!CONFIG.get("punchhApiKey").equals(client)) {
            throw error(400, "client", "is not a known client id");
        }
        String signed = "/api2/mobile/" + r.rest + (get ? "?" + r.rawQuery : r.body);
        if (!hmac(CONFIG.get("punchhSecretKey"), signed).equals(r.header("x-pch-digest"))) {
            throw error(400, "signature", "does not match the request");
        }
    }

    private static Account account(String token) {
        for (Account a : ACCOUNTS.values()) {
            if (token != null && a.tokens.contains(token)) {
                return a;
            }
        }
        throw new Reply(401, obj("error", "You need to sign in or sign up before continuing."));
    }

    /** The login answer: the user and an access token. */
    private static JsonObject session(Account a, String token) {
        JsonObject user = pub(a.user);
        user.add("user_relations", pub(a.relations));
        return obj("user", user, "access_token", obj("token", token));
    }

    private static JsonObject newSession(Account a) {
        String token = token();
        a.tokens.add(token);
        return session(a, token);
    }

    // Accounts

    private static Object signUp(JsonObject u) {
        Map<String, List<String>> errors = validate(u, null);
        String password = str(u, "password");
        if (password == null || password.length() < 6) {
            errors.computeIfAbsent("password", k -> new ArrayList<>()).add("is too short (minimum is 6 characters)");
        }
        if (!has(u, "email")) {
            errors.computeIfAbsent("email", k -> new ArrayList<>()).add("can't be blank");
        }
        if (!errors.isEmpty()) {
            throw new Reply(422, obj("errors", GSON.toJsonTree(errors)));
        }
        Account a = newAccount(u, false);
        setPassword(a, password);
        for (JsonObject relation : objects(list(u, "user_relations"))) {
            addRelation(a, relation);
        }
        return newSession(a);
    }

    private static Account newAccount(JsonObject profile, boolean facebook) {
        Account a = new Account(String.valueOf(nextId()));
        String code = String.format(Locale.US, "%08d", Math.abs((a.id + salt()).hashCode()) % 100000000);
        a.user = obj("user_id", a.id, "created_at", iso(now()), "user_code", code, "user_as_qrcode", code,
                "referral_code", "R" + code, "referral_path", "invite/R" + code, "email_verified", false, "facebook_signup", facebook, "migrate_status", false,
                "avatar_remote_url", "", "marketing_email_subscription", false, "marketing_pn_subscription", false,
                "terms_and_conditions", false, "favourite_location_ids", "", "profile_field_answers", new JsonObject());
        apply(a, profile);
        ACCOUNTS.put(a.id, a);
        for (JsonObject gift : objects(list(seed, "signup_rewards"))) {
            gift(a, gift);
        }
        notify(a, "welcome", "Welcome to " + str(child(seed, "program"), "name") + "! A reward is waiting for you.", null);
        return a;
    }

    private static Object login(JsonObject u) {
        Account a = accountByEmail(str(u, "email"));
        String password = str(u, "password");
        if (a == null || a.hash == null || password == null || !hashPassword(password, a.salt).equals(a.hash)) {
            throw error(422, "base", "Incorrect email or password.");
        }
        if (has(u, "gcm_token")) {
            a.user.addProperty("gcm_token", str(u, "gcm_token"));
        }
        return newSession(a);
    }

    /** The Facebook token is checked against the seed's Facebook users (the stand-in's Graph API). */
    private static Object connectWithFacebook(JsonObject u) {
        JsonObject fb = null;
        for (JsonObject f : objects(list(seed, "facebook_users"))) {
            if (str(f, "token").equals(str(u, "facebook_access_token"))) {
                fb = f;
            }
        }
        if (fb == null) {
            throw error(422, "facebook_access_token", "is invalid or has expired");
        }
        Account a = null;
        for (Account x : ACCOUNTS.values()) {
            if (str(fb, "id").equals(str(x.user, "fb_uid"))) {
                a = x;
            }
        }
        if (a == null && (a = accountByEmail(str(fb, "email"))) == null) {
            a = newAccount(obj("email", str(fb, "email"), "first_name", str(fb, "first_name"), "last_name", str(fb, "last_name")), true);
        }
        a.user.addProperty("fb_uid", str(fb, "id"));
        a.user.addProperty("avatar_remote_url", "https://graph.facebook.com/" + str(fb, "id") + "/picture");
        if (has(u, "gcm_token")) {
            a.user.addProperty("gcm_token", str(u, "gcm_token"));
        }
        return newSession(a);
    }

    private static Object forgotPassword(String email) {
        Account a = accountByEmail(email);
        if (a == null) {
            throw error(422, "email", "is not registered");
        }
        String reset = token();
        a.user.addProperty("_reset", reset);
        mail(str(a.user, "email"), "Reset your password", "http://127.0.0.1:" + PORT + "/pages/reset?token=" + reset);
        return null;
    }

    /** A profile update, or a password change when current_password is sent. */
    private static Object updateUser(Account a, JsonObject u, String token) {
        if (has(u, "current_password")) {
            if (!hashPassword(str(u, "current_password"), a.salt).equals(a.hash)) {
                throw error(422, "current_password", "is invalid");
            }
            String password = str(u, "password");
            if (password == null || password.length() < 6 || !password.equals(str(u, "password_confirmation"))) {
                throw error(422, "password", password == null || password.length() < 6 ? "is too short (minimum is 6 characters)" : "doesn't match confirmation");
            }
            setPassword(a, password);
            return session(a, token);
        }
        Map<String, List<String>> errors = validate(u, a);
        if (!errors.isEmpty()) {
            throw new Reply(422, obj("errors", GSON.toJsonTree(errors)));
        }
        apply(a, u);
        return session(a, token);
    }

    private static Map<String, List<String>> validate(JsonObject u, Account self) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        String email = str(u, "email");
        if (email != null && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.put("email", new ArrayList<>(Arrays.asList("is invalid")));
        } else if (email != null && accountByEmail(email) != null && accountByEmail(email) != self) {
            errors.put("email", new ArrayList<>(Arrays.asList("has already been taken")));
        }
        String phone = str(u, "phone");
        if (phone != null && !phone.isEmpty() && !phone.matches("[0-9]{10}")) {
            errors.put("phone", new ArrayList<>(Arrays.asList("must be 10 digits")));
        }
        String birthday = str(u, "birthday");
        if (birthday != null && !birthday.isEmpty() && (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || birthday.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now())) > 0)) {
            errors.put("birthday", new ArrayList<>(Arrays.asList("is not a valid date")));
        }
        String favourites = str(u, "favourite_location_ids");
        if (favourites != null && !favourites.isEmpty()) {
            for (String id : favourites.split(",")) {
                if (location(id.trim()) == null) {
                    errors.put("favourite_location_ids", new ArrayList<>(Arrays.asList("holds an unknown location: " + id)));
                }
            }
        }
        return errors;
    }

    private static void apply(Account a, JsonObject u) {
        for (String key : PROFILE) {
            if (has(u, key)) {
                a.user.add(key, u.get(key));
            }
        }
        if (has(u, "email")) {
            a.user.addProperty("email", str(u, "email").trim().toLowerCase(Locale.US));
        }
    }

    private static void setPassword(Account a, String password) {
        a.salt = salt();
        a.hash = hashPassword(password, a.salt);
    }

    private static String salt() {
        return token().substring(0, 16);
    }

    private static Object addRelation(Account a, JsonObject in) {
        if (str(in, "name") == null || str(in, "name").trim().isEmpty()) {
            throw error(422, "name", "can't be blank");
        }
        JsonObject relation = obj("id", nextId(), "relation", str(in, "relation"), "name", str(in, "name").trim(), "birthday", str(in, "birthday"));
        a.relations.add(relation);
        return relation;
    }

    /** Legacy accounts not yet moved over are found by e-mail; anything else is not found. */
    private static Object migrationLookup(String email) {
        JsonObject legacy = legacyUser(email);
        if (legacy == null || accountByEmail(email) != null) {
            throw error(404, "email", "has no account to migrate");
        }
        return legacy;
    }

    static JsonObject legacyUser(String email) {
        for (JsonObject u : objects(list(seed, "legacy_users"))) {
            if (str(u, "email").equalsIgnoreCase(email == null ? "" : email.trim())) {
                return u;
            }
        }
        return null;
    }

    private static Object versionNotes(String version) {
        JsonObject v = child(seed, "versions");
        return obj("note", str(v, "note"), "force_upgrade", compareVersions(version, str(v, "minimum")) < 0,
                "notification_style", str(v, "notification_style"));
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // Program

    private static JsonObject meta() {
        JsonObject m = new JsonObject();
        for (Map.Entry<String, JsonElement> e : child(seed, "program").entrySet()) {
            m.add(e.getKey(), e.getValue());
        }
        JsonArray locations = new JsonArray();
        stores().forEach(s -> locations.add(location(s)));
        m.add("locations", locations);
        JsonArray redeemables = new JsonArray();
        objects(list(seed, "redeemables")).forEach(x -> redeemables.add(pub(x)));
        m.add("redeemables", redeemables);
        for (String key : new String[]{"base_redeemable", "membership_levels", "gift_card_designs", "profile_field_questions"}) {
            m.add(key, seed.get(key));
        }
        return m;
    }

    static JsonObject location(String id) {
        for (JsonObject s : stores()) {
            if (str(s, "location_id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject location(JsonObject s) {
        JsonArray times = new JsonArray();
        for (int d = 0; d < 7; d++) {
            int[] h = Olo.hours(s, d);
            times.add(obj("day", DAY_NAMES[d], "start_time", h == null ? "CLOSED" : clock(h[0]), "end_time", h == null ? "CLOSED" : clock(Math.min(h[1], 1439))));
        }
        return obj("location_id", lng(s, "location_id", 0), "name", str(s, "name"), "address", str(s, "address"), "city", str(s, "city"),
                "state", str(s, "state"), "country", str(s, "country"), "post_code", str(s, "post_code"), "latitude", num(s, "latitude", 0),
                "longitude", num(s, "longitude", 0), "phone_number", str(s, "phone_number"), "store_number", str(s, "store_number"),
                "store_tags", str(s, "store_tags"), "store_times", times, "brand", str(child(seed, "program"), "name"),
                "pos_scanner_type", "qr", "validation_type", "receipt");
    }

    static String day(int d) {
        return DAYS[d];
    }

    private static String clock(int minutes) {
        int h = minutes / 60 % 24;
        return String.format(Locale.US, "%d:%02d %s", h % 12 == 0 ? 12 : h % 12, minutes % 60, h < 12 ? "AM" : "PM");
    }

    private static JsonArray coupons() {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(list(seed, "coupons"))) {
            if (flag(c, "public")) {
                out.add(obj("code", str(c, "code"), "name", str(c, "name"), "image_url", str(c, "image_url"), "description", str(c, "description")));
            }
        }
        return out;
    }

    private static JsonArray messages() {
        JsonArray out = new JsonArray();
        for (JsonObject m : objects(list(seed, "messages"))) {
            long launch = parseIso(str(m, "launch_time")), down = parseIso(str(m, "take_down_time"));
            if (launch <= now() && (down == 0 || now() < down)) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("created_at", str(m, "launch_time"));
                copy.add("read_at", null);
                copy.add("deleted_at", null);
                out.add(copy);
            }
        }
        return out;
    }

    private static void markRead(List<JsonObject> items, String ids, String key) {
        for (String id : (ids == null ? "" : ids).split(",")) {
            items.stream().filter(x -> str(x, key).equals(id.trim()) && !has(x, "read_at")).forEach(x -> x.addProperty("read_at", iso(now())));
        }
    }

    private static Object survey(Account a, String surveyId) {
        boolean invited = a.notifications.stream().anyMatch(n -> String.valueOf(surveyId).equals(str(n, "user_survey_id")));
        for (JsonObject s : objects(list(seed, "surveys"))) {
            if (invited && str(s, "id").equals(surveyId)) {
                return obj("id", surveyId, "survey_url", str(s, "survey_url") + "?user=" + a.id + "&survey=" + surveyId);
            }
        }
        throw error(404, "user_survey_id", "is not a survey of this user");
    }

    private static Object feedback(Account a, JsonObject f) {
        int max = (int) num(child(seed, "program"), "maximum_rating_in_feedback", 5);
        int rating = (int) num(f, "rating", 0);
        long checkin = lng(f, "checkin_id", 0);
        if (rating < 1 || rating > max) {
            throw error(422, "rating", "must be between 1 and " + max);
        }
        if (checkin != 0 && a.checkins.stream().noneMatch(c -> lng(c, "checkin_id", -1) == checkin)) {
            throw error(422, "checkin_id", "is not a visit of this user");
        }
        JsonObject stored = f.deepCopy();
        stored.remove("access_token");
        stored.addProperty("created_at", iso(now()));
        a.feedback.add(stored);
        return null;
    }

    // Loyalty: points, rewards, redemptions

    static void notify(Account a, String kind, String message, String surveyId) {
        a.notifications.add(0, obj("id", nextId(), "kind", kind, "message", message, "created_at", iso(now()), "read_at", null, "user_survey_id", surveyId));
    }

    /** Gifts a reward (a welcome gift); its discount is what an order takes off when it is applied. */
    static void gift(Account a, JsonObject template) {
        long t = now();
        a.rewards.add(obj("reward_id", nextId(), "name", str(template, "name"), "description", str(template, "description"),
                "reward_image_url", str(template, "image_url"), "becomes_available_at", iso(t), "expiring_at", iso(t + (long) num(template, "valid_days", 30) * 86400000L),
                "read_at", null, "created_at", iso(t), "campaign_type", "gift", "reward_properties", str(template, "reward_properties"),
                "discount_channel", "all", "meta_data", "", "store_numbers", new JsonArray(), "redemption_details", null,
                "_discount", num(template, "discount", 0)));
        history(a, "Reward gifted", "reward", str(template, "name"), 0, null);
    }

    static List<JsonObject> usableRewards(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : a.rewards) {
            if (!has(r, "redemption_details") && parseIso(str(r, "expiring_at")) > now()) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonArray activeRewards(Account a) {
        return pub(usableRewards(a));
    }

    static JsonObject redeemable(long id) {
        for (JsonObject x : objects(list(seed, "redeemables"))) {
            if (lng(x, "redeemable_id", -1) == id) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject accountBalance(Account a) {
        JsonObject level = null;
        for (JsonObject l : objects(list(seed, "membership_levels"))) {
            if (a.lifetimePoints >= num(l, "minimum_points", 0)) {
                level = l;
            }
        }
        double goal = 0;
        for (JsonObject x : objects(list(seed, "redeemables"))) {
            double need = num(x, "points_required_to_redeem", 0);
            if (need > a.points && (goal == 0 || need < goal)) {
                goal = need;
            }
        }
        return obj("account_status", "ACTIVE", "lifetime_points", a.lifetimePoints, "pending_points", 0, "redeemable_points", a.points,
                "membership_level_id", lng(level, "membership_level_id", 0), "rewards", activeRewards(a), "goal_points", (long) goal,
                "progress_points", (long) a.points);
    }

    private static JsonObject redemption(Account a, long redeemableId, String name, double value, String status) {
        long t = now();
        JsonObject r = obj("redemption_id", nextId(), "redeemable_id", redeemableId, "redeemable_name", name,
                "redemption_tracking_code", String.format(Locale.US, "%06d", (int) (Math.abs((a.id + t + name).hashCode()) % 1000000)),
                "redemption_status", status, "redemption_image_url", "", "redemption_message", "Show this code to the cashier.",
                "redeemed_value", value, "expiring_at", iso(t + 2 * 3600000L), "created_at", iso(t), "updated_at", iso(t));
        a.redemptions.add(r);
        return r;
    }

    /** Redeems a gifted reward; "honoured" when an order uses it, "redeemable" when shown in store. */
    static JsonObject redeemReward(Account a, long rewardId) {
        for (JsonObject reward : usableRewards(a)) {
            if (lng(reward, "reward_id", -1) == rewardId) {
                return redeemReward(a, reward, "redeemable");
            }
        }
        throw error(422, "reward_id", "is not an available reward");
    }

    static JsonObject redeemReward(Account a, JsonObject reward, String status) {
        JsonObject r = redemption(a, lng(reward, "reward_id", 0), str(reward, "name"), num(reward, "_discount", 0), status);
        reward.add("redemption_details", r);
        history(a, "Reward redeemed", "redemption", str(reward, "name"), 0, r);
        return r;
    }

    /** Spends points on a redeemable. */
    static JsonObject redeemPoints(Account a, long redeemableId, String status) {
        JsonObject x = redeemable(redeemableId);
        if (x == null) {
            throw error(422, "redeemable_id", "is not a redeemable of this program");
        }
        double need = num(x, "points_required_to_redeem", 0);
        if (a.points < need) {
            throw error(422, "base", String.format(Locale.US, "You need %d more points for %s.", (long) (need - a.points), str(x, "name")));
        }
        a.points -= need;
        JsonObject r = redemption(a, redeemableId, str(x, "name"), num(x, "discount", 0), status == null ? "redeemable" : status);
        history(a, "Redeemed " + str(x, "name"), "redemption", "-" + (long) need, -need, r);
        return r;
    }

    /** Points and a visit for an order placed online. */
    static void earn(Account a, JsonObject store, double spent) {
        double points = Math.floor(spent * num(child(seed, "program"), "points_per_dollar", 10));
        a.points += points;
        a.lifetimePoints += points;
        a.checkins.add(0, obj("checkin_id", nextId(), "created_at", iso(now()), "location_id", lng(store, "location_id", 0),
                "store_number", str(store, "store_number"), "location_name", str(store, "name"), "status", "loyalty",
                "receipt_amount", spent));
        history(a, "Order at " + str(store, "name"), "Checkin", "+" + (long) points, points, null);
        a.history.get(0).addProperty("store_number", str(store, "store_number"));
    }

    static void history(Account a, String title, String type, String value, double amount, JsonObject redemption) {
        a.history.add(0, obj("date", iso(now()), "event_title", title, "event_type", type, "event_value", value,
                "amount", amount, "description", title, "store_number", null, "redemption", redemption, "pending_refresh", false));
    }
}
