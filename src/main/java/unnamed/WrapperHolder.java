package unnamed;

// Holds one value for the lambdas that pass it on.
public final class WrapperHolder {
    public final Object value;

    public WrapperHolder(Object value) {
        this.value = value;
    }
}
