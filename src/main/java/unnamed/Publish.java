/*
 * A stateless EditAction, whose private constructor makes INSTANCE its only value.
 */
package unnamed;

// Publishes the podcast share.
public final class Publish implements EditAction {
    public static final Publish INSTANCE = new Publish();

    private Publish() {
    }

    @Override
    public String toString() {
        return "Publish";
    }
}
