package unnamed;

public final class OwnerScopeAdapter extends ScopeAdapter {
    /**
     * Adds nothing to ScopeAdapter and passes the owner straight through.
     */
    public OwnerScopeAdapter(ModifierRef owner) {
        super(owner);
    }
}
