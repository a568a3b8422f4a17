/*
 * Stands in for the real event backend of the app (which can't be had here): a small HTTP server on this
 * machine's loopback address that serves the paths the app calls, with the JSON shapes the app reads. Its
 * state comes from an event data file (plain JSON, see data/event.json) and from what the app posts.
 *
 * Use: `java ... com.gardera.nevendo.backend.BackendServer --port 8080 --data stubs/backend/data/event.json`
 * (prints the root URL), or in-process: `BackendServer s = new BackendServer().start(0, file); s.url(); ...
 * s.reset(); s.stop();`. The app's server root (system property nevendo.server) is that URL.
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Who may call a route. */
    public enum Auth {
        /** No token is looked at. */
        OPEN,
        /** An empty token, the guest token or a known token; an unknown token gets 401. */
        ANON,
        /** The guest token or a member's token. */
        GUEST,
        /** A member's token only; a guest is refused with a message. */
        MEMBER
    }

    /** A handler of one route; it returns a JSON tree, any object Gson can write, or a {@link Raw}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: HTTP status and the `message` the app shows. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer (HTML page, file, redirect). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Raw redirect(String location) {
            String esc = location.replace("&", "&amp;").replace("\"", "&quot;");
            Raw r = new Raw(302, "text/html; charset=utf-8", ("<html><head><meta http-equiv=\"refresh\" content=\"0;url="
                    + esc + "\"></head><body><a href=\"" + esc + "\">Continue</a></body></html>").getBytes(StandardCharsets.UTF_8));
            r.headers.put("Location", location);
            return r;
        }
    }

    /** An uploaded file part. */
    public static class Part {
        public final String name, filename, type;
        public final byte[] data;

        Part(String name, String filename, String type, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    /** One request: its path parameters, its query and form fields, its files, its caller and event. */
    public static class Req {
        public String method, path;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, List<Part>> files = new LinkedHashMap<>();
        public JsonElement json;
        public String token;
        /** The caller's session, or null for an anonymous call. */
        public Store.Session session;
        /** The event named by the path ({id} / {eventId}), or null. */
        public JsonObject ev;

        public String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public Integer i(String name) {
            try {
                String v = p(name);
                return v == null ? null : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public int i(String name, int def) {
            Integer v = i(name);
            return v == null ? def : v;
        }

        public List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        public int pi(String name) {
            try {
                return Integer.parseInt(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(404, "Not found");
            }
        }

        public Part file(String name) {
            List<Part> v = files.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The signed-in member's record; a guest or anonymous caller is refused. */
        public JsonObject me() {
            if (session == null || session.delegateId == 0) throw new Fail(403, "Please login to continue");
            JsonObject d = Store.find(ev, "delegates", "delegate_id", session.delegateId);
            if (d == null) throw new Fail(401, "Invalid Token");
            return d;
        }

        public int myId() {
            return session == null ? 0 : session.delegateId;
        }

        void add(String k, String v) {
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}|[^{]+").matcher(path);
            while (m.find()) {
                if (m.group(1) != null) {
                    names.add(m.group(1));
                    re.append("([^/]+)");
                } else {
                    re.append(Pattern.quote(m.group()));
                }
            }
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private String url;
    private String dataFile;
    private boolean verbose = Boolean.getBoolean("nevendo.backend.verbose");

    public BackendServer() {
        StartApi.register(this);
        PeopleApi.register(this);
        ProgrammeApi.register(this);
        CommunityApi.register(this);
        WebApi.register(this);
    }

    /** Adds a route: the path is relative to the server root, with {name} parameters. */
    public void on(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    // ---------------------------------------------------------------------------------------------- lifecycle

    /** Starts on the loopback address (port 0 = a free port) with the given data file. */
    public synchronized BackendServer start(int port, String dataFile) throws IOException {
        if (http != null) stop();
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store.load(dataFile, url);
        ThreadFactory base = Executors.defaultThreadFactory();
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = base.newThread(r);
            t.setDaemon(true);
            t.setName("nevendo-backend-" + t.getName());
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /** The root URL, without a trailing "/" (e.g. http://127.0.0.1:8080). */
    public String url() {
        return url;
    }

    public int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** Forgets everything the app posted and reloads the current data file. */
    public synchronized void reset() throws IOException {
        reset(null);
    }

    /**
     * Reloads from another data file (null = the current one). The caller is the app's side (the host starting
     * it), whose Firestore gets the chat profiles (ChatProfiles).
     */
    public synchronized void reset(String dataFile) throws IOException {
        if (dataFile != null) this.dataFile = dataFile;
        store.load(this.dataFile, url);
        ChatProfiles.attach(Thread.currentThread().getContextClassLoader());
    }

    /** The last one-time code issued for a login name (email or delegate id), or null. */
    public synchronized String lastOtp(String username) {
        return store.lastOtp(username);
    }

    /** Takes the push messages queued for devices since the last call (JSON texts: token, title, body, data). */
    public synchronized List<String> takePushes() {
        List<String> out = new ArrayList<>();
        for (JsonObject p : store.pushes) out.add(p.toString());
        store.pushes.clear();
        return out;
    }

    /** Signs a delegate in without the one-time code (for runs that start signed in); returns the token. */
    public synchronized String token(int eventId, String username) {
        JsonObject ev = store.events.get(eventId);
        JsonObject d = ev == null ? null : StartApi.findLogin(ev, username);
        if (d == null) throw new IllegalArgumentException("no delegate " + username + " in event " + eventId);
        return store.issueToken(eventId, Store.i(d, "delegate_id", 0));
    }

    /** The organiser sends a notification (to everyone when no delegate ids are given); it is also pushed. */
    public synchronized int notify(int eventId, String title, String body, Integer... delegateIds) {
        JsonObject ev = store.events.get(eventId);
        if (ev == null) throw new IllegalArgumentException("no event " + eventId);
        return Store.i(StartApi.notify(store, ev, title, body, java.util.Arrays.asList(delegateIds)), "notification_id", 0);
    }

    /** The whole current state of one event as JSON text (for tests that check what the app posted). */
    public synchronized String state(int eventId) {
        JsonObject ev = store.events.get(eventId);
        return ev == null ? null : ev.toString();
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String data = "stubs/backend/data/event.json";
        for (int k = 0; k < args.length; k++) {
            if (args[k].equals("--port") && k + 1 < args.length) port = Integer.parseInt(args[++k]);
            else if (args[k].equals("--data") && k + 1 < args.length) data = args[++k];
            else if (args[k].equals("-v")) System.setProperty("nevendo.backend.verbose", "true");
            else {
                System.err.println("usage: BackendServer [--port N] [--data FILE] [-v]");
                System.exit(2);
            }
        }
        BackendServer s = new BackendServer();
        s.verbose = Boolean.getBoolean("nevendo.backend.verbose");
        s.start(port, data);
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            // A URL built as root + "&type=..." (no "?") arrives as the path "/&type=..."
            if (raw.startsWith("/&")) {
                query = raw.substring(1) + (query == null ? "" : "&" + query);
                raw = "/api/index.php";
            }
            r.path = decode(raw.replaceAll("^/+", ""));
            parseQuery(query, r);
            readBody(ex, r);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
            if (r.token == null && r.p("token") != null) r.token = r.p("token");
            synchronized (this) {
                result = dispatch(r);
            }
        } catch (Fail f) {
            status = f.status;
            result = Store.obj("message", f.getMessage(), "status", false);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = Store.obj("message", "Server error: " + e, "status", false);
        }
        byte[] body;
        String type;
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            status = raw.status;
            body = raw.body;
            type = raw.type;
            raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        } else {
            body = Store.gson.toJson(result instanceof JsonElement ? (JsonElement) result : Store.gson.toJsonTree(result))
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        if (verbose) System.err.println("[backend] " + r.method + " /" + r.path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int k = 0; k < route.names.size(); k++) r.pathParams.put(route.names.get(k), m.group(k + 1));
            String first = route.names.isEmpty() ? "" : route.names.get(0);
            if (first.equalsIgnoreCase("id") || first.equalsIgnoreCase("eventId")) r.ev = store.event(r.pathParams.get(first));
            authorize(route.auth, r);
            return route.handler.handle(r);
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found: /" + r.path);
    }

    private void authorize(Auth auth, Req r) {
        if (auth == Auth.OPEN) {
            r.session = store.sessions.get(r.token == null ? "" : r.token);
            return;
        }
        String t = r.token == null ? "" : r.token;
        if (t.isEmpty()) {
            if (auth == Auth.ANON) return;
            throw new Fail(401, "Unauthenticated");
        }
        if (t.equals(Store.GUEST_TOKEN)) {
            r.session = new Store.Session(r.ev == null ? 0 : Store.eventId(r.ev), 0);
            if (auth == Auth.MEMBER) throw new Fail(403, "Please login to continue");
            return;
        }
        Store.Session s = store.sessions.get(t);
        if (s == null || (r.ev != null && s.eventId != Store.eventId(r.ev))) throw new Fail(401, "Invalid Token");
        r.session = s;
    }

    private static void parseQuery(String q, Req r) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            r.add(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        } else if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (ct.contains("json")) {
            try {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail(400, "Malformed JSON body");
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name"), filename = attr(head, "filename");
            Matcher ctm = Pattern.compile("(?im)^Content-Type:\\s*(.+)$").matcher(head);
            String type = ctm.find() ? ctm.group(1).trim() : null;
            if (name != null) {
                if (filename != null) {
                    r.files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Part(name, filename, type, data));
                } else {
                    r.add(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }
}
