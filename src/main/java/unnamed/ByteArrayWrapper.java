package unnamed;

// The bytes that a ByteArrayOutput built (kotlin's UByteArray holds such an array; Java cannot make one).
public final class ByteArrayWrapper {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }
}
