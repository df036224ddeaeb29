package unnamed;

// The NavApiKeys navigation key (an object) under the name its serializer supplier (KeySerializers kind 21) reads.
public final class NavKeysSerializer {
    public static final NavApiKeys INSTANCE = NavApiKeys.INSTANCE;

    private NavKeysSerializer() {
    }
}
