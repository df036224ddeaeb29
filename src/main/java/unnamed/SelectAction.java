package unnamed;

// SelectAction: UI state/event holding its fields (equal by value).
public final class SelectAction {
    public final String id;

    public SelectAction(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectAction)) {
            return false;
        }
        SelectAction o = (SelectAction) other;
        return java.util.Objects.equals(id, o.id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id);
    }

    @Override
    public String toString() {
        return "SelectAction(id=" + id + ")";
    }
}
