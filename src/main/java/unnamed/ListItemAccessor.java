/*
 * Looks up a list element by index, with behaviour chosen by a mode byte. Modes 10 and 23 return
 * the String stored at the index and reject a null element. Every other mode reads the element and
 * returns null, so the call only performs the list lookup, including its bounds check.
 */
package unnamed;

import java.util.List;

public final class ListItemAccessor implements Action {
    public final byte mode;
    public final List items;

    public ListItemAccessor(Action parent, List items, byte mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // index may be any Number, and intValue truncates it, so 2.7 reads position 2. In every
        // mode, an index outside the list makes List.get throw IndexOutOfBoundsException.
        switch (mode) {
            case 0: items.get(((Number) index).intValue()); return null;
            case 1: items.get(((Number) index).intValue()); return null;
            case 2: items.get(((Number) index).intValue()); return null;
            case 3: items.get(((Number) index).intValue()); return null;
            case 4: items.get(((Number) index).intValue()); return null;
            case 5: items.get(((Number) index).intValue()); return null;
            case 6: items.get(((Number) index).intValue()); return null;
            case 7: items.get(((Number) index).intValue()); return null;
            case 8: items.get(((Number) index).intValue()); return null;
            case 9: items.get(((Number) index).intValue()); return null;
            case 10: {
                int i = ((Number) index).intValue();
                // The cast throws ClassCastException if the element is not a String.
                String value = (String) items.get(i);
                // A null element raises NullPointerException instead of being returned. A null
                // result from invoke therefore comes only from the lookup-only modes.
                if (value == null) throw new NullPointerException();
                return value;
            }
            case 11: items.get(((Number) index).intValue()); return null;
            case 12: items.get(((Number) index).intValue()); return null;
            case 13: items.get(((Number) index).intValue()); return null;
            case 14: items.get(((Number) index).intValue()); return null;
            case 15: items.get(((Number) index).intValue()); return null;
            case 16: items.get(((Number) index).intValue()); return null;
            case 17: items.get(((Number) index).intValue()); return null;
            case 18: items.get(((Number) index).intValue()); return null;
            case 19: items.get(((Number) index).intValue()); return null;
            case 20: items.get(((Number) index).intValue()); return null;
            case 21: items.get(((Number) index).intValue()); return null;
            case 22: items.get(((Number) index).intValue()); return null;
            case 23: {
                int i = ((Number) index).intValue();
                String value = (String) items.get(i);
                if (value == null) throw new NullPointerException();
                return value;
            }
            case 24: items.get(((Number) index).intValue()); return null;
            case 25: items.get(((Number) index).intValue()); return null;
            // Modes 24 and 25 and every byte value not listed above land here and behave like the
            // other lookup-only modes.
            default: items.get(((Number) index).intValue()); return null;
        }
    }

    /**
     * Same as the three-argument constructor, minus the parent argument.
     */
    public ListItemAccessor(List items, byte mode) {
        this.mode = mode;
        this.items = items;
    }
}
