// Stand-in for the media server (the self-hosted audiobook and podcast server the app talks to).
// The live socket at /socket.io: Engine.IO v4 over HTTP long-polling (no websocket upgrade is offered,
// so clients stay on polling) carrying Socket.IO v5 packets, on the same port as the REST API.
package stubs;

import static stubs.MediaServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.MediaServer.HttpError;
import stubs.MediaServer.Reply;
import stubs.MediaServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the live socket as an Engine.IO v4 polling session with Socket.IO packets on top. A GET
 * without a sid opens a Client under a random sid, signed in when a token matches. Later GETs wait
 * on that client's queue for up to the ping interval and return the queued packets joined by the
 * record separator, or a lone ping. POST bodies are split into packets for onPacket, and emit
 * queues event packets for connected, signed-in clients. Engine.IO v4 servers close a session when
 * no pong answers their ping within pingTimeout. This one ignores incoming pongs and drops only
 * sessions idle past interval plus timeout plus 5 s.
 */
final class SocketIo {
    static final long PING_INTERVAL = 25000;
    static final long PING_TIMEOUT = 20000;
    private static final String SEP = "\u001e";

    private final Store store;
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private volatile boolean closed;

    private static final class Client {
        final String sid;
        final ArrayDeque<String> queue = new ArrayDeque<>();
        volatile String userId;
        volatile boolean connected;
        volatile long lastSeen = System.currentTimeMillis();
        boolean polling;

        Client(String sid) {
            this.sid = sid;
        }
    }

    SocketIo(Store store) {
        this.store = store;
    }

    void close() {
        closed = true;
        for (Client c : clients.values()) {
            synchronized (c) {
                c.queue.add("1");
                c.notifyAll();
            }
        }
    }

    /** Sends an event to every connected, signed-in client, or only to those of one user. */
    void emit(String event, JsonElement payload, String userId) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(Store.strip(payload == null ? com.google.gson.JsonNull.INSTANCE : payload.deepCopy()));
        for (Client c : clients.values()) {
            if (c.connected && c.userId != null && (userId == null || userId.equals(c.userId))) {
                send(c, "42" + packet);
            }
        }
    }

    private void send(Client c, String packet) {
        synchronized (c) {
            c.queue.add(packet);
            c.notifyAll();
        }
    }

    Reply handle(Req r) throws InterruptedException {
        clients.values().removeIf(c -> System.currentTimeMillis() - c.lastSeen > PING_INTERVAL + PING_TIMEOUT + 5000);
        if (!"4".equals(r.q("EIO"))) {
            return json(400, "{\"code\":5,\"message\":\"Unsupported protocol version\"}");
        }
        if (!"polling".equals(r.q("transport"))) {
            return json(400, "{\"code\":0,\"message\":\"Transport unknown\"}");
        }
        String sid = r.q("sid");
        if (sid == null) {
            if (!"GET".equals(r.method)) {
                return json(400, "{\"code\":2,\"message\":\"Bad handshake method\"}");
            }
            Client c = new Client(store.hex(10));
            c.userId = userFor(r.q("token"));
            clients.put(c.sid, c);
            String open = "0" + obj("sid", c.sid, "upgrades", new JsonArray(), "pingInterval", PING_INTERVAL,
                    "pingTimeout", PING_TIMEOUT, "maxPayload", 1000000);
            return text(open);
        }
        Client c = clients.get(sid);
        if (c == null) {
            return json(400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
        }
        c.lastSeen = System.currentTimeMillis();
        if ("POST".equals(r.method)) {
            for (String packet : new String(r.body, StandardCharsets.UTF_8).split(SEP)) {
                onPacket(c, packet);
            }
            return text("ok");
        }
        return text(poll(c));
    }

    private String poll(Client c) throws InterruptedException {
        synchronized (c) {
            if (c.polling) {
                clients.remove(c.sid);
                throw new HttpError(400, "Overlapping polls");
            }
            c.polling = true;
            try {
                long until = System.currentTimeMillis() + PING_INTERVAL;
                while (c.queue.isEmpty() && !closed && System.currentTimeMillis() < until) {
                    c.wait(Math.max(1, until - System.currentTimeMillis()));
                }
                if (c.queue.isEmpty()) {
                    c.queue.add(closed ? "1" : "2");
                }
                String out = String.join(SEP, c.queue);
                c.queue.clear();
                return out;
            } finally {
                c.polling = false;
                c.lastSeen = System.currentTimeMillis();
            }
        }
    }

    private void onPacket(Client c, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '1' -> clients.remove(c.sid);
            case '2' -> send(c, "3" + packet.substring(1));
            case '4' -> onMessage(c, packet.substring(1));
            default -> { }
        }
    }

    /** Socket.IO packets: 0 connect, 1 disconnect, 2 event; only the main namespace exists. */
    private void onMessage(Client c, String p) {
        if (p.isEmpty()) {
            return;
        }
        char type = p.charAt(0);
        String rest = p.substring(1);
        if (rest.startsWith("/") && !rest.startsWith("/,")) {
            String ns = rest.split(",", 2)[0];
            send(c, "44" + ns + ",{\"message\":\"Invalid namespace\"}");
            return;
        }
        rest = rest.startsWith("/,") ? rest.substring(2) : rest;
        if (type == '0') {
            c.connected = true;
            if (rest.startsWith("{")) {
                JsonObject auth = JsonParser.parseString(rest).getAsJsonObject();
                if (auth.has("token") && c.userId == null) {
                    c.userId = userFor(Store.str(auth, "token"));
                }
            }
            send(c, "40" + obj("sid", c.sid + "-io"));
        } else if (type == '1') {
            c.connected = false;
        } else if (type == '2') {
            int start = rest.indexOf('[');
            String ack = start > 0 ? rest.substring(0, start) : "";
            JsonArray args = JsonParser.parseString(rest.substring(Math.max(0, start))).getAsJsonArray();
            String event = args.get(0).getAsString();
            if ("auth".equals(event)) {
                String userId = args.size() > 1 && args.get(1).isJsonPrimitive() ? userFor(args.get(1).getAsString()) : null;
                c.userId = userId;
                if (userId == null) {
                    send(c, "42[\"auth_failed\"," + obj("message", "Invalid token") + "]");
                } else {
                    JsonObject init;
                    synchronized (store) {
                        JsonObject user = store.find("users", userId);
                        init = obj("userId", userId, "username", Store.str(user, "username"), "librariesScanning", new JsonArray());
                    }
                    send(c, "42[\"init\"," + init + "]");
                }
            }
            if (!ack.isEmpty()) {
                send(c, "43" + ack + "[]");
            }
        }
    }

    private String userFor(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        synchronized (store) {
            JsonObject user = store.userForToken(token);
            return user == null ? null : Store.str(user, "id");
        }
    }

    private static Reply text(String body) {
        return new Reply(200, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(int status, String body) {
        return new Reply(status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }
}
