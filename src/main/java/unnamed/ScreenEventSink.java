package unnamed;

// ScreenEventSink: marker type of a family of UI events/states.
public interface ScreenEventSink {
    void dispatch(Object event);
}
