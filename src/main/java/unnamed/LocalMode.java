package unnamed;

// The connection mode in which the downloaded copies play.
public final class LocalMode {
    public static final LocalMode INSTANCE = new LocalMode();

    private LocalMode() {
    }
}
