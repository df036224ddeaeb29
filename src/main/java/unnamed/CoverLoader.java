package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Loads a cover's bytes for the media metadata; null when there is no cover or it can't be read.
public class CoverLoader {
    public byte[] loadBytes(String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
