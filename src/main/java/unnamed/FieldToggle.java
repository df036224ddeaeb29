package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;

// Toggles one edit field: kinds 6 and 7 flip a field in a selected-field set, kinds 8 to 15 hand a podcast field to the
// change handler on click.
public final class FieldToggle implements nf2, pf2 {
    public final Object target;
    public final byte kind;

    public FieldToggle(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object a() {
        PodcastField field;
        switch (this.kind) {
            case 8: field = PodcastField.Explicit; break;
            case 9: field = PodcastField.Cover; break;
            case 10: field = PodcastField.Title; break;
            case 11: field = PodcastField.Author; break;
            case 12: field = PodcastField.Genres; break;
            case 13: field = PodcastField.RssFeedUrl; break;
            case 14: field = PodcastField.ItunesId; break;
            default: field = PodcastField.ReleaseDate; break;
        }
        ((pf2) this.target).b(field);
        return Unit.INSTANCE;
    }

    @Override
    public Object b(Object selected) {
        Set set = new LinkedHashSet((Set) selected);
        if (!set.remove(this.target)) {
            set.add(this.target);
        }
        return set;
    }
}
