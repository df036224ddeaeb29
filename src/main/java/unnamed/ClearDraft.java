package unnamed;

// Podcast edit action (no arguments): discard the draft changes.
public final class ClearDraft implements EditAction {
    public static final ClearDraft INSTANCE = new ClearDraft();

    private ClearDraft() {
    }

    @Override
    public String toString() {
        return "ClearDraft";
    }
}
