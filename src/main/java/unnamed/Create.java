package unnamed;

// Create: UI state/event holding its fields (equal by value).
public final class Create implements BackupAction {

    public Create() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Create;
    }

    @Override
    public int hashCode() {
        return Create.class.hashCode();
    }
}
