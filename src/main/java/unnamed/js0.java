/*
 * Socket adapter factory that matches a socket only while Conscrypt is available and the socket is
 * a Conscrypt socket, creating a new adapter for each match.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class js0 implements DeferredSocketAdapter.Factory {
    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return ConscryptSocketAdapter2.isConscryptAvailable && Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter2();
    }
}
