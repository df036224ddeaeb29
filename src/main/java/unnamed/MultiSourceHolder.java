/*
 * Concrete holder that passes its SourceKey and Cursor2 array straight to AbstractSourceHolder.
 */
package unnamed;

public final class MultiSourceHolder extends AbstractSourceHolder {
    public MultiSourceHolder(SourceKey key, Cursor2[] cursors) {
        super(key, cursors);
    }
}
