// Stand-in for the media server (the self-hosted audiobook and podcast server the app talks to).
// HTTP plumbing: binds 127.0.0.1 only, checks tokens, dispatches to Routes, streams bytes.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Start with {@code MediaServer.start(0)} in-process, or run main with an optional port. */
public final class MediaServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Who may call a route: anyone, any signed-in user, or an admin (admin or root). */
    enum Need { PUBLIC, USER, ADMIN }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern pattern, Need need, Handler handler) {
    }

    /** An error answer: status code and a plain text message. */
    static final class HttpError extends RuntimeException {
        final int code;

        private static final long serialVersionUID = 1L;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A raw answer (bytes, type, status, extra headers). Other handler results are sent as JSON. */
    static final class Reply {
        int status = 200;
        String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        String[] params;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] body;
        JsonObject user;
        String token;
        // the address it was sent to (scheme, host and port)
        String base;

        String param(int i) {
            return params[i];
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int fallback) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonElement json() {
            if (body == null || body.length == 0) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new HttpError(400, "Invalid JSON body");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            reject(!e.isJsonObject(), 400, "Expected a JSON object");
            return e.getAsJsonObject();
        }

        boolean isAdmin() {
            String type = Store.str(user, "type");
            return "admin".equals(type) || "root".equals(type);
        }

        /** Fails with 403 unless the user holds the named permission (admins hold all). */
        void require(String permission) {
            reject(!isAdmin() && !Store.bool(user.getAsJsonObject("permissions"), permission), 403, "Forbidden: needs " + permission + " permission");
        }
    }

    final Store store;
    final SocketIo socket;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    private MediaServer(int port) throws IOException {
        store = new Store();
        socket = new SocketIo(store);
        store.socket = socket;
        Routes.register(this, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "media-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        https.setHttpsConfigurator(Tls.configurator());
        https.setExecutor(pool);
        https.createContext("/", this::serve);
        https.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static MediaServer start(int port) throws IOException {
        return new MediaServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The same server on https (a free port), with the certificate of Tls.certificate(). */
    public String secureUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    public void stop() {
        socket.close();
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        MediaServer server = start(port);
        System.out.println("listening on " + server.url() + " and " + server.secureUrl());
        System.out.println("users: root/rootpass (root), admin/admin (admin), lena/lena (user, limited)");
    }

    void add(String method, String regex, Need need, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), need, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.query.put(decode(k), decode(v));
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        r.base = (ex instanceof HttpsExchange ? "https://" : "http://") + r.headers.get("host");
        r.body = ex.getRequestBody().readAllBytes();
        Reply reply;
        try {
            if (r.path.startsWith("/socket.io")) {
                reply = socket.handle(r);
            } else if (r.path.equals("/.well-known/openid-configuration")) {
                // outside the store's lock: the server's discovery (Routes.openIdConfig) fetches it while it holds the lock
                reply = Routes.openIdDiscovery(r);
            } else {
                reply = dispatch(r);
            }
        } catch (HttpError e) {
            reply = new Reply(e.code, "text/plain; charset=utf-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            send(ex, reply, r.method);
        } catch (IOException gone) {
            // the client hung up before the answer was written (a player's dropped load, a poll left at sign-out)
            ex.close();
        }
    }

    private Reply dispatch(Req r) throws Exception {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathMatched = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            r.params = new String[m.groupCount()];
            for (int i = 0; i < r.params.length; i++) {
                r.params[i] = m.group(i + 1) == null ? null : decode(m.group(i + 1));
            }
            synchronized (store) {
                if (route.need != Need.PUBLIC) {
                    authenticate(r);
                    reject(route.need == Need.ADMIN && !r.isAdmin(), 403, "Forbidden: admin only");
                }
                store.log(r.method + " " + path + (r.user == null ? "" : " by " + Store.str(r.user, "username")));
                Object result = route.handler.handle(r);
                if (result instanceof Reply reply) {
                    return reply;
                }
                String text = result == null ? "OK" : result instanceof String s ? s : GSON.toJson(result);
                String type = result == null || result instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8";
                return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new HttpError(pathMatched ? 405 : 404, pathMatched ? "Method not allowed" : "Not found");
    }

    /** Accepts "Authorization: Bearer X" or "?token=X"; the token may be an access token or an API key. */
    private void authenticate(Req r) {
        String auth = r.headers.get("authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : r.q("token");
        JsonObject user = token == null ? null : store.userForToken(token);
        reject(user == null, 401, "Unauthorized");
        reject(!Store.bool(user, "isActive") || Store.bool(user, "isLocked"), 401, "Unauthorized: account is inactive");
        r.user = user;
        r.token = token;
        user.addProperty("lastSeen", System.currentTimeMillis());
    }

    private static void send(HttpExchange ex, Reply reply, String method) throws IOException {
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        boolean noBody = "HEAD".equals(method) || reply.status == 204 || reply.status == 304;
        ex.sendResponseHeaders(reply.status, noBody ? -1 : body.length == 0 ? -1 : body.length);
        if (!noBody && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Fails the request with the code and message when the condition holds. */
    static void reject(boolean condition, int code, String message) {
        if (condition) {
            throw new HttpError(code, message);
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return a;
    }
}
