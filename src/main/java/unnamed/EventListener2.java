/*
 * Listener whose dispatch forwards each event straight to handle.
 */
package unnamed;

public interface EventListener2 extends BaseListener, Dispatcher {
    @Override
    default void dispatch(Event event) {
        handle(event);
    }

    void handle(Event message);
}
