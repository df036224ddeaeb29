/*
 * Keeps one Socket.IO connection, opened when the first subscriber arrives, plus a registry of
 * event listeners that is kept apart from any one socket. subscribe records an id with the
 * ConnectionController and runs its connect action when the set was empty. connectSocket and
 * disconnectSocket hold lock while reading or replacing socket, and listeners added through on are
 * stored in the registry and attached to the current socket if there is one. The constructor
 * launches SocketManagerCoroutine through to.a0 with the given scope.
 */
package unnamed;

import android.util.Log;

import java.net.URISyntaxException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class SocketManager {
    public final ConnectionController connectionController;
    public final ListenerRegistry listenerRegistry;
    public final Object lock;
    public final SettingsSource prefs;
    public Socket socket;
    public final SocketState socketFactory;
    public String url;

    public SocketManager(SettingsSource audiobookSyncClient, CoroutineScope coroutineScope, SocketState socketFactory) {
        this.prefs = audiobookSyncClient;
        this.socketFactory = socketFactory;
        this.lock = new Object();
        this.listenerRegistry = new ListenerRegistry((byte) 3);
        va r1 = new va(0, this, SocketManager.class, "connectSocket", "connectSocket()V", 0, (byte) 10);
        va r2 = new va(0, this, SocketManager.class, "disconnectSocket", "disconnectSocket()V", 0, (byte) 11);
        this.connectionController = new ConnectionController(r1, r2);
        to.a0(coroutineScope, null, new SocketManagerCoroutine(this, null, (byte) 27), 3);
    }

    public final ConnectionSubscription subscribe() {
        ConnectionController controller = this.connectionController;
        th5 subscriberId = new th5();
        boolean empty;
        synchronized (controller) {
            // Ids are taken and the set is checked under the controller's monitor, so concurrent
            // subscribers never share an id and only one of them sees the empty set; the connect
            // action then runs outside that monitor.
            subscriberId.k = controller.nextId++;
            empty = ((LinkedHashSet) controller.subscribers).isEmpty();
            ((LinkedHashSet) controller.subscribers).add(subscriberId.k);
        }
        // The first subscriber opens the connection.
        if (empty) {
            ((va) controller.connectAction).a();
        }
        SubscriptionRelease release = new SubscriptionRelease(controller, subscriberId, (byte) 1);
        return new ConnectionSubscription(release);
    }

    public final void connectSocket() {
        // objectRef is shared with the connect listener below, which receives it together with
        // this manager.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        synchronized (this.lock) {
            Socket socket = this.socket;
            if (socket != null) {
                // An existing socket is only reconnected when it has dropped.
                if (!socket.connected()) {
                    socket.connect();
                }
                return;
            }
            SettingsSource prefs = this.prefs;
            PrefsValueLoader addressLoader = new PrefsValueLoader(prefs, null, (byte) 1);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            String serverAddress = (String) eb0.L(context, addressLoader);
            SettingsSource prefs1 = this.prefs;
            String serverUserToken = (String) eb0.L(context, new PrefsValueLoader(prefs1, null, (byte) 0));
            // With either setting empty, or with an unparsable address below, socket stays null,
            // so a later call starts again from scratch.
            if (serverAddress.length() == 0 || serverUserToken.length() == 0) {
                return;
            }
            ServerUri defaultUri = ServerUri.DEFAULT;
            ServerUri serverUri = UriUtils.parseUrl(serverAddress);
            if (serverUri == null) {
                return;
            }
            IO.Options options = new IO.Options();
            // Reconnection is on with a 15000 ms timeout; the token travels as the query string
            // "token=" followed by its value.
            options.forceNew = true;
            options.reconnection = true;
            options.timeout = 15000;
            options.forceNew = true;
            options.query = "token=".concat(serverUserToken);
            options.path = PathUtils.appendPath(serverUri.path, "/socket.io");
            Socket created;
            try {
                // A malformed URL throws URISyntaxException, which is logged and leaves socket
                // unset.
                created = IO.socket(serverUri.url, options);
            } catch (URISyntaxException e) {
                Log.d("SocketManager", "Connection creation error " + e.getMessage());
                return;
            }
            objectRef.element = created;
            // socket is assigned, the listeners are added and connect is called all under lock, so
            // disconnectSocket cannot take a half-prepared socket.
            this.socket = created;
            this.listenerRegistry.attach(created);
            ((Socket) objectRef.element).on("connect", new SocketManagerListener(objectRef, this, (byte) 17));
            ((Socket) objectRef.element).on("disconnect", new SocketEventListener((byte) 18));
            ((Socket) objectRef.element).on("connect_error", new SocketEventListener((byte) 19));
            // The connect is started under the lock, on the socket created above.
            ((Socket) objectRef.element).connect();
        }
    }

    public final void disconnectSocket() {
        Socket socket;
        synchronized (this.lock) {
            // socket is cleared under lock, but detaching and disconnecting happen after the lock
            // is released, so connectSocket may build a new socket in the meantime.
            socket = this.socket;
            if (socket == null) {
                return;
            }
            this.socket = null;
        }
        ListenerRegistry registry = this.listenerRegistry;
        synchronized (registry) {
            // Listeners are detached only from the socket they were attached to.
            if ((Socket) registry.socket == socket) {
                registry.socket = null;
                // LinkedHashMap values iterate in insertion order, so listeners come off in the
                // order they were added.
                Collection collection = ((LinkedHashMap) registry.listeners).values();
                for (ListenerEntry entry : (Collection<ListenerEntry>) collection) {
                    socket.off(entry.event, entry.listener);
                }
            }
        }
        // Called outside both locks.
        socket.disconnect();
    }

    public final ConnectionSubscription on(SocketEvent event, Emitter.Listener listener) {
        ListenerRegistry registry = this.listenerRegistry;
        String name = event.getName();
        ListenerHandle handle;
        synchronized (registry) {
            // Ids start at registry.nextId and grow by one per call; each is the map key and is
            // kept by the ListenerHandle.
            long nextId = registry.nextId;
            registry.nextId = 1L + nextId;
            ((LinkedHashMap) registry.listeners).put(nextId, new ListenerEntry(name, listener));
            Socket socket = (Socket) registry.socket;
            if (socket != null) {
                // With no current socket the listener is only stored in the map.
                socket.on(name, listener);
            }
            handle = new ListenerHandle(registry, nextId);
        }
        return new ConnectionSubscription(handle);
    }
}
