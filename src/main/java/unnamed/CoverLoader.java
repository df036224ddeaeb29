package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Loads a cover's bytes for the media metadata; null when there is no cover or it can't be read.
// Built by SwitchingProvider2 id 8 over FormatHelpers kind 1 and the playback preferences (id 40).
public class CoverLoader {
    public final Object formatHelpers;
    public final PreferenceReader preferences;

    public CoverLoader(Object formatHelpers, PreferenceReader preferences) {
        this.formatHelpers = formatHelpers;
        this.preferences = preferences;
    }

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
