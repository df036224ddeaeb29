package unnamed;

// Connect request of the connection form.
public final class ConnectAction implements ConnectionAction {
    public static final ConnectAction INSTANCE = new ConnectAction();

    private ConnectAction() {
    }

    @Override
    public String toString() {
        return "ConnectAction";
    }
}
