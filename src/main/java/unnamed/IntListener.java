package unnamed;

// Takes a pair of ints.
public interface IntListener {
    void accept(int first, int second);
}
