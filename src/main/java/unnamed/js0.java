package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class js0 implements he1 {
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        // A socket qualifies only when Conscrypt is available and Conscrypt recognises the socket.
        return ConscryptSocketAdapter2.isConscryptAvailable && Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final PlatformAdapter create(SSLSocket sslSocket) {
        // A new adapter is returned on every call.
        return new ConscryptSocketAdapter2();
    }
}
