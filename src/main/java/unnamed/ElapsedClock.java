package unnamed;

// ElapsedClock: marker type of a family of UI events/states.
public interface ElapsedClock {
    long nanos();
}
