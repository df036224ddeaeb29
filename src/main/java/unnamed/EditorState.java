package unnamed;

import java.util.List;
import java.util.Objects;

// The filter form of a list screen: two text fields, the chosen kind, the selected items and the sort.
public final class EditorState {
    public final String text;
    public final String secondaryText;
    public final Object kind;
    public final List items;
    public final Object sort;

    public EditorState(String text, String secondaryText, Object kind, List items, Object sort) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.kind = kind;
        this.items = items;
        this.sort = sort;
    }

    // A set bit i + 2 of mask keeps the state's own value for the i-th argument.
    public static EditorState copy(EditorState s, String text, String secondaryText, Object kind, List items, Object sort, int mask) {
        return new EditorState((mask & 4) != 0 ? s.text : text,
                (mask & 8) != 0 ? s.secondaryText : secondaryText,
                (mask & 16) != 0 ? s.kind : kind,
                (mask & 32) != 0 ? s.items : items,
                (mask & 64) != 0 ? s.sort : sort);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorState)) {
            return false;
        }
        EditorState o = (EditorState) obj;
        return Objects.equals(text, o.text) && Objects.equals(secondaryText, o.secondaryText)
                && Objects.equals(kind, o.kind) && Objects.equals(items, o.items) && Objects.equals(sort, o.sort);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, secondaryText, kind, items, sort);
    }
}
