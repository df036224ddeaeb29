package unnamed.pair;

// The two-component value that ObjectPair implements and compares by its components. It lives
// outside the unnamed package so that it does not hide kotlin.Pair from that package's Kotlin files.
public interface Pair {
    Object getFirst();

    Object getSecond();
}
