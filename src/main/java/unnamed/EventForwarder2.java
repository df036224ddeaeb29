/*
 * Passes each positioning callback's draw scope straight to the event sink action.
 */
package unnamed;

public final class EventForwarder2 extends ModifierNode implements PositionAwareNode {

    public Action eventSink;

    @Override
    public final void onPositioned(DelegatingDrawScope dDrawScope) {
        eventSink.invoke(dDrawScope);
    }
}
