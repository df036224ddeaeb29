package unnamed;

/** Takes one value. */
public interface bl3 {
    void b(Object obj);
}
