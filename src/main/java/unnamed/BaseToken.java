package unnamed;

// Base of the size tokens (SizeToken): a token stored as a number.
public class BaseToken {
    public final byte value;

    public BaseToken(byte value) {
        this.value = value;
    }
}
