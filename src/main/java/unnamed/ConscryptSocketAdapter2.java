package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter2 implements SocketAdapter {
    public static final ConscryptSocketAdapter instance = new ConscryptSocketAdapter();
    public static final boolean isConscryptAvailable;

    static {
        // Probed once at class load. Class.forName with initialize=false checks presence without
        // running static initializers. A missing class yields false instead of a crash.
        boolean z = true;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptAvailability.class.getClassLoader());
            if (!Conscrypt.isAvailable() || !ConscryptAvailability.isSupported()) {
                z = false;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
            z = false;
        }
        isConscryptAvailable = z;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Sockets from other providers report null.
        if (isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isConscrypt(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final boolean isAvailable() {
        return isConscryptAvailable;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ProtocolSettings protocolSettings = ProtocolDefaults.current;
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) ProtocolLists.copyOf(protocols).toArray(new String[0]));
        }
    }
}
