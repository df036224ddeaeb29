/*
 * Fills the StateConverter interface with two wrapped callables: apply hands its argument to
 * action.invoke and returns the result, while invokeWith hands scope and object to
 * callback.invoke.
 */
package unnamed;

public final class FunctionAdapter implements StateConverter {

    public final Callback2 callback;
    public final Action action;

    public FunctionAdapter(Callback2 callback, Action action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object apply(Object arg) {
        return action.invoke(arg);
    }

    @Override
    public final Object invokeWith(ConversionScope scope, Object obj) {
            return callback.invoke(scope, obj);

    }
}
