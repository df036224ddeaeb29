/*
 * Lets OkHttp's platform layer work with TLS sockets created by Conscrypt. It reports whether
 * Conscrypt can be used, recognises Conscrypt sockets, turns on session tickets and sets ALPN
 * protocol names on them, and reads back the negotiated application protocol. Availability is
 * computed once in the static initializer and cached for isSupported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class ConscryptSocketAdapter2 implements SocketAdapter {
    /**
     * The type here is OkHttp's own ConscryptSocketAdapter, not this class.
     */
    public static final ConscryptSocketAdapter instance = new ConscryptSocketAdapter();
    public static final boolean isConscryptAvailable;

    static {
        // Class.forName is called with initialize set to false, so it checks that the Conscrypt
        // version class is present without running its static initialisation.
        // Conscrypt.isAvailable() and ConscryptPlatform support are consulted only if that load
        // succeeds. A missing class or a failed link leaves the flag false instead of aborting
        // class loading.
        boolean z = true;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptPlatform.class.getClassLoader());
            if (!Conscrypt.isAvailable() || !ConscryptPlatform.Companion.isSupported()) {
                z = false;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
            z = false;
        }
        isConscryptAvailable = z;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Returns null for sockets that are not Conscrypt's instead of querying Conscrypt about
        // them.
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final boolean isSupported() {
        return isConscryptAvailable;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        // Sockets that are not Conscrypt's are left unchanged, and hostname is not used.
        // alpnProtocolNames turns the protocol list into name strings, which are copied into an
        // array for Conscrypt.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Platform.Companion protocolSettings = Platform.Companion;
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolSettings.alpnProtocolNames(protocols).toArray(new String[0]));
        }
    }

    @Override
    public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        // Both factory-based methods defer to the SocketAdapter interface's default
        // implementations.
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }

    @Override
    public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }
}
