package unnamed;

import kotlin.jvm.functions.Function1;

// The log entries' filter (t): the log lines among them.
public final class me implements Function1<Object, Object> {
    public static final me t = new me();

    private me() {
    }

    @Override
    public Object invoke(Object entry) {
        return entry instanceof LogLine;
    }
}
