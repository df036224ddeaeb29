package unnamed;

// BaseListener: marker type of a family of UI events/states.
public interface BaseListener {
    void dispatch(Event event);
}
