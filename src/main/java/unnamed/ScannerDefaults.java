package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Defaults of a library's scanner settings.
public final class ScannerDefaults {
    // The metadata sources in the order the server's scanner prefers them by default, lowest first.
    // Each source is used by default (the form checks that at least one is).
    public static final List PRECEDENCE = Collections.unmodifiableList(Arrays.asList(
            new ScannerPrecedence("folderStructure", true), new ScannerPrecedence("audioMetatags", true),
            new ScannerPrecedence("nfoFile", true), new ScannerPrecedence("txtFiles", true),
            new ScannerPrecedence("opfFile", true), new ScannerPrecedence("absMetadata", true)));

    private ScannerDefaults() {
    }
}
