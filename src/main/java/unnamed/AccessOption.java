package unnamed;

// One choice of the login screen's server-access selector: the mode and its label.
public final class AccessOption {
    public final AccessMode access;
    public final String label;

    public AccessOption(AccessMode access, String label) {
        this.access = access;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
