package unnamed;

// A book chosen to play, by its id (equal by value): a player action (handlePlayer's BookSelected).
public final class SelectAction implements PlayerAction {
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
