/*
 * Base for serializable values whose text form comes from render. Unless a subclass overrides
 * render, it yields the literal null.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = y03.class)
public abstract class JsonValueBase extends zz2 {
    public static final u03 Companion;

    static {
        Companion = new u03();
    }

    public JsonValueBase() {
    }

    public String render() {
        return "null";
    }

    @Override
    public String toString() {
        return render();
    }
}
