/*
 * Stand-in backend for the app: the real backend (https://backend.example/api/) cannot be had, so
 * this small server on OkHttp's MockWebServer serves the endpoints the app calls, from the data files
 * in stubs/server/data, keeping its state (users, carts, orders ...) in memory, and the app's three
 * WebSockets (chat, live order updates, messenger login). It listens on 127.0.0.1 only. This file:
 * start/stop, the router (every request and socket frame is handled under one lock, the store), the
 * request and reply wrappers and the JSON envelopes the app expects ({success, error_message}, 403
 * with a JSON body for a bad token).
 *
 * Run: java -cp <classes>:gson.jar:okhttp.jar:okio.jar:mockwebserver.jar:junit.jar stubs.server.StubServer [port]
 *      (0 or nothing = any free port)
 * In-process: StubServer s = new StubServer().start(0); s.baseUrl(); ... s.stop();
 * The app is pointed at it with -Dbackend.url=<baseUrl> (and -Dbackend.log.url, -Dbackend.sbp.url=<rootUrl>).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import okhttp3.HttpUrl;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class StubServer {

    /** One endpoint: takes the request, gives the reply. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** MockWebServer's own log of every request, kept quiet (held here: the logging keeps loggers weakly). */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    /** The order and messenger-login sockets (tests press the messenger's confirm through it). */
    final SocketHandlers sockets;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final List<Runnable> ticks = new ArrayList<>();
    private MockWebServer http;
    private ScheduledExecutorService clock;

    public StubServer() {
        this(null);
    }

    /** dataDir null: stubs/server/data found from the working directory, else from the class path. */
    public StubServer(Path dataDir) {
        store = new Store(dataDir);
        new InfoHandlers(store).register(this);
        new GeoHandlers(store).register(this);
        new CatalogHandlers(store).register(this);
        new CartHandlers(store).register(this);
        new UserHandlers(store).register(this);
        OrderHandlers orders = new OrderHandlers(store);
        orders.register(this);
        new ChatHandlers(store).register(this);
        sockets = new SocketHandlers(store, orders);
        sockets.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port); returns this. */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        QUIET.setLevel(Level.WARNING);
        http = new MockWebServer();
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                http.takeRequest(0, TimeUnit.MILLISECONDS); // MockWebServer keeps each request; this server has no use for them
                return StubServer.this.dispatch(request);
            }
        });
        http.start(InetAddress.getLoopbackAddress(), port);
        // The server's own clock: what moves on with time (order statuses) is looked at twice a second.
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleWithFixedDelay(this::tick, 500, 500, TimeUnit.MILLISECONDS);
        store.setHost("http://127.0.0.1:" + http.getPort());
        return this;
    }

    /** The base URL the app's Retrofit services take, ending in "/api/". */
    public String baseUrl() {
        return rootUrl() + "api/";
    }

    /** The server root (the mobile-log base, the pictures and the payment pages hang from it). */
    public String rootUrl() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    public int port() {
        return http.getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            clock.shutdownNow();
            try {
                http.shutdown();
            } catch (IOException e) {
                e.printStackTrace();
            }
            http = null;
        }
    }

    public Store store() {
        return store;
    }

    /** The login code last sent to this phone (as the app sends it), or null; for tests. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer().start(port);
        System.out.println("Stand-in backend at " + server.baseUrl());
        System.out.println("  run the app with -Dbackend.url=" + server.baseUrl()
                + " -Dbackend.log.url=" + server.rootUrl() + " -Dbackend.sbp.url=" + server.rootUrl());
        System.out.println("  login codes, pushes and mobile logs go to stdout and " + server.store.logDir());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    /** path is relative to /api/ (e.g. "cart/product"), or starts with "/" for paths off the root. */
    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** Endpoints ("METHOD path") that fail as a broken backend does, with HTTP 500; set by tests. */
    private final java.util.Set<String> broken = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** For tests: the endpoint answers HTTP 500 until repair() (e.g. to see the app's mobile-log report). */
    public void breakRoute(String method, String path) {
        broken.add(method + " " + path);
    }

    public void repair(String method, String path) {
        broken.remove(method + " " + path);
    }

    /** Runs r twice a second, under the lock, while the server runs. */
    void every(Runnable r) {
        ticks.add(r);
    }

    private void tick() {
        synchronized (store) {
            for (Runnable r : ticks) {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Every path that starts with prefix (e.g. "menu/product/"); the rest is Req.tail(). */
    void routePrefix(String method, String prefix, Handler h) {
        prefixRoutes.put(method + " " + prefix, h);
    }

    /** One request at a time (MockWebServer serves each connection on its own thread), so the state needs no other lock. */
    private MockResponse dispatch(RecordedRequest rr) {
        synchronized (store) {
            Reply reply = reply(rr);
            if (reply.socket != null) return new MockResponse().withWebSocketUpgrade(reply.socket);
            MockResponse res = new MockResponse().setResponseCode(reply.status)
                    .setHeader("Date", httpDate(new Date()))
                    .setHeader("Content-Type", reply.contentType);
            if (reply.location != null) res.setHeader("Location", reply.location);
            return res.setBody(new Buffer().write(reply.body));
        }
    }

    private Reply reply(RecordedRequest rr) {
        Reply reply;
        try {
            Req req = new Req(rr, store);
            Handler h = routes.get(req.method + " " + req.path);
            if (broken.contains(req.method + " " + req.path)) {
                h = r -> Reply.json(500, fail("Ошибка сервера"));
            }
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    String key = req.method + " " + req.path;
                    if (key.startsWith(e.getKey())) {
                        req.tail = key.substring(e.getKey().length());
                        h = e.getValue();
                        break;
                    }
                }
            }
            reply = h == null ? Reply.json(404, fail("Нет такого метода: " + req.method + " " + req.path)) : h.handle(req);
        } catch (BadRequest e) {
            reply = Reply.json(400, fail(e.getMessage()));
        } catch (NullPointerException | ClassCastException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException e) {
            // a field missing from the body or of another type
            e.printStackTrace();
            reply = Reply.json(400, fail("Неверный запрос: " + e));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, fail("Ошибка сервера: " + e));
        }
        return reply;
    }

    private static String httpDate(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(d);
    }

    // ---------------------------------------------------------------- envelopes and JSON

    /** {success: true} */
    static JsonObject ok() {
        return obj("success", true, "error_message", null);
    }

    /** {success: false, error_message} */
    static JsonObject fail(String message) {
        return obj("success", false, "error_message", message);
    }

    /** A 403 with a JSON body: the app drops the user and the token. */
    static Reply forbidden() {
        return Reply.json(403, fail("Требуется авторизация"));
    }

    /** Builds a JSON object from name, value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Date) return new JsonPrimitive(Store.fmt((Date) v));
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object o : (Iterable<?>) v) a.add(tree(o));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A request the server can't read (missing field, broken JSON): 400. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    // ---------------------------------------------------------------- request

    /** The request: method, path under /api/, query, headers, body, and who is calling. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String uuid;
        final String token;
        final String contentType;
        String tail;
        private final Store store;
        private JsonElement json;

        Req(RecordedRequest ex, Store store) {
            this.store = store;
            method = ex.getMethod().toUpperCase(Locale.ROOT);
            HttpUrl url = ex.getRequestUrl();
            String raw = url.encodedPath();
            path = raw.startsWith("/api/") ? decode(raw.substring(5)) : decode(raw);
            String q = url.encodedQuery();
            if (q != null) {
                for (String part : q.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    if (eq < 0) query.put(decode(part), "");
                    else query.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
                }
            }
            body = ex.getBody().readByteArray();
            uuid = ex.getHeader("uuid");
            String auth = ex.getHeader("Authorization");
            token = auth == null || auth.isEmpty() ? null : auth;
            contentType = ex.getHeader("Content-Type");
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The signed-in user, or null (no token, or a token this server did not give). */
        Store.User user() {
            return store.userByToken(token);
        }

        /** The cart key: the user's once logged in, else the device's (uuid header). */
        String cartKey() {
            Store.User u = user();
            if (u != null) return "user:" + u.id;
            return "device:" + (uuid == null ? "none" : uuid);
        }

        /** Who is asking, for search history and chats: the user, else the device. */
        String callerKey() {
            return cartKey();
        }

        String q(String name) {
            return query.get(name);
        }

        Integer qInt(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new BadRequest("Параметр " + name + " должен быть числом");
            }
        }

        Double qDouble(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new BadRequest("Параметр " + name + " должен быть числом");
            }
        }

        boolean qBool(String name) {
            String v = query.get(name);
            return v != null && (v.equals("true") || v.equals("1"));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body (JsonNull when empty). */
        JsonElement json() {
            if (json == null) {
                String t = text().trim();
                try {
                    json = t.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(t);
                } catch (RuntimeException e) {
                    throw new BadRequest("Тело запроса не JSON");
                }
            }
            return json;
        }

        JsonObject body() {
            JsonElement j = json();
            if (!j.isJsonObject()) throw new BadRequest("Ожидался JSON-объект");
            return j.getAsJsonObject();
        }

        /** The parts of a multipart/form-data body, by name (filename kept under name + ".filename"). */
        Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            if (contentType == null || !contentType.contains("boundary=")) return parts;
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> marks = new ArrayList<>();
            for (int i = 0; i + delim.length <= body.length; i++) {
                if (matches(body, i, delim)) marks.add(i);
            }
            for (int m = 0; m + 1 < marks.size(); m++) {
                int start = marks.get(m) + delim.length + 2;
                int end = marks.get(m + 1) - 2;
                if (start >= end) continue;
                int headerEnd = -1;
                for (int i = start; i + 3 < end; i++) {
                    if (body[i] == '\r' && body[i + 1] == '\n' && body[i + 2] == '\r' && body[i + 3] == '\n') {
                        headerEnd = i;
                        break;
                    }
                }
                if (headerEnd < 0) continue;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = attr(headers, "name");
                if (name == null) continue;
                byte[] content = new byte[end - headerEnd - 4];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                parts.put(name, content);
                String filename = attr(headers, "filename");
                if (filename != null) parts.put(name + ".filename", filename.getBytes(StandardCharsets.UTF_8));
            }
            return parts;
        }

        private static boolean matches(byte[] data, int at, byte[] what) {
            for (int i = 0; i < what.length; i++) if (data[at + i] != what[i]) return false;
            return true;
        }

        private static String attr(String headers, String name) {
            String key = " " + name + "=\"";
            int i = headers.indexOf(key);
            if (i < 0) key = ";" + name + "=\"";
            i = headers.indexOf(key);
            if (i < 0) return null;
            int s = i + key.length();
            int e = headers.indexOf('"', s);
            return e < 0 ? null : headers.substring(s, e);
        }
    }

    // ---------------------------------------------------------------- reply

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        String location;
        /** Set for a WebSocket: the connection is upgraded and handed to this listener. */
        WebSocketListener socket;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return json(200, body);
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply png(byte[] png) {
            return new Reply(200, "image/png", png);
        }

        /** Upgrades the request to a WebSocket served by listener (whose callbacks lock the store themselves). */
        static Reply socket(WebSocketListener listener) {
            Reply r = new Reply(101, "text/plain; charset=utf-8", new byte[0]);
            r.socket = listener;
            return r;
        }

        static Reply redirect(String url) {
            Reply r = new Reply(302, "text/plain; charset=utf-8", new byte[0]);
            r.location = url;
            return r;
        }
    }
}
