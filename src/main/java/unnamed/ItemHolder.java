/*
 * Wraps one SwitchingProvider in a final field set once at construction.
 */
package unnamed;

public final class ItemHolder {
    public final SwitchingProvider item;

    public ItemHolder(SwitchingProvider p) {
        this.item = p;
    }
}
