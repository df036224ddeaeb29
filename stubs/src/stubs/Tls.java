// Stand-in for the media server's TLS (a server on https, as the app's OpenID sign-in wants it): its key and a
// self-signed certificate for 127.0.0.1, made once per run by the JDK's keytool. A client trusts certificate() as a
// device trusts an installed certificate (the start command's host does).
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Tls {
    private static final char[] PASSWORD = "stubpass".toCharArray();
    private static KeyStore keys;

    private Tls() {
    }

    private static synchronized KeyStore keys() throws IOException {
        if (keys == null) {
            Path file = Files.createTempDirectory("stubs-tls").resolve("keys.p12");
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "stubs", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "365", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", "stubpass", "-keypass", "stubpass")
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed: " + output);
                }
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(file)) {
                    store.load(in, PASSWORD);
                }
                keys = store;
            } catch (InterruptedException | GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return keys;
    }

    /** The stand-in's certificate (self-signed, for 127.0.0.1). */
    public static X509Certificate certificate() throws IOException {
        try {
            return (X509Certificate) keys().getCertificate("stubs");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    // TLS with the stand-in's key, from the first provider that offers it (under Robolectric, Conscrypt: the JDK's own
    // fails there to set up its curves).
    static HttpsConfigurator configurator() throws IOException {
        try {
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys(), PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return new HttpsConfigurator(context);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
