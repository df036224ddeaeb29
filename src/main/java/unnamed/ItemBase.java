package unnamed;

/** Base of the selectable catalog entries. */
public abstract class ItemBase {
}
