package unnamed;

import kotlin.jvm.functions.Function1;

// The login view model's creation callback (kind 17): hands the screen's arguments to its assisted factory.
public final class ViewModelArgsLambda implements Function1<Object, Object> {
    public final ConnectionArgs args;
    public final byte kind;

    public ViewModelArgsLambda(ConnectionArgs args, byte kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object factory) {
        return ((ConnectionViewModelFactory) factory).create(args);
    }
}
