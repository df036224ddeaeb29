package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The cron field's supporting text: the server's refusal of the expression, while there is one.
public final class FlowContinuation2 implements Function2<Object, Object, Object> {
    public final EditItemUiState state;

    public FlowContinuation2(EditItemUiState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (state.scheduleCronError != null) {
            TextViews.text(state.scheduleCronError, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
