package unnamed;

// Optional listener told of each value after the value's sink got it.
public interface ValueObserver {
    void onValue(Object value);
}
