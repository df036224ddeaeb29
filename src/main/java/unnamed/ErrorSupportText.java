package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The library form's cron field's supporting text while the schedule has errors: the server's refusal of the
// expression, else the errors' messages.
public final class ErrorSupportText implements Function2<Object, Object, Object> {
    public final LibraryEditState state;
    public final String messages;
    public final List errors;
    public final byte kind;

    public ErrorSupportText(LibraryEditState state, String messages, List errors, byte kind) {
        this.state = state;
        this.messages = messages;
        this.errors = errors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (errors != null) {
            String text = state.settings instanceof ScheduleRefused ? ((ScheduleRefused) state.settings).message : messages;
            TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
