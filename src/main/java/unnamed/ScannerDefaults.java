package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Defaults of a library's scanner settings.
public final class ScannerDefaults {
    // The metadata sources in the order the server's scanner prefers them by default, lowest first.
    public static final List PRECEDENCE = Collections.unmodifiableList(Arrays.asList(
            "folderStructure", "audioMetatags", "nfoFile", "txtFiles", "opfFile", "absMetadata"));

    private ScannerDefaults() {
    }
}
