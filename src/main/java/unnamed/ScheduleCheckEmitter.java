package unnamed;

import kotlin.jvm.functions.Function1;

// The library form's Advanced scan schedule checked by the server (its button; the constant that the tree's
// ConstantEmitter kind 23 hands on, in the form's actions ClearScheduleRequest).
public final class ScheduleCheckEmitter implements ComposerRef {
    public final Function1 target;

    public ScheduleCheckEmitter(Function1 target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return target.invoke(ClearScheduleRequest.INSTANCE);
    }
}
