/*
 * Immutable pairing of a string label with any value; the constructor takes the value first.
 */
package unnamed;

public final class TaggedValue {
    public final String label;
    public final Object value;

    public TaggedValue(Object obj, String str) {
        this.label = str;
        this.value = obj;
    }
}
