/*
 * Declares four shared SizeToken constants, each built by passing a byte to the BaseToken
 * constructor.
 */
package unnamed;

public final class SizeToken extends BaseToken {
    public static final SizeToken Small = new SizeToken((byte) 20);
    public static final SizeToken Medium = new SizeToken((byte) 20);
    public static final SizeToken Large = new SizeToken((byte) 20);
    public static final SizeToken Huge = new SizeToken((byte) 20);

    public SizeToken(byte numberStorage) {
        super(numberStorage);
    }
}
