package unnamed;

// Syncs the devices settings screen.
public final class NoOp implements DeviceEvent {
    public static final NoOp INSTANCE = new NoOp();

    private NoOp() {
    }

    @Override
    public String toString() {
        return "NoOp";
    }
}
