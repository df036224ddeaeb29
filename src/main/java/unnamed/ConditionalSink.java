/*
 * Sends each token through the base class's emit when forward is true, and otherwise writes it
 * straight to the target, bypassing the base emit.
 */
package unnamed;

public final class ConditionalSink extends SinkBase {
    public final boolean forward;

    public ConditionalSink(SinkTarget target, boolean forward) {
        super(target);
        this.forward = forward;
    }

    @Override
    public final void emit(String token) {
        if (this.forward) {
            super.emit(token);
        } else {
            ((SinkTarget) target).write(token);
        }
    }
}
