package unnamed;

// Hands an event on.
public interface Dispatcher {
    void dispatch(Event event);
}
