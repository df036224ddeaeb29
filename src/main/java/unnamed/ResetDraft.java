package unnamed;

// Podcast edit action (no arguments): reset the draft to the saved values.
public final class ResetDraft implements EditAction {
    public static final ResetDraft INSTANCE = new ResetDraft();

    private ResetDraft() {
    }

    @Override
    public String toString() {
        return "ResetDraft";
    }
}
