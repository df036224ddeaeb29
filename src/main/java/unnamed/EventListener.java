package unnamed;

// EventListener: marker type of a family of UI events/states.
public interface EventListener {
    void onEvent(Object... args);
}
