package com.seltatix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the Punchh, Olo, NomNom and Kount servers the app calls: one in-memory HTTP server
 * on 127.0.0.1:18080 serving Punchh under /api2/mobile/, Olo under /olo, the NomNom API under
 * /nomnom and the Kount risk check at /kount/risk (the URLs of src/main/res/values/config.xml,
 * whose keys and secret it also checks). It starts from seed.json beside this file and answers
 * every request from its stored state and the request itself. Start it with Backend.start().
 */
public final class Backend {
    public static final int PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, String> CONFIG = new HashMap<>();
    static JsonObject seed;
    /** Accounts by Punchh user id; the Olo user of an account is reached through its Olo token. */
    static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    /** Mail the servers send (reset links, migration links): {to, subject, body}. */
    static final List<String[]> MAIL = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static boolean started;
    private static long ids = 1000;

    /** One Punchh user with everything the servers keep for it. */
    static final class Account {
        final String id;
        JsonObject user = new JsonObject();
        String salt, hash;
        double points, lifetimePoints;
        final List<String> tokens = new ArrayList<>();
        final List<JsonObject> rewards = new ArrayList<>(), redemptions = new ArrayList<>(), checkins = new ArrayList<>(),
                history = new ArrayList<>(), notifications = new ArrayList<>(), relations = new ArrayList<>(),
                feedback = new ArrayList<>(), faves = new ArrayList<>(), addresses = new ArrayList<>(), billing = new ArrayList<>();
        /** One Olo token per Punchh token: Punchh token -> Olo token. */
        final Map<String, String> oloTokens = new HashMap<>();

        Account(String id) {
            this.id = id;
        }
    }

    private Backend() {
    }

    /** Starts the server once per JVM; later calls return at once. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            readConfig();
            seed = JsonParser.parseString(text(Backend.class.getResourceAsStream("seed.json"))).getAsJsonObject();
            Olo.index();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), PORT), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (BindException e) {
            // Another class loader of this JVM (a second Robolectric sandbox) already serves the port.
            System.err.println("Backend: port " + PORT + " already served: " + e.getMessage());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** A test's own call: with down, the kill switch reports the app off for the next hour; else no window is kept. */
    public static synchronized void setMaintenance(boolean down) {
        JsonArray windows = list(seed, "maintenance_windows");
        while (windows.size() > 0) {
            windows.remove(0);
        }
        if (down) {
            JsonObject window = new JsonObject();
            window.addProperty("from", iso(now() - 60_000));
            window.addProperty("to", iso(now() + 3_600_000));
            windows.add(window);
        }
    }

    /** A test's own call: version_notes asks every app version below this one to upgrade. */
    public static synchronized void setMinimumVersion(String version) {
        child(seed, "versions").addProperty("minimum", version);
    }

    /** The body of the last mail sent to this address, or null. */
    public static synchronized String mailTo(String email) {
        for (int i = MAIL.size() - 1; i >= 0; i--) {
            if (MAIL.get(i)[0].equalsIgnoreCase(email)) {
                return MAIL.get(i)[2];
            }
        }
        return null;
    }

    /** The feedback this user sent, as stored (JSON text), oldest first. */
    public static synchronized List<String> feedbackFrom(String email) {
        List<String> out = new ArrayList<>();
        Account a = accountByEmail(email);
        if (a != null) {
            a.feedback.forEach(f -> out.add(f.toString()));
        }
        return out;
    }

    /** The keys, secret and URLs the app reads: the string resources of res/values (config.xml's and urlFaq). */
    private static void readConfig() throws IOException {
        File[] files = new File(System.getProperty("basedir", "."), "src/main/res/values").listFiles((dir, name) -> name.endsWith(".xml"));
        for (File file : files) {
            Matcher m = Pattern.compile("<string name=\"([^\"]+)\"[^>]*>([^<]*)</string>").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                CONFIG.put(m.group(1), m.group(2).replace("&amp;", "&").replace("\\'", "'"));
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req r = new Req(ex);
            Object result;
            synchronized (Backend.class) {
                result = route(r);
            }
            out = result == null ? "" : result instanceof String ? (String) result : GSON.toJson((JsonElement) result);
        } catch (Reply e) {
            status = e.status;
            out = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(obj("message", String.valueOf(e), "num", 500));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private static Object route(Req r) {
        if (r.path.startsWith("/api2/mobile/")) {
            return Punchh.handle(r.under("/api2/mobile/"));
        } else if (r.path.startsWith("/olo/")) {
            return Olo.handle(r.under("/olo/"));
        } else if (r.path.startsWith("/nomnom/")) {
            return NomNom.handle(r.under("/nomnom/"));
        } else if (r.path.equals("/kount/risk")) {
            return NomNom.risk(r);
        }
        throw new Reply(404, obj("message", "No such path: " + r.path, "num", 404));
    }

    /** One HTTP request: method, path segments below the backend's prefix, query, headers, body. */
    static final class Req {
        final String method, path, rawQuery, body, remote;
        final Map<String, String> query = new HashMap<>();
        final com.sun.net.httpserver.Headers headers;
        String rest = "";
        String[] seg = new String[0];
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            rawQuery = ex.getRequestURI().getRawQuery();
            headers = ex.getRequestHeaders();
            body = text(ex.getRequestBody());
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        Req under(String prefix) {
            rest = path.substring(prefix.length());
            seg = rest.split("/");
            return this;
        }

        /** True when the method matches and the path has the pattern's segments ("*" matches any one). */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!method.equals(m) || p.length != seg.length) {
                return false;
            }
            for (int i = 0; i < p.length; i++) {
                if (!p[i].equals("*") && !p[i].equals(seg[i])) {
                    return false;
                }
            }
            return true;
        }

        String seg(int i) {
            return decode(seg[i]);
        }

        long id(int i, Reply notFound) {
            try {
                return Long.parseLong(seg[i]);
            } catch (NumberFormatException e) {
                throw notFound;
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as a JSON object; an empty body is an empty object. */
        JsonObject json() {
            if (json == null) {
                try {
                    json = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Reply(400, obj("message", "The body is not a JSON object", "num", 400, "errors", obj("body", arr("is not JSON"))));
                }
            }
            return json;
        }
    }

    /** Thrown to answer with a status and body other than 200 and the handler's result. */
    static final class Reply extends RuntimeException {
        final int status;
        final String body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = GSON.toJson(body);
        }
    }

    // JSON helpers shared by the servers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], el(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonArray arr(Collection<?> items) {
        return arr(items.toArray());
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        return has(o, k) ? (o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString()) : null;
    }

    static double num(JsonObject o, String k, double fallback) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static long lng(JsonObject o, String k, long fallback) {
        return (long) num(o, k, fallback);
    }

    /** true, "true" or a non-zero number. */
    static boolean flag(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equalsIgnoreCase("true") || s.matches("-?[1-9][0-9]*(\\.0*)?"));
    }

    static JsonArray list(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject child(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A copy without the keys that start with "_" (what a server keeps to itself). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue());
            }
        }
        return c;
    }

    static JsonArray pub(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(o -> a.add(pub(o)));
        return a;
    }

    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // Time: the app's time, in the JVM's zone (the store's local time for Olo)

    static long now() {
        return System.currentTimeMillis();
    }

    /** Punchh dates: "2016-04-12T13:55:32-07:00". */
    static String iso(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        int offset = TimeZone.getDefault().getOffset(t) / 60000;
        return f.format(t) + String.format(Locale.US, "%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60);
    }

    static long parseIso(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Olo times: "20240131 18:45", local. */
    static String oloTime(long t) {
        return new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).format(t);
    }

    // Ids, tokens, passwords, signatures, mail

    static synchronized long nextId() {
        return ++ids;
    }

    static String token() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    static String hashPassword(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            return hex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmac(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void mail(String to, String subject, String body) {
        MAIL.add(new String[]{to, subject, body});
    }

    static Account accountByEmail(String email) {
        for (Account a : ACCOUNTS.values()) {
            if (email != null && email.trim().equalsIgnoreCase(str(a.user, "email"))) {
                return a;
            }
        }
        return null;
    }

    static List<JsonObject> stores() {
        return objects(list(seed, "stores"));
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String text(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
