package com.seltatix.backend;

import static com.seltatix.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the Olo ordering API under /olo: restaurants, menus, baskets priced from the menu,
 * checkout, orders, favourites, delivery addresses and billing accounts. Every request must carry
 * the app's OloKey; users are known by the Olo token that getorcreate gives for a Punchh token.
 */
final class Olo {
    private static final Map<Long, JsonObject> PRODUCTS = new HashMap<>(), OPTIONS = new HashMap<>();
    private static final Map<Long, JsonArray> PRODUCT_GROUPS = new HashMap<>();
    private static final Map<Long, Integer> DEPTH = new HashMap<>();
    private static final Map<String, Basket> BASKETS = new HashMap<>();
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>(), GIFT_CARDS = new HashMap<>();
    private static final long MINUTE = 60000L, DAY = 86400000L;

    private Olo() {
    }

    static final class Basket {
        final String id = UUID.randomUUID().toString();
        long vendor;
        Account owner;
        final List<JsonObject> lines = new ArrayList<>(), rewards = new ArrayList<>();
        final Map<Long, String> fields = new LinkedHashMap<>();
        String timeWanted, coupon, mode = "pickup";
        boolean manualFire;
        JsonObject address;
        double tip;
    }

    /** Builds the menu's product, option-group and option tables from the seed. */
    static void index() {
        objects(list(seed, "gift_cards")).forEach(g -> GIFT_CARDS.put(str(g, "number"), g.deepCopy()));
        for (JsonObject c : objects(list(child(seed, "menu"), "categories"))) {
            for (JsonObject p : objects(list(c, "products"))) {
                PRODUCTS.put(lng(p, "id", 0), p);
                PRODUCT_GROUPS.put(lng(p, "id", 0), groups(list(p, "modifiers"), null, 0));
            }
        }
    }

    private static JsonArray groups(JsonArray names, String parentChoice, int depth) {
        JsonArray out = new JsonArray();
        for (JsonElement name : names) {
            JsonObject g = child(child(seed, "modifier_groups"), name.getAsString());
            JsonArray options = new JsonArray();
            for (JsonObject o : objects(list(g, "options"))) {
                long id = lng(o, "id", 0);
                JsonArray nested = groups(list(o, "modifiers"), String.valueOf(id), depth + 1);
                JsonObject option = obj("id", id, "name", str(o, "name"), "isdefault", flag(o, "isdefault"), "cost", num(o, "cost", 0),
                        "children", nested.size() > 0, "basecalories", null, "maxcalories", null, "modifiers", nested,
                        "fields", new JsonArray(), "metadata", new JsonArray());
                OPTIONS.put(id, option);
                DEPTH.put(id, depth);
                options.add(option);
            }
            out.add(obj("id", lng(g, "id", 0), "description", str(g, "description"), "mandatory", flag(g, "mandatory"),
                    "parentchoiceid", parentChoice, "minselects", (int) num(g, "minselects", 0), "maxselects", (int) num(g, "maxselects", 0),
                    "minchoicequantity", 1, "maxchoicequantity", 1, "supportschoicequantities", false, "choicequantityincrement", 1,
                    "options", options, "metadata", new JsonArray()));
        }
        return out;
    }

    static Reply fail(int status, String message) {
        return new Reply(status, obj("message", message, "num", status));
    }

    static Object handle(Req r) {
        if (!("OloKey " + CONFIG.get("OloKey")).equals(r.header("Authorization"))) {
            throw fail(401, "Invalid API key");
        }
        Reply notFound = fail(404, "Not found: " + r.rest);
        if (r.seg[0].equals("restaurants") || r.seg[0].equals("products")) {
            return restaurants(r, notFound);
        } else if (r.is("POST", "users/getorcreate")) {
            return getOrCreate(r.json());
        } else if (r.seg[0].equals("users")) {
            return users(r, oloUser(r.seg(1)), notFound);
        } else if (r.seg[0].equals("orders")) {
            return orders(r, order(r.seg.length > 2 && r.seg[1].equals("byref") ? r.seg(2) : r.seg(1)), notFound);
        } else if (r.is("POST", "baskets/create")) {
            Basket b = newBasket(store(lng(r.json(), "vendorid", 0)), has(r.json(), "authtoken") ? oloUser(str(r.json(), "authtoken")) : null);
            return basketJson(b);
        } else if (r.is("POST", "baskets/createfromorder")) {
            Account a = oloUser(r.query.get("authtoken"));
            JsonObject o = order(has(r.json(), "id") ? str(r.json(), "id") : str(r.json(), "orderref"));
            if (!a.id.equals(str(o, "_user"))) {
                throw fail(404, "Order not found");
            }
            return basketJson(fill(newBasket(store(lng(o, "vendorid", 0)), a), list(o, "_lines"), flag(r.json(), "ignoreunavailableproducts")));
        } else if (r.is("POST", "baskets/createfromfave")) {
            Account a = oloUser(r.query.get("authtoken"));
            JsonObject fave = a.faves.stream().filter(f -> lng(f, "id", 0) == lng(r.json(), "faveid", -1)).findFirst().orElseThrow(() -> fail(404, "Favorite not found"));
            return basketJson(fill(newBasket(store(lng(fave, "vendorid", 0)), a), list(fave, "_lines"), flag(r.json(), "ignoreunavailableproducts")));
        } else if (r.seg[0].equals("baskets") && r.seg.length > 1) {
            Basket b = BASKETS.get(r.seg(1));
            if (b == null) {
                throw fail(404, "Basket not found");
            }
            return basket(r, b, store(b.vendor), notFound);
        }
        throw notFound;
    }

    // Users: an Olo token for each Punchh token

    private static Object getOrCreate(JsonObject body) {
        if (!CONFIG.get("secondaryProviderName").equals(str(body, "provider"))) {
            throw fail(400, "Unknown login provider");
        }
        String punchhToken = str(body, "providertoken");
        for (Account a : ACCOUNTS.values()) {
            if (punchhToken != null && a.tokens.contains(punchhToken)) {
                String token = a.oloTokens.computeIfAbsent(punchhToken, t -> token());
                Basket b = BASKETS.get(String.valueOf(str(body, "basketid")));
                if (b != null && b.owner == null) {
                    b.owner = a;
                }
                return obj("authtoken", token);
            }
        }
        throw new Reply(401, obj("message", "Invalid provider token", "num", 101));
    }

    /** The account of an Olo token whose Punchh session is still open. */
    static Account oloUser(String token) {
        for (Account a : ACCOUNTS.values()) {
            for (Map.Entry<String, String> e : a.oloTokens.entrySet()) {
                if (e.getValue().equals(token) && a.tokens.contains(e.getKey())) {
                    return a;
                }
            }
        }
        throw new Reply(401, obj("message", "Invalid auth token", "num", 100));
    }

    private static Object users(Req r, Account a, Reply notFound) {
        if (r.is("GET", "users/*/recentorders")) {
            JsonArray out = new JsonArray();
            ordersOf(a).stream().limit(10).forEach(o -> out.add(orderJson(o)));
            return obj("orders", out);
        } else if (r.is("GET", "users/*/openorders/manualfire")) {
            JsonArray out = new JsonArray();
            ordersOf(a).stream().filter(o -> flag(o, "_manual") && !flag(o, "_fired") && !flag(o, "_canceled"))
                    .forEach(o -> out.add(obj("id", str(o, "id"), "timeplaced", str(o, "timeplaced"), "vendorname", str(o, "vendorname"))));
            return obj("orders", out);
        } else if (r.is("GET", "users/*/faves")) {
            return obj("faves", faves(a));
        } else if (r.is("POST", "users/*/faves")) {
            return addFave(a, r.json());
        } else if (r.is("DELETE", "users/*/faves/*")) {
            return remove(a.faves, "id", r.seg(3), "Favorite");
        } else if (r.is("GET", "users/*/userdeliveryaddresses")) {
            return obj("deliveryaddresses", pub(a.addresses));
        } else if (r.is("DELETE", "users/*/userdeliveryaddresses/*")) {
            return remove(a.addresses, "id", r.seg(3), "Delivery address");
        } else if (r.is("GET", "users/*/billingaccounts")) {
            Basket b = r.query.containsKey("basket") ? BASKETS.get(r.query.get("basket")) : null;
            if (r.query.containsKey("basket") && b == null) {
                throw fail(404, "Basket not found"); // a submitted one too: its accounts are the user's saved ones now
            }
            JsonArray out = new JsonArray();
            for (JsonObject acc : a.billing) {
                if (b == null || accepts(store(b.vendor), gift(acc) ? "giftcard" : "creditcard")) {
                    out.add(b != null && gift(acc) ? withBalance(acc) : pub(acc));
                }
            }
            return obj("billingaccounts", out);
        } else if (r.is("DELETE", "users/*/billingaccounts/*")) {
            return remove(a.billing, "accountid", r.seg(3), "Billing account");
        } else if (r.is("GET", "users/*/billingaccounts/storedvalue/*")) {
            JsonObject acc = a.billing.stream().filter(x -> str(x, "accountid").equals(r.seg(4))).findFirst().orElseThrow(() -> notFound);
            return gift(acc) ? balance(GIFT_CARDS.get(str(acc, "_number"))) : obj("balance", 0, "message", "This account holds no stored value", "success", false);
        }
        throw notFound;
    }

    private static Object remove(List<JsonObject> items, String key, String id, String what) {
        if (!items.removeIf(x -> str(x, key).equals(id))) {
            throw fail(404, what + " not found");
        }
        return new JsonObject();
    }

    private static JsonArray faves(Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject f : a.faves) {
            JsonObject fave = pub(f);
            boolean online = online(store(lng(f, "vendorid", 0)));
            fave.addProperty("online", online);
            fave.addProperty("disabled", !online);
            out.add(fave);
        }
        return out;
    }

    private static Object addFave(Account a, JsonObject body) {
        Basket b = BASKETS.get(String.valueOf(str(body, "basketid")));
        String name = str(body, "description") == null ? "" : str(body, "description").trim();
        if (b == null || b.lines.isEmpty()) {
            throw fail(400, "Only a basket with items can be saved as a favorite");
        } else if (name.isEmpty() || a.faves.stream().anyMatch(f -> str(f, "name").equalsIgnoreCase(name))) {
            throw fail(400, name.isEmpty() ? "Please name your favorite" : "You already have a favorite named " + name);
        }
        JsonObject s = store(b.vendor);
        JsonArray lines = new JsonArray();
        b.lines.forEach(l -> lines.add(l.deepCopy()));
        a.faves.add(0, obj("id", nextId(), "name", name, "vendorid", b.vendor, "vendorname", str(s, "name"), "disabled", false, "online", true, "_lines", lines));
        return obj("faves", faves(a));
    }

    // Restaurants and menus, from the seed's stores

    static JsonObject store(long oloId) {
        for (JsonObject s : stores()) {
            if (lng(s, "olo_id", -1) == oloId) {
                return s;
            }
        }
        throw fail(404, "Restaurant not found");
    }

    private static boolean supports(JsonObject s, String feature) {
        return list(s, "supports").contains(el(feature));
    }

    private static boolean accepts(JsonObject s, String payment) {
        return list(s, "payments").contains(el(payment));
    }

    private static boolean online(JsonObject s) {
        return !has(s, "online") || flag(s, "online");
    }

    private static boolean soldOut(JsonObject s, long productId) {
        return list(s, "sold_out").contains(el(productId));
    }

    /** Opening and closing minute of a weekday (0 = Monday), or null when closed. */
    static int[] hours(JsonObject s, int day) {
        String h = str(child(s, "hours"), Punchh.day(day));
        if (h == null) {
            return null;
        }
        String[] p = h.split("[-:]");
        return new int[]{Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]), Integer.parseInt(p[2]) * 60 + Integer.parseInt(p[3])};
    }

    private static Calendar midnight(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static int weekday(Calendar c) {
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private static long lead(JsonObject s) {
        return (long) num(s, "lead_minutes", 15) * MINUTE;
    }

    /** The first time, on a 5-minute step, that the kitchen can have an order ready at or after t. */
    private static long readyFrom(JsonObject s, long t) {
        Calendar c = midnight(t);
        for (int i = 0; i <= num(s, "advance_order_days", 0) + 1; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int[] h = hours(s, weekday(c));
            if (h != null) {
                long ready = Math.max(t, c.getTimeInMillis() + h[0] * MINUTE + lead(s));
                ready = (ready + 5 * MINUTE - 1) / (5 * MINUTE) * (5 * MINUTE);
                if (ready <= c.getTimeInMillis() + h[1] * MINUTE) {
                    return ready;
                }
            }
        }
        return -1;
    }

    private static long earliest(JsonObject s) {
        return readyFrom(s, now() + lead(s));
    }

    /** Whether an order can be ready at t: the store is open and t leaves time to prepare it. */
    private static boolean orderable(JsonObject s, long t) {
        Calendar c = midnight(t);
        int[] h = hours(s, weekday(c));
        long day = c.getTimeInMillis();
        return h != null && t >= day + h[0] * MINUTE + lead(s) && t <= day + h[1] * MINUTE && t >= now() + lead(s) - MINUTE
                && t < midnight(now()).getTimeInMillis() + (long) (num(s, "advance_order_days", 0) + 1) * DAY;
    }

    private static JsonObject restaurant(JsonObject s) {
        JsonArray fields = new JsonArray();
        objects(list(s, "customfields")).forEach(f -> fields.add(obj("id", lng(f, "id", 0), "label", str(f, "label"),
                "required", flag(f, "required"), "validationregex", str(f, "validationregex"), "qualificationcriteria", str(f, "scope"))));
        // Every store gets the offset of this JVM's default time zone, in whole hours. This
        // differs from the real ordering service, which reports each restaurant's own UTC offset.
        int offset = java.util.TimeZone.getDefault().getOffset(now()) / 3600000;
        JsonArray labels = new JsonArray();
        child(seed, "handoff_labels").entrySet().stream().filter(e -> e.getKey().equals("pickup") || supports(s, e.getKey()))
                .forEach(e -> labels.add(obj("key", "handoffmode_" + e.getKey(), "value", e.getValue().getAsString())));
        return obj("id", lng(s, "olo_id", 0), "name", str(child(seed, "program"), "name"), "storename", str(s, "name"),
                "telephone", str(s, "phone_number"), "streetaddress", str(s, "address"), "crossstreet", "", "city", str(s, "city"),
                "state", str(s, "state"), "zip", str(s, "post_code"), "latitude", num(s, "latitude", 0), "longitude", num(s, "longitude", 0),
                "url", "http://127.0.0.1:" + PORT + "/stores/" + str(s, "store_number"), "mobileurl", "", "distance", 0,
                "extref", str(s, "store_number"), "advanceonly", false, "advanceorderdays", (int) num(s, "advance_order_days", 0),
                "utcoffset", offset, "supportscoupons", supports(s, "coupons"), "supportedcardtypes", "Visa/Mastercard/Amex/Discover",
                "supportstip", supports(s, "tip"), "supportsdispatch", supports(s, "dispatch"), "supportscurbside", supports(s, "curbside"),
                "supportsdrivethru", supports(s, "drivethru"), "supportsonlineordering", online(s), "supportsmanualfire", supports(s, "manualfire"),
                "hasolopass", false, "isavailable", online(s) && earliest(s) > 0, "availabilitymessage", online(s) ? "" : "Online ordering is not available here",
                "minimumdeliveryorder", num(s, "minimum_delivery_order", 0), "canpickup", true, "customerfacingmessage", "", "customfields", fields,
                "labels", labels);
    }

    private static Object restaurants(Req r, Reply notFound) {
        if (r.is("GET", "restaurants") || r.is("GET", "restaurants/byref/*")) {
            JsonArray out = new JsonArray();
            stores().stream().filter(s -> r.seg.length == 1 || str(s, "store_number").equals(r.seg(2))).forEach(s -> out.add(restaurant(s)));
            return obj("restaurants", out);
        } else if (r.is("GET", "products/*/modifiers")) {
            JsonArray groups = PRODUCT_GROUPS.get(r.id(1, notFound));
            if (groups == null) {
                throw fail(404, "Product not found");
            }
            return obj("optiongroups", groups);
        }
        JsonObject s = store(r.id(1, notFound));
        if (r.is("GET", "restaurants/*")) {
            return restaurant(s);
        } else if (r.is("GET", "restaurants/*/menu")) {
            return menu(s);
        } else if (r.is("GET", "restaurants/*/disclaimers")) {
            JsonArray out = new JsonArray();
            objects(list(seed, "disclaimers")).stream().filter(d -> !has(d, "stores") || list(d, "stores").contains(el(lng(s, "olo_id", 0))))
                    .forEach(d -> out.add(obj("code", str(d, "code"), "disclaimer", str(d, "disclaimer"), "name", str(d, "name"), "images", new JsonArray())));
            return obj("disclaimers", out);
        } else if (r.is("GET", "restaurants/*/calendars")) {
            return calendars(s, r.query.get("from"), r.query.get("to"));
        }
        throw notFound;
    }

    private static JsonObject menu(JsonObject s) {
        JsonArray categories = new JsonArray();
        for (JsonObject c : objects(list(child(seed, "menu"), "categories"))) {
            JsonArray products = new JsonArray();
            for (JsonObject p : objects(list(c, "products"))) {
                long id = lng(p, "id", 0);
                if (!soldOut(s, id)) {
                    products.add(obj("id", id, "chainproductid", lng(p, "chainproductid", 0), "name", str(p, "name"), "description", str(p, "description"),
                            "cost", num(p, "cost", 0), "basecalories", str(p, "basecalories"), "maxcalories", null, "caloriesseparator", null,
                            "displayid", String.valueOf(id), "starthour", 0, "endhour", 24, "imagefilename", "product-" + id + ".jpg",
                            "images", new JsonArray(), "menuitemlabels", new JsonArray(), "metadata", new JsonArray(), "unavailablehandoffmodes", new JsonArray()));
                }
            }
            categories.add(obj("id", lng(c, "id", 0), "name", str(c, "name"), "description", str(c, "description"), "images", new JsonArray(),
                    "products", products, "metadata", new JsonArray()));
        }
        return obj("imagepath", str(child(seed, "menu"), "imagepath"), "categories", categories);
    }

    private static JsonObject calendars(JsonObject s, String from, String to) {
        JsonArray ranges = new JsonArray();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new java.text.SimpleDateFormat("yyyyMMdd", Locale.US).parse(from));
        } catch (Exception e) {
            throw fail(400, "from and to must be yyyyMMdd dates");
        }
        for (int i = 0; i < 31 && new java.text.SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime()).compareTo(String.valueOf(to)) <= 0; i++) {
            int[] h = hours(s, weekday(c));
            if (h != null) {
                long day = c.getTimeInMillis();
                ranges.add(obj("start", oloTime(day + h[0] * MINUTE), "end", oloTime(day + Math.min(h[1], 1439) * MINUTE), "weekday", Punchh.day(weekday(c))));
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonArray calendar = new JsonArray();
        calendar.add(obj("type", "business", "label", "Store", "ranges", ranges));
        for (String[] t : new String[][]{{"curbside", "curbsidepickup", "Curbside"}, {"dispatch", "dispatch", "Delivery"}, {"dispatch", "delivery", "Delivery"}, {"drivethru", "drivethru", "Drive-Thru"}}) {
            if (supports(s, t[0])) {
                calendar.add(obj("type", t[1], "label", t[2], "ranges", ranges));
            }
        }
        return obj("calendar", calendar);
    }

    // Baskets

    private static Basket newBasket(JsonObject s, Account owner) {
        if (!online(s)) {
            throw fail(400, str(s, "name") + " is not taking online orders");
        }
        Basket b = new Basket();
        b.vendor = lng(s, "olo_id", 0);
        b.owner = owner;
        BASKETS.put(b.id, b);
        return b;
    }

    /** Copies earlier lines into a basket; sold-out items fail the call unless they may be left out. */
    private static Basket fill(Basket b, JsonArray lines, boolean ignoreUnavailable) {
        for (JsonObject line : objects(lines)) {
            if (soldOut(store(b.vendor), lng(line, "productid", 0))) {
                if (!ignoreUnavailable) {
                    BASKETS.remove(b.id);
                    throw fail(400, str(PRODUCTS.get(lng(line, "productid", 0)), "name") + " is not available at this store");
                }
            } else {
                JsonObject copy = line.deepCopy();
                copy.addProperty("id", nextId());
                b.lines.add(copy);
            }
        }
        return b;
    }

    private static Object basket(Req r, Basket b, JsonObject s, Reply notFound) {
        JsonObject body = r.json();
        if (r.is("GET", "baskets/*")) {
            return basketJson(b);
        } else if (r.is("POST", "baskets/*/products/batch") || r.is("PUT", "baskets/*/products/batch")) {
            return batch(b, s, body, r.method.equals("PUT"));
        } else if (r.is("DELETE", "baskets/*/products/*")) {
            if (!b.lines.removeIf(l -> str(l, "id").equals(r.seg(3)))) {
                throw fail(404, "That item is not in the basket");
            }
        } else if (r.is("PUT", "baskets/*/timewanted")) {
            setTimeWanted(b, s, body);
        } else if (r.is("DELETE", "baskets/*/timewanted")) {
            b.timeWanted = null;
            b.manualFire = false;
        } else if (r.is("PUT", "baskets/*/deliverymode")) {
            b.mode = mode(s, str(body, "deliverymode"));
        } else if (r.is("PUT", "baskets/*/dispatchaddress") || r.is("PUT", "baskets/*/deliveryaddress")) {
            b.mode = mode(s, r.seg[2].equals("dispatchaddress") ? "dispatch" : "delivery");
            b.address = address(b, body);
        } else if (r.is("GET", "baskets/*/dispatchaddress") || r.is("GET", "baskets/*/deliveryaddress")) {
            if (b.address == null) {
                throw fail(404, "No delivery address has been set");
            }
            return b.address;
        } else if (r.is("DELETE", "baskets/*/deliveryaddress")) {
            b.address = null;
            b.mode = "pickup";
        } else if (r.is("PUT", "baskets/*/tip")) {
            if (!supports(s, "tip") || num(body, "amount", -1) < 0) {
                throw fail(400, supports(s, "tip") ? "The tip must be zero or more" : "This store does not accept tips");
            }
            b.tip = money(num(body, "amount", 0));
        } else if (r.is("PUT", "baskets/*/customfields")) {
            setCustomField(b, body);
        } else if (r.is("PUT", "baskets/*/coupon")) {
            applyCoupon(b, s, str(body, "couponcode"));
        } else if (r.is("DELETE", "baskets/*/coupon")) {
            b.coupon = null;
        } else if (r.is("GET", "baskets/*/loyaltyschemes")) {
            Account a = member(b, r.query.get("authtoken"));
            return obj("schemes", arr(obj("id", 1, "label", "Rewards", "name", CONFIG.get("RewardLoyaltySchemeName"),
                    "membership", obj("id", Long.parseLong(a.id), "description", str(child(seed, "program"), "name"), "membershipnumber", str(a.user, "user_code")))));
        } else if (r.is("GET", "baskets/*/loyaltyrewards/qualifying")) {
            Account a = member(b, r.query.get("authtoken"));
            if (!a.id.equals(r.query.get("membershipid"))) {
                throw fail(400, "Unknown loyalty membership");
            }
            return obj("rewards", pub(qualifying(b, a)));
        } else if (r.is("PUT", "baskets/*/loyaltyrewards/byref")) {
            applyRewards(b, body);
        } else if (r.is("DELETE", "baskets/*/loyaltyrewards/*")) {
            if (!b.rewards.removeIf(x -> str(x, "rewardid").equals(r.seg(3)))) {
                throw fail(404, "That reward is not applied to the basket");
            }
        } else if (r.is("GET", "baskets/*/billingschemes")) {
            return obj("billingschemes", billingSchemes(b, s));
        } else if (r.is("GET", "baskets/*/billingschemes/*/retrievebalance")) {
            if (!r.seg(3).equals("2") || !accepts(s, "giftcard")) {
                throw fail(400, "This store does not take gift cards");
            }
            JsonObject card = GIFT_CARDS.get(r.query.get("cardnumber"));
            return card != null && str(card, "pin").equals(r.query.get("pin")) ? balance(card)
                    : obj("balance", 0, "message", "We couldn't find a gift card with that number and PIN", "success", false);
        } else if (r.is("POST", "baskets/*/validate")) {
            long ready = check(b, s);
            JsonObject p = price(b, s);
            return obj("basketid", b.id, "tax", num(p, "salestax", 0), "subtotal", num(p, "subtotal", 0), "total", num(p, "total", 0), "readytime", oloTime(ready));
        } else if (r.is("POST", "baskets/*/submit") || r.is("POST", "baskets/*/submit/multiplepayments")) {
            return submit(b, s, body, r.seg.length == 4);
        } else if (r.is("POST", "baskets/*/transfer")) {
            return transfer(b, store(lng(body, "vendorid", 0)));
        } else if (r.is("GET", "baskets/*/upsell")) {
            JsonArray items = new JsonArray();
            for (JsonObject p : suggestions(b)) {
                items.add(obj("id", lng(p, "id", 0), "name", str(p, "name"), "cost", String.format(Locale.US, "$%.2f", num(p, "cost", 0)),
                        "shortdescription", str(p, "description"), "minquantity", 1, "maxquantity", 10));
            }
            return obj("groups", items.size() == 0 ? new JsonArray() : arr(obj("title", "Complete your meal", "items", items)));
        } else {
            throw notFound;
        }
        return basketJson(b);
    }

    /** What the basket is offered beside its lines (upsell, cross-sell): products flagged upsell that its store sells and it lacks. */
    static List<JsonObject> suggestions(Basket b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : PRODUCTS.values()) {
            long id = lng(p, "id", 0);
            if (flag(p, "upsell") && !soldOut(store(b.vendor), id) && b.lines.stream().noneMatch(l -> lng(l, "productid", 0) == id)) {
                out.add(p);
            }
        }
        return out;
    }

    static Basket basket(String id) {
        return BASKETS.get(id);
    }

    private static Object batch(Basket b, JsonObject s, JsonObject body, boolean update) {
        JsonArray errors = new JsonArray();
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject np : objects(list(body, "products"))) {
            long id = lng(np, "productid", 0);
            JsonObject existing = update ? b.lines.stream().filter(l -> lng(l, "id", 0) == id).findFirst().orElse(null) : null;
            long productId = existing != null ? lng(existing, "productid", 0) : id;
            String problem = update && existing == null ? "That item is no longer in the basket" : lineProblem(s, productId, np);
            if (problem != null) {
                errors.add(obj("productid", id, "message", problem));
            } else {
                changed.add(obj("id", update ? id : nextId(), "productid", productId, "quantity", (int) num(np, "quantity", 1),
                        "specialinstructions", str(np, "specialinstructions"), "recipient", str(np, "recipient"), "choices", list(np, "choices")));
            }
        }
        if (errors.size() == 0) {
            for (JsonObject line : changed) {
                int at = -1;
                for (int i = 0; i < b.lines.size(); i++) {
                    at = lng(b.lines.get(i), "id", 0) == lng(line, "id", 1) ? i : at;
                }
                if (at >= 0) {
                    b.lines.set(at, line);
                } else {
                    b.lines.add(line);
                }
            }
        }
        return obj("errors", errors, "basket", basketJson(b));
    }

    private static String lineProblem(JsonObject s, long productId, JsonObject np) {
        JsonObject p = PRODUCTS.get(productId);
        int quantity = (int) num(np, "quantity", 1);
        if (p == null) {
            return "That product is not on the menu";
        } else if (soldOut(s, productId)) {
            return str(p, "name") + " is not available at this store";
        } else if (quantity < 1 || quantity > 99) {
            return "The quantity must be between 1 and 99";
        }
        Set<Long> chosen = new HashSet<>(), seen = new HashSet<>();
        objects(list(np, "choices")).forEach(c -> chosen.add(lng(c, "choiceid", 0)));
        String problem = groupProblem(PRODUCT_GROUPS.get(productId), chosen, seen);
        chosen.removeAll(seen);
        return problem != null ? problem : chosen.isEmpty() ? null : "Option " + chosen.iterator().next() + " is not a choice of " + str(p, "name");
    }

    /** Checks the selections of each group (and the groups under chosen options) against its limits. */
    private static String groupProblem(JsonArray groups, Set<Long> chosen, Set<Long> seen) {
        for (JsonObject g : objects(groups)) {
            int n = 0;
            for (JsonObject o : objects(list(g, "options"))) {
                if (chosen.contains(lng(o, "id", 0))) {
                    n++;
                    seen.add(lng(o, "id", 0));
                    String problem = groupProblem(list(o, "modifiers"), chosen, seen);
                    if (problem != null) {
                        return problem;
                    }
                }
            }
            int min = Math.max((int) num(g, "minselects", 0), flag(g, "mandatory") ? 1 : 0), max = (int) num(g, "maxselects", 0);
            if (n < min || (max > 0 && n > max)) {
                return String.format(Locale.US, n < min ? "Please choose at least %d: %s" : "Please choose at most %d: %s", n < min ? min : max, str(g, "description"));
            }
        }
        return null;
    }

    private static void setTimeWanted(Basket b, JsonObject s, JsonObject body) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) lng(body, "year", 0), (int) lng(body, "month", 0) - 1, (int) lng(body, "day", 0), (int) lng(body, "hour", 0), (int) lng(body, "minute", 0));
        boolean manual = flag(body, "ismanualfire");
        if (manual && !supports(s, "manualfire")) {
            throw fail(400, "This store does not hold orders until you arrive");
        } else if (!orderable(s, c.getTimeInMillis())) {
            long earliest = earliest(s);
            throw fail(400, "The requested time is not available" + (earliest > 0 ? ". The earliest time is " + oloTime(earliest) : ""));
        }
        b.timeWanted = oloTime(c.getTimeInMillis());
        b.manualFire = manual;
    }

    private static String mode(JsonObject s, String mode) {
        String feature = "delivery".equals(mode) ? "dispatch" : mode;
        if (!"pickup".equals(mode) && !supports(s, String.valueOf(feature))) {
            throw fail(400, str(s, "name") + " does not offer " + mode);
        }
        return mode;
    }

    private static JsonObject address(Basket b, JsonObject body) {
        String street = str(body, "streetaddress"), city = str(body, "city"), zip = str(body, "zipcode");
        if (street == null || street.trim().isEmpty() || city == null || city.trim().isEmpty() || zip == null || !zip.matches("\\d{5}(-\\d{4})?")) {
            throw fail(400, "Please enter a street address, city and 5-digit zip code");
        }
        long id = lng(body, "id", 0);
        return obj("id", id != 0 ? id : nextId(), "building", String.valueOf(str(body, "building") == null ? "" : str(body, "building")),
                "streetaddress", street.trim(), "city", city.trim(), "zipcode", zip, "phonenumber", str(body, "phonenumber") == null ? "" : str(body, "phonenumber"),
                "specialinstructions", str(body, "specialinstructions") == null ? "" : str(body, "specialinstructions"));
    }

    private static JsonArray customFields(Basket b, JsonObject s) {
        String scope = b.mode.equals("delivery") || b.mode.equals("dispatch") ? "deliveryordersonly" : b.mode.equals("curbside") ? "curbsidepickupordersonly" : "pickupordersonly";
        JsonArray out = new JsonArray();
        for (JsonObject f : objects(list(s, "customfields"))) {
            if (scope.equals(str(f, "scope")) || "basket".equals(str(f, "scope"))) {
                out.add(obj("id", lng(f, "id", 0), "isrequired", flag(f, "required"), "label", str(f, "label"), "scope", str(f, "scope"),
                        "validationregex", str(f, "validationregex"), "value", b.fields.getOrDefault(lng(f, "id", 0), "")));
            }
        }
        return out;
    }

    private static void setCustomField(Basket b, JsonObject body) {
        for (JsonObject f : objects(list(store(b.vendor), "customfields"))) {
            if (lng(f, "id", 0) == lng(body, "id", -1)) {
                String value = str(body, "value") == null ? "" : str(body, "value").trim();
                if (!value.matches(str(f, "validationregex"))) {
                    throw fail(400, "Please enter a valid " + str(f, "label").toLowerCase(Locale.US));
                }
                b.fields.put(lng(f, "id", 0), value);
                return;
            }
        }
        throw fail(404, "This store has no such field");
    }

    private static JsonObject coupon(String code) {
        for (JsonObject c : objects(list(seed, "coupons"))) {
            if (str(c, "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
                return c;
            }
        }
        return null;
    }

    private static void applyCoupon(Basket b, JsonObject s, String code) {
        JsonObject c = coupon(code);
        if (!supports(s, "coupons")) {
            throw fail(400, str(s, "name") + " does not accept coupons");
        } else if (c == null) {
            throw fail(400, "The coupon code " + code + " is not valid");
        } else if (num(price(b, s), "subtotal", 0) < num(c, "minimum", 0)) {
            throw fail(400, String.format(Locale.US, "This coupon needs an order of at least $%.2f", num(c, "minimum", 0)));
        }
        b.coupon = str(c, "code");
    }

    // Loyalty: the Punchh rewards of the basket's member

    private static Account member(Basket b, String token) {
        Account a = oloUser(token);
        if (b.owner == null) {
            b.owner = a;
        } else if (b.owner != a) {
            throw fail(403, "This basket belongs to another guest");
        }
        return a;
    }

    private static List<JsonObject> qualifying(Basket b, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Punchh.usableRewards(a)) {
            if (!String.valueOf(str(r, "reward_properties")).contains("In-Store")) {
                out.add(loyaltyReward(b, a, "reward", lng(r, "reward_id", 0), str(r, "name"), str(r, "description"), num(r, "_discount", 0)));
            }
        }
        for (JsonObject x : objects(list(seed, "redeemables"))) {
            if (!String.valueOf(str(x, "redeemable_properties")).contains("In-Store") && a.points >= num(x, "points_required_to_redeem", 0)) {
                out.add(loyaltyReward(b, a, "redeemable", lng(x, "redeemable_id", 0), str(x, "name"), str(x, "description"), num(x, "discount", 0)));
            }
        }
        return out;
    }

    private static JsonObject loyaltyReward(Basket b, Account a, String type, long id, String label, String fineprint, double discount) {
        String ref = type + "-" + id;
        // Each reward names its image; there is no art here, so the image path answers 404.
        return obj("membershipid", Long.parseLong(a.id), "reference", ref, "externalreference", String.valueOf(id), "description", label,
                "fineprint", fineprint, "imageurl", "http://127.0.0.1:" + Backend.PORT + "/olo/images/" + ref + ".png", "label", label, "type", type, "value", (int) Math.round(discount * 100),
                "quantityavailable", 1, "rewardid", id, "applied", b.rewards.stream().anyMatch(x -> ref.equals(str(x, "reference"))),
                "items", new JsonArray(), "categories", new JsonArray(), "availableonline", true, "availableoffline", true, "_discount", discount);
    }

    private static void applyRewards(Basket b, JsonObject body) {
        if (b.owner == null || !b.owner.id.equals(str(body, "membershipid"))) {
            throw fail(400, "Sign in to use your rewards");
        }
        for (JsonElement ref : list(body, "references")) {
            JsonObject reward = qualifying(b, b.owner).stream().filter(x -> str(x, "reference").equals(ref.getAsString())).findFirst()
                    .orElseThrow(() -> fail(400, "That reward is not available for this order"));
            if (!b.rewards.isEmpty()) {
                throw fail(400, "Only one reward can be used on an order");
            }
            reward.addProperty("applied", true);
            b.rewards.add(reward);
        }
    }

    // Pricing: menu prices x quantities plus choices, less coupon and rewards, plus tax, tip and fee

    private static JsonObject productLine(JsonObject line) {
        JsonObject p = PRODUCTS.get(lng(line, "productid", 0));
        double unit = num(p, "cost", 0);
        JsonArray choices = new JsonArray();
        int i = 0;
        for (JsonObject c : objects(list(line, "choices"))) {
            long optionId = lng(c, "choiceid", 0);
            int quantity = (int) num(c, "quantity", 1);
            double cost = money(num(OPTIONS.get(optionId), "cost", 0) * quantity);
            unit += cost;
            JsonArray fields = new JsonArray();
            objects(list(c, "customfields")).forEach(f -> fields.add(obj("fieldid", lng(f, "fieldid", 0), "value", str(f, "value"))));
            choices.add(obj("id", lng(line, "id", 0) * 100 + ++i, "optionid", optionId, "name", str(OPTIONS.get(optionId), "name"), "metric", 0,
                    "indent", DEPTH.getOrDefault(optionId, 0), "quantity", quantity, "cost", cost, "customfields", fields));
        }
        int quantity = (int) num(line, "quantity", 1);
        String special = str(line, "specialinstructions");
        return obj("id", lng(line, "id", 0), "productId", lng(p, "id", 0), "name", str(p, "name"), "quantity", quantity, "basecost", num(p, "cost", 0),
                "totalcost", money(unit * quantity), "specialinstructions", special == null ? "" : special, "recipient", str(line, "recipient"), "choices", choices);
    }

    private static boolean delivered(Basket b) {
        return b.mode.equals("dispatch") || b.mode.equals("delivery");
    }

    private static JsonObject price(Basket b, JsonObject s) {
        JsonArray products = new JsonArray();
        double subtotal = 0, couponDiscount = 0, discount = 0;
        for (JsonObject line : b.lines) {
            JsonObject p = productLine(line);
            products.add(p);
            subtotal = money(subtotal + num(p, "totalcost", 0));
        }
        JsonObject c = coupon(b.coupon);
        if (c != null && subtotal >= num(c, "minimum", 0)) {
            couponDiscount = money("percent".equals(str(c, "type")) ? subtotal * num(c, "value", 0) / 100 : Math.min(subtotal, num(c, "value", 0)));
        }
        JsonArray discounts = new JsonArray();
        for (JsonObject r : b.rewards) {
            double d = money(Math.min(num(r, "_discount", 0), subtotal - couponDiscount - discount));
            discount = money(discount + d);
            discounts.add(obj("amount", d, "description", str(r, "label")));
        }
        double fee = delivered(b) ? num(s, "delivery_fee", 0) : 0;
        double tax = money((subtotal - couponDiscount - discount) * num(s, "tax_rate", 0));
        return obj("subtotal", subtotal, "coupondiscount", couponDiscount, "discount", discount, "discounts", discounts, "customerhandoffcharge", fee,
                "salestax", tax, "tip", b.tip, "total", money(subtotal - couponDiscount - discount + tax + b.tip + fee), "products", products);
    }

    private static JsonObject basketJson(Basket b) {
        JsonObject s = store(b.vendor), p = price(b, s);
        long earliest = earliest(s);
        return obj("id", b.id, "timewanted", b.timeWanted, "earliestreadytime", earliest > 0 ? oloTime(earliest) : null,
                "subtotal", p.get("subtotal"), "salestax", p.get("salestax"), "total", p.get("total"), "tip", b.tip,
                "coupondiscount", p.get("coupondiscount"), "discount", p.get("discount"), "vendorid", b.vendor, "vendoronline", online(s),
                "deliverymode", b.mode, "customerhandoffcharge", p.get("customerhandoffcharge"), "leadtimeestimateminutes", num(s, "lead_minutes", 15),
                "allowstip", supports(s, "tip"), "deliveryaddress", b.address, "products", p.get("products"), "appliedrewards", pub(b.rewards),
                "discounts", p.get("discounts"), "fees", new JsonArray(), "customfields", customFields(b, s));
    }

    /** What stops a basket from being ordered as it stands; returns the ready time. */
    private static long check(Basket b, JsonObject s) {
        if (b.lines.isEmpty()) {
            throw fail(400, "Your basket is empty");
        }
        for (JsonObject line : b.lines) {
            if (soldOut(s, lng(line, "productid", 0))) {
                throw fail(400, str(PRODUCTS.get(lng(line, "productid", 0)), "name") + " is no longer available");
            }
        }
        if (delivered(b) && b.address == null) {
            throw fail(400, "Please enter a delivery address");
        } else if (delivered(b) && num(price(b, s), "subtotal", 0) < num(s, "minimum_delivery_order", 0)) {
            throw fail(400, String.format(Locale.US, "Delivery orders must be at least $%.2f", num(s, "minimum_delivery_order", 0)));
        }
        for (JsonObject f : objects(customFields(b, s))) {
            if (flag(f, "isrequired") && str(f, "value").isEmpty()) {
                throw fail(400, "Please enter " + str(f, "label").toLowerCase(Locale.US));
            }
        }
        long ready = b.timeWanted == null ? earliest(s) : parseOloTime(b.timeWanted);
        if (ready < 0 || (b.timeWanted != null && !orderable(s, ready))) {
            throw fail(400, b.timeWanted == null ? str(s, "name") + " is not taking orders now" : "The time you chose is no longer available");
        }
        return ready;
    }

    private static long parseOloTime(String t) {
        try {
            return new java.text.SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).parse(t).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    private static Object transfer(Basket b, JsonObject target) {
        Basket n = newBasket(target, b.owner);
        JsonArray left = new JsonArray();
        for (JsonObject line : b.lines) {
            if (soldOut(target, lng(line, "productid", 0))) {
                left.add(str(PRODUCTS.get(lng(line, "productid", 0)), "name"));
            } else {
                n.lines.add(line.deepCopy());
            }
        }
        n.coupon = supports(target, "coupons") ? b.coupon : null;
        n.rewards.addAll(b.rewards);
        n.mode = b.mode.equals("pickup") || supports(target, delivered(b) ? "dispatch" : b.mode) ? b.mode : "pickup";
        n.address = delivered(n) ? b.address : null;
        n.tip = supports(target, "tip") ? b.tip : 0;
        BASKETS.remove(b.id);
        return obj("basket", basketJson(n), "itemsnottransferred", left);
    }

    // Paying

    private static JsonArray billingSchemes(Basket b, JsonObject s) {
        JsonArray out = new JsonArray(), cards = new JsonArray(), gifts = new JsonArray();
        if (b.owner != null) {
            b.owner.billing.forEach(acc -> (gift(acc) ? gifts : cards).add(gift(acc) ? withBalance(acc) : pub(acc)));
        }
        if (accepts(s, "creditcard")) {
            out.add(obj("id", 1, "name", "Credit Card", "type", "creditcard", "supportsfulladdresscollection", flag(s, "avs"), "accounts", cards));
        }
        if (accepts(s, "giftcard")) {
            out.add(obj("id", 2, "name", "Gift Card", "type", "giftcard", "accounts", gifts));
        }
        if (accepts(s, "payinstore")) {
            out.add(obj("id", 3, "name", "Pay In Store", "type", "payinstore", "accounts", new JsonArray()));
        }
        return out;
    }

    private static boolean gift(JsonObject account) {
        return has(account, "_number");
    }

    private static JsonObject balance(JsonObject card) {
        return obj("balance", num(card, "balance", 0), "message", "", "success", true);
    }

    private static JsonObject withBalance(JsonObject account) {
        JsonObject out = pub(account);
        out.add("balance", balance(GIFT_CARDS.get(str(account, "_number"))));
        return out;
    }

    private static String cardType(String number) {
        return number.startsWith("4") ? "Visa" : number.matches("3[47].*") ? "Amex" : number.matches("(5[1-5]|2[2-7]).*") ? "Mastercard"
                : number.matches("(6011|65).*") ? "Discover" : "Card";
    }

    private static String cardProblem(JsonObject acc) {
        String number = String.valueOf(str(acc, "cardnumber")).replaceAll("[\\s-]", "");
        int sum = 0;
        for (int i = 0; i < number.length() && number.matches("\\d{13,19}"); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        long expiry = lng(acc, "expiryyear", 0) * 12 + lng(acc, "expirymonth", 0);
        if (!number.matches("\\d{13,19}") || sum % 10 != 0) {
            return "The card number is not valid";
        } else if (expiry < c.get(Calendar.YEAR) * 12L + c.get(Calendar.MONTH) + 1) {
            return "The card has expired";
        } else if (!String.valueOf(str(acc, "cvv")).matches("\\d{3,4}")) {
            return "The security code is not valid";
        }
        return null;
    }

    /** The gift card a stored-value payment names in its billing fields ({"name": "number"|"pin", "value"}). */
    private static JsonObject giftCard(JsonObject acc) {
        Map<String, String> f = new HashMap<>();
        objects(list(acc, "billingfields")).forEach(x -> f.put(str(x, "name"), str(x, "value")));
        JsonObject card = GIFT_CARDS.get(String.valueOf(f.get("number")));
        return card != null && str(card, "pin").equals(f.get("pin")) ? card : null;
    }

    private static Object submit(Basket b, JsonObject s, JsonObject body, boolean multiple) {
        long ready = check(b, s);
        JsonObject p = price(b, s);
        double total = num(p, "total", 0);
        Account user = null;
        if ("guest".equals(str(body, "usertype"))) {
            if (str(body, "firstname") == null || str(body, "lastname") == null || !String.valueOf(str(body, "emailaddress")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail(400, "Please enter your name and e-mail address");
            }
        } else {
            user = oloUser(str(body, "authtoken"));
        }
        for (JsonObject r : b.rewards) {
            if (user == null || qualifying(b, user).stream().noneMatch(x -> str(x, "reference").equals(str(r, "reference")))) {
                throw fail(400, str(r, "label") + " can no longer be used");
            }
        }
        List<JsonObject> payments = multiple ? objects(list(body, "billingaccounts")) : new ArrayList<>();
        if (!multiple && has(body, "billingmethod")) {
            JsonObject single = body.deepCopy();
            single.addProperty("amount", total);
            payments.add(single);
        }
        double paid = 0;
        boolean cash = false;
        Map<JsonObject, JsonObject> giftCharges = new LinkedHashMap<>();
        for (JsonObject acc : payments) {
            String method = String.valueOf(str(acc, "billingmethod"));
            double amount = money(num(acc, "amount", 0));
            JsonObject saved = user == null ? null : user.billing.stream().filter(x -> str(x, "accountid").equals(str(acc, "billingaccountid"))).findFirst().orElse(null);
            String problem = null;
            if (method.equals("cash")) {
                cash = true;
                problem = accepts(s, "payinstore") ? null : "This store does not take payment in store";
            } else if (method.equals("creditcard")) {
                // Credit cards are only checked here (digit sum, expiry, security code) and never
                // charged. A card processor is not called at submit or in place(), unlike the real
                // ordering service, which takes the payment when a basket is submitted.
                problem = accepts(s, "creditcard") ? cardProblem(acc) : "This store does not take credit cards";
            } else if (method.equals("billingaccount")) {
                problem = saved == null ? "That saved payment method was not found" : !accepts(s, gift(saved) ? "giftcard" : "creditcard") ? "This store does not take that card" : null;
                if (saved != null && gift(saved)) {
                    giftCharges.put(acc, GIFT_CARDS.get(str(saved, "_number")));
                }
            } else if (method.equals("storedvalue")) {
                JsonObject card = giftCard(acc);
                problem = !accepts(s, "giftcard") ? "This store does not take gift cards" : card == null ? "We couldn't find a gift card with that number and PIN" : null;
                giftCharges.put(acc, card);
            } else {
                problem = "Unknown billing method " + method;
            }
            JsonObject card = giftCharges.get(acc);
            if (problem == null && card != null && num(card, "balance", 0) < amount) {
                problem = String.format(Locale.US, "The gift card balance is $%.2f", num(card, "balance", 0));
            }
            if (problem != null) {
                throw fail(400, problem);
            }
            paid = method.equals("cash") ? paid : money(paid + amount);
        }
        if (payments.isEmpty() && total > 0) {
            throw fail(400, "Please choose how to pay");
        } else if (paid > total + 0.005 || (!cash && Math.abs(paid - total) > 0.005)) {
            throw fail(400, String.format(Locale.US, "The payments ($%.2f) do not add up to the order total ($%.2f)", paid, total));
        }
        return place(b, s, body, user, p, ready, payments, giftCharges);
    }

    private static Object place(Basket b, JsonObject s, JsonObject body, Account user, JsonObject p, long ready, List<JsonObject> payments, Map<JsonObject, JsonObject> giftCharges) {
        JsonArray charged = new JsonArray(), used = new JsonArray();
        giftCharges.forEach((acc, card) -> {
            card.addProperty("balance", money(num(card, "balance", 0) - money(num(acc, "amount", 0))));
            charged.add(obj("number", str(card, "number"), "amount", money(num(acc, "amount", 0))));
        });
        for (JsonObject acc : payments) {
            boolean save = flag(acc, "saveonfile") && user != null;
            String number = String.valueOf(str(acc, "cardnumber")).replaceAll("[\\s-]", "");
            if (save && "creditcard".equals(str(acc, "billingmethod"))) {
                user.billing.add(obj("accountid", nextId(), "accounttype", "creditcard", "cardtype", cardType(number), "cardsuffix", number.substring(number.length() - 4),
                        "description", cardType(number) + " x" + number.substring(number.length() - 4),
                        "expiration", String.format(Locale.US, "%02d/%d", lng(acc, "expirymonth", 0), lng(acc, "expiryyear", 0)), "isdefault", user.billing.isEmpty()));
            } else if (save && giftCharges.get(acc) != null && user.billing.stream().noneMatch(x -> str(giftCharges.get(acc), "number").equals(str(x, "_number")))) {
                String gift = str(giftCharges.get(acc), "number");
                // a card its owner named keeps the name; others are described by their last digits
                String name = str(giftCharges.get(acc), "name");
                user.billing.add(obj("accountid", nextId(), "accounttype", str(seed, "gift_card_account_type"), "cardtype", "Gift Card",
                        "cardsuffix", gift.substring(gift.length() - 4), "description", name != null ? name : "Gift Card x" + gift.substring(gift.length() - 4),
                        "expiration", "", "_number", gift));
            }
        }
        double spent = money(num(p, "subtotal", 0) - num(p, "coupondiscount", 0) - num(p, "discount", 0));
        long id = nextId();
        String ref = "R" + id;
        for (JsonObject r : b.rewards) {
            long rewardId = lng(r, "rewardid", 0);
            if ("reward".equals(str(r, "type"))) {
                Punchh.redeemReward(user, user.rewards.stream().filter(x -> lng(x, "reward_id", 0) == rewardId).findFirst().get(), "honoured");
            } else {
                Punchh.redeemPoints(user, rewardId, "honoured");
            }
            used.add(obj("type", str(r, "type"), "id", rewardId));
        }
        JsonArray products = new JsonArray();
        for (JsonObject line : objects(list(p, "products"))) {
            JsonArray choices = new JsonArray();
            objects(list(line, "choices")).forEach(c -> choices.add(obj("name", str(c, "name"), "quantity", lng(c, "quantity", 1))));
            products.add(obj("name", str(line, "name"), "quantity", lng(line, "quantity", 1), "totalcost", num(line, "totalcost", 0),
                    "specialinstructions", str(line, "specialinstructions"), "choices", choices));
        }
        JsonArray lines = new JsonArray();
        b.lines.forEach(l -> lines.add(l.deepCopy()));
        JsonObject order = obj("id", String.valueOf(id), "oloid", String.valueOf(nextId()), "orderref", ref, "subtotal", p.get("subtotal"),
                "salestax", p.get("salestax"), "total", p.get("total"), "discount", money(num(p, "coupondiscount", 0) + num(p, "discount", 0)), "tip", b.tip,
                "timeplaced", oloTime(now()), "vendorid", b.vendor, "vendorname", str(s, "name"), "vendorextref", str(s, "store_number"),
                "deliverymode", b.mode, "products", products, "unavailableproducts", new JsonArray(), "customfields", customFields(b, s),
                "deliveryaddress", b.address, "customerhandoffcharge", p.get("customerhandoffcharge"), "fees", new JsonArray(),
                "_user", user == null ? null : user.id, "_email", user == null ? str(body, "emailaddress") : str(user.user, "email"),
                "_ready", ready, "_lead", lead(s), "_manual", b.manualFire, "_asap", b.timeWanted == null, "_lines", lines,
                "_charged", charged, "_rewards", used, "_points", 0, "_delivery", nextId());
        ORDERS.put(order.get("id").getAsString(), order);
        BASKETS.remove(b.id);
        if (user != null) {
            double before = user.points;
            Punchh.earn(user, s, spent);
            order.addProperty("_points", user.points - before);
            JsonArray surveys = list(seed, "surveys");
            Punchh.notify(user, "survey", "How was your order from " + str(s, "name") + "? Tell us.", surveys.size() > 0 ? str(surveys.get(0).getAsJsonObject(), "id") : null);
            if (b.address != null && user.addresses.stream().noneMatch(x -> str(x, "streetaddress").equalsIgnoreCase(str(b.address, "streetaddress"))
                    && str(x, "zipcode").equals(str(b.address, "zipcode")))) {
                user.addresses.add(0, b.address.deepCopy());
            }
        }
        mail(str(order, "_email"), "Your order " + ref, "Order " + ref + " at " + str(s, "name") + ": $" + str(order, "total") + ", ready " + oloTime(ready));
        return orderJson(order);
    }

    // Orders

    private static List<JsonObject> ordersOf(Account a) {
        List<JsonObject> out = new ArrayList<>();
        ORDERS.values().stream().filter(o -> a.id.equals(str(o, "_user"))).forEach(o -> out.add(0, o));
        return out;
    }

    private static JsonObject order(String idOrRef) {
        for (JsonObject o : ORDERS.values()) {
            if (str(o, "id").equals(idOrRef) || str(o, "orderref").equals(idOrRef)) {
                return o;
            }
        }
        throw fail(404, "Order not found");
    }

    private static JsonObject orderJson(JsonObject o) {
        JsonObject out = pub(o);
        long ready = lng(o, "_ready", 0);
        boolean held = flag(o, "_manual") && !flag(o, "_fired");
        String status = flag(o, "_canceled") ? "Canceled" : held ? "Scheduled" : now() < ready ? "In Progress" : "Completed";
        out.addProperty("status", status);
        out.addProperty("readytime", oloTime(ready));
        out.addProperty("timemode", flag(o, "_manual") ? "manualfire" : flag(o, "_asap") ? "asap" : "advance");
        out.addProperty("iseditable", !flag(o, "_canceled") && (held || now() < ready - lng(o, "_lead", 0)));
        return out;
    }

    private static Object orders(Req r, JsonObject o, Reply notFound) {
        if (r.is("GET", "orders/*") || r.is("GET", "orders/byref/*")) {
            return orderJson(o);
        } else if (r.is("GET", "orders/*/deliverystatus")) {
            if (r.query.containsKey("authtoken") && !oloUser(r.query.get("authtoken")).id.equals(str(o, "_user"))) {
                throw fail(404, "Order not found");
            } else if (!"dispatch".equals(str(o, "deliverymode")) && !"delivery".equals(str(o, "deliverymode"))) {
                throw fail(400, "This order is not delivered");
            }
            long ready = lng(o, "_ready", 0);
            JsonObject driver = objects(list(seed, "drivers")).get(0);
            String status = flag(o, "_canceled") ? "Canceled" : now() < ready ? "Pending" : now() < ready + 20 * MINUTE ? "PickedUp" : "Delivered";
            return obj("deliveries", arr(obj("id", lng(o, "_delivery", 0), "status", status, "drivername", str(driver, "name"),
                    "driverphonenumber", str(driver, "phone"), "deliveryservice", str(driver, "service"))));
        } else if (r.is("POST", "orders/*/cancel") || r.is("POST", "orders/*/edit")) {
            if (!flag(orderJson(o), "iseditable")) {
                throw fail(400, "This order can no longer be changed");
            }
            cancel(o);
            if (r.seg[2].equals("cancel")) {
                return orderJson(o);
            }
            Account a = str(o, "_user") == null ? null : ACCOUNTS.get(str(o, "_user"));
            Basket b = fill(newBasket(store(lng(o, "vendorid", 0)), a), list(o, "_lines"), true);
            b.mode = str(o, "deliverymode");
            b.address = has(o, "deliveryaddress") ? o.getAsJsonObject("deliveryaddress") : null;
            return basketJson(b);
        } else if (r.is("POST", "orders/*/manualfire")) {
            if (!flag(o, "_manual") || flag(o, "_fired") || flag(o, "_canceled")) {
                return obj("success", false, "message", "This order was already sent to the kitchen");
            }
            JsonObject s = store(lng(o, "vendorid", 0));
            if (has(r.json(), "handoffmode")) {
                o.addProperty("deliverymode", mode(s, str(r.json(), "handoffmode")));
            }
            o.addProperty("_fired", true);
            o.addProperty("_ready", now() + lead(s));
            return obj("success", true, "order", orderJson(o));
        }
        throw notFound;
    }

    /** Cancels an order: gift cards are refunded, points earned taken back, rewards used given back. */
    private static void cancel(JsonObject o) {
        o.addProperty("_canceled", true);
        for (JsonObject c : objects(list(o, "_charged"))) {
            JsonObject card = GIFT_CARDS.get(str(c, "number"));
            card.addProperty("balance", money(num(card, "balance", 0) + num(c, "amount", 0)));
        }
        Account a = str(o, "_user") == null ? null : ACCOUNTS.get(str(o, "_user"));
        if (a != null) {
            double points = num(o, "_points", 0);
            for (JsonObject used : objects(list(o, "_rewards"))) {
                if ("reward".equals(str(used, "type"))) {
                    a.rewards.stream().filter(x -> lng(x, "reward_id", 0) == lng(used, "id", -1)).forEach(x -> x.add("redemption_details", null));
                } else {
                    points -= num(Punchh.redeemable(lng(used, "id", 0)), "points_required_to_redeem", 0);
                }
            }
            a.points -= points;
            a.lifetimePoints -= num(o, "_points", 0);
            Punchh.history(a, "Order " + str(o, "orderref") + " cancelled", "refund", String.valueOf((long) -points), -points, null);
        }
    }
}
