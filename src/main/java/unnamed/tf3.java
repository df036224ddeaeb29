package unnamed;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The log level dropdowns' choice (a level's shown name) as the logs screen's event: kind 8 sets the server's log
// level, kind 9 the level the list is filtered by.
public final class tf3 implements Function1<Object, Object> {
    private final Function1 onEvent;
    private final byte kind;

    public tf3(Function1 onEvent, byte kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        LogLevel level = LogLevel.valueOf(((String) name).toUpperCase(Locale.ROOT));
        onEvent.invoke(kind == 8 ? new ServerLogLevelChanged(level) : new LogsFilterChanged(level));
        return Unit.INSTANCE;
    }
}
