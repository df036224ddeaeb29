package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Takes a state handed back by the refresh task into the controller's state flow (kind 6).
public final class ReadingStreamCoroutine implements Function1<Object, Object> {
    public final PlaybackController controller;
    public final byte kind;

    public ReadingStreamCoroutine(PlaybackController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        if (state instanceof PlayerUiState) {
            controller.stateFlow.setValue(state);
        }
        return Unit.INSTANCE;
    }
}
