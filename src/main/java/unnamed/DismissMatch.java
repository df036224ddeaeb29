/*
 * A stateless match event with one shared instance, whose toString returns the class name.
 */
package unnamed;

// Closes the match screen.
public final class DismissMatch implements MatchEvent {
    public static final DismissMatch INSTANCE = new DismissMatch();

    private DismissMatch() {
    }

    @Override
    public String toString() {
        return "DismissMatch";
    }
}
