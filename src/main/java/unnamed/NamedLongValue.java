/*
 * Pairs a long with a required label. A null label throws a NullPointerException at construction.
 */
package unnamed;

public final class NamedLongValue implements q15 {
    public final long value;
    public final String label;

    public NamedLongValue(final long value, final String label) {
        super();
        if (label == null) {
            throw new NullPointerException();
        }
        this.value = value;
        this.label = label;
    }
}
