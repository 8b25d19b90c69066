/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the HTTP server itself.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the union's backend server (the real one can't be had): a small HTTP server on
 * 127.0.0.1 that answers by path, whatever host the URL names (the app keeps its own URLs and
 * reaches it through an HTTP proxy setting).
 *
 * <p>It keeps records of each kind (members, letters, help requests, posts...) in memory as Gson
 * {@link JsonObject}s and answers in the app's {@code ResultEntity} shape: {@code result} "ok"
 * with {@code response}, or "fail" with {@code response.errdesc}. What each path does is one row
 * of {@link Routes} (path -> kind and action); account paths are in {@link Accounts}. Every
 * {@code /manage/} path needs the {@code Authorization: username:password} header of a known
 * member. Pictures sent Base64-encoded are decoded and served again under {@code /tuc/uploadfile/}.
 * Each request line and each text message (verification codes) is printed to the log.
 */
public class BackendServer {

    /** One action of the table: gets the request, returns the {@code response} element. */
    public interface Action {
        JsonElement run(Req r);
    }

    /** Thrown by an action to answer "fail" with this errdesc. */
    public static class Fail extends RuntimeException {
        public Fail(String errdesc) {
            super(errdesc);
        }
    }

    /** A request as the actions see it: its JSON body, the member it is made by (or null). */
    public static class Req {
        public final BackendServer server;
        public final String path;
        public final JsonObject body;
        public final JsonObject me;
        public final Headers headers;

        Req(BackendServer server, String path, JsonObject body, JsonObject me, Headers headers) {
            this.server = server;
            this.path = path;
            this.body = body;
            this.me = me;
            this.headers = headers;
        }

        /** The body field as text, "" when absent or null. */
        public String str(String name) {
            return BackendServer.str(body, name);
        }

        /** A filter's value: "" when absent, and a number 0 (an int the app left unset) too. */
        public String filterValue(String name) {
            JsonElement e = body.get(name);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == 0) {
                return "";
            }
            return str(name);
        }

        public int num(String name, int dflt) {
            try {
                String s = str(name);
                return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The member making the request; fails when there is none. */
        public JsonObject member() {
            if (me == null) {
                throw new Fail("请先登录");
            }
            return me;
        }
    }

    static final Gson GSON = new Gson();
    private static final String UPLOAD = "/uploadfile/";

    private final HttpServer http;
    private final Map<String, Action> routes = new LinkedHashMap<>();
    private final java.util.Set<String> rawRoutes = new java.util.HashSet<>();
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private int nextId = 1;
    private int nextFile = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "backend");
            t.setDaemon(true);
            return t;
        }));
        Accounts.install(this);
        Routes.install(this);
        ServiceTabRoutes.install(this);
        HelpRoutes.install(this);
        PawnRoutes.install(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            s.print("backend listening on 127.0.0.1:" + s.getPort());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Port from args[0] (default 8080); runs until killed. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.echo = true;
        for (String line : s.log()) {
            System.out.println(line);
        }
    }

    private volatile boolean echo;

    /** What the server printed so far: request lines, text messages. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void print(String line) {
        log.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    /** Adds a row to the table: the path after {@code /tuc}, e.g. {@code /client/app/view/x/list}. */
    public void route(String path, Action action) {
        routes.put(path, action);
    }

    /**
     * A row whose answer is sent as it is, not wrapped in a ResultEntity: JSON, or an HTML page
     * when the action returns a string; a failure is a 404.
     */
    public void routeRaw(String path, Action action) {
        routes.put(path, action);
        rawRoutes.add(path);
    }

    public int routeCount() {
        return routes.size();
    }

    // ---- records ------------------------------------------------------------------------------

    /** Copies of the records of a kind, oldest first. */
    public synchronized JsonArray records(String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list(kind)) {
            a.add(o.deepCopy());
        }
        return a;
    }

    /**
     * Puts a record in (a test or a seed file uses it too): gives it an {@code id} and an
     * {@code addtime} when it has none, stores the pictures it carries Base64-encoded, and returns
     * the stored record.
     */
    public synchronized JsonObject add(String kind, JsonObject record) {
        JsonObject o = record.deepCopy();
        if (str(o, "id").isEmpty()) {
            o.addProperty("id", nextId++);
        }
        if (str(o, "addtime").isEmpty()) {
            o.addProperty("addtime", now());
        }
        storePictures(kind, o);
        list(kind).add(o);
        return o;
    }

    /** The live list of a kind (callers hold the server's lock). */
    synchronized List<JsonObject> list(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The first record of the kind whose field has this value, or null. */
    synchronized JsonObject find(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (!value.isEmpty() && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    synchronized void remove(String kind, JsonObject o) {
        list(kind).remove(o);
    }

    static String str(JsonObject o, String name) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- pictures -----------------------------------------------------------------------------

    /**
     * The app sends pictures as Base64 text (several joined by "|") in a record's fields; each
     * such part is decoded, kept as a file and replaced by its name under /tuc/uploadfile/.
     */
    synchronized void storePictures(String kind, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString() || v.getAsString().length() < 64) {
                continue;
            }
            String[] parts = v.getAsString().split("\\|");
            boolean changed = false;
            for (int i = 0; i < parts.length; i++) {
                byte[] img = picture(parts[i]);
                if (img != null) {
                    String name = kind + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                            + String.format("%06d", nextFile++) + (img[0] == (byte) 0x89 ? ".png" : ".jpg");
                    files.put(name, img);
                    parts[i] = name;
                    changed = true;
                }
            }
            if (changed) {
                e.setValue(new com.google.gson.JsonPrimitive(String.join("|", parts)));
            }
        }
    }

    /** The bytes of a Base64-encoded JPEG or PNG, or null when the text is something else. */
    private static byte[] picture(String text) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(text.trim());
            boolean jpeg = b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8;
            boolean png = b.length > 8 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
            return jpeg || png ? b : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A stored picture by its name (as the records hold it), or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- members ------------------------------------------------------------------------------

    /** The member the {@code Authorization: username:password} header names, or null. */
    synchronized JsonObject authorize(Headers h) {
        String a = h.getFirst("Authorization");
        if (a == null || a.indexOf(':') < 0) {
            return null;
        }
        String user = a.substring(0, a.indexOf(':'));
        String pass = a.substring(a.indexOf(':') + 1);
        for (JsonObject m : list(Accounts.MEMBER)) {
            if (user.equals(str(m, "username")) && !pass.isEmpty() && pass.equals(str(m, "password"))) {
                return m;
            }
        }
        return null;
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        print(ex.getRequestMethod() + " " + ex.getRequestURI());
        byte[] raw = readAll(ex.getRequestBody());
        if (path.startsWith("/tuc/")) {
            path = path.substring(4);
        }
        try {
            if (path.startsWith(UPLOAD)) {
                byte[] img = file(path.substring(UPLOAD.length()));
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img,
                        path.endsWith(".png") ? "image/png" : "image/jpeg");
                return;
            }
            Action action = routes.get(path);
            String route = path;
            if (action == null && path.lastIndexOf('/') > 0) {
                // A prefix row ("/client/code/") takes the rest of the path as its argument.
                route = path.substring(0, path.lastIndexOf('/') + 1);
                action = routes.get(route);
            }
            if (action == null) {
                send(ex, 404, answer("fail", null, "no such path: " + path), "application/json;charset=UTF-8");
                return;
            }
            byte[] out;
            int status = 200;
            String type = "application/json;charset=UTF-8";
            synchronized (this) {
                JsonObject body = new JsonObject();
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
                body.addProperty("_arg", path.substring(route.length()));
                // Query parameters (a GET's only values) go into the body too.
                for (String pair : ex.getRequestURI().getRawQuery() == null ? new String[0]
                        : ex.getRequestURI().getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (!body.has(kv[0])) {
                        body.addProperty(kv[0], java.net.URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
                    }
                }
                JsonObject me = authorize(ex.getRequestHeaders());
                Req r = new Req(this, path, body, me, ex.getRequestHeaders());
                boolean plain = rawRoutes.contains(route);
                try {
                    if (path.contains("/manage/") && me == null) {
                        throw new Fail("用户未登录或登录已失效，请重新登录");
                    }
                    JsonElement resp = action.run(r);
                    if (plain && resp.isJsonPrimitive()) {
                        type = "text/html;charset=UTF-8";
                    }
                    out = !plain ? answer("ok", resp, null) : (resp.isJsonPrimitive() ? resp.getAsString()
                            : resp.toString()).getBytes(StandardCharsets.UTF_8);
                } catch (Fail f) {
                    print("fail " + path + ": " + f.getMessage());
                    out = answer("fail", null, f.getMessage());
                    status = plain ? 404 : 200;
                }
            }
            send(ex, status, out, type);
        } catch (RuntimeException e) {
            print("error " + path + ": " + e);
            send(ex, 500, answer("fail", null, String.valueOf(e)), "application/json;charset=UTF-8");
        }
    }

    private static byte[] answer(String result, JsonElement response, String errdesc) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        if (errdesc != null) {
            JsonObject e = new JsonObject();
            e.addProperty("errdesc", errdesc);
            o.add("response", e);
            o.addProperty("errdesc", errdesc);
        } else {
            o.add("response", response == null ? new JsonObject() : response);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
