package unnamed;

/** One entry of a checklist: a key, its label and whether it is checked. */
public final class ChecklistItem {
    public final String key;
    public final String label;
    public final boolean enabled;

    public ChecklistItem(String key, String label, boolean enabled) {
        this.key = key;
        this.label = label;
        this.enabled = enabled;
    }
}
