package unnamed;

import android.os.Trace;

/** Named sections of the system trace. */
public final class TraceSections {
    private TraceSections() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
