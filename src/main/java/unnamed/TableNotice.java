/*
 * Tells a table listener which table changed. Kinds 0, 1, 2 and 4 pass "PodcastEpisodeEntity", and
 * any other kind passes "BookmarkEntity". invoke casts its input to the listener Action, calls it
 * once with the table name and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** The table a query or write names to its listeners, by kind (26: BookmarkEntity, after an upsert). */
public final class TableNotice implements Action {
    public final byte kind;

    public TableNotice(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Action table = (Action)input;
                // The getClass call throws on a null listener before any table is named.
                table.getClass();
                table.invoke("PodcastEpisodeEntity");
                return unit;
            }
            case 1: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("PodcastEpisodeEntity");
                return unit;
            }
            case 2: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("PodcastEpisodeEntity");
                return unit;
            }
            case 4: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("PodcastEpisodeEntity");
                return unit;
            }
            // Any kind not matched above, such as 26, falls here. A non-Action input fails the
            // cast.
            default: {
                Action table = (Action) input;
                table.invoke("BookmarkEntity");
                return unit;
            }
        }
    }
}
