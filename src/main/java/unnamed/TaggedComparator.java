package unnamed;

import app.cash.sqldelight.db.AfterVersion;
import java.util.Comparator;

// Orders the schema's after-version callbacks by the version they run after (kind 26).
public final class TaggedComparator implements Comparator<Object> {
    public final byte kind;

    public TaggedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((AfterVersion) a).getAfterVersion(), ((AfterVersion) b).getAfterVersion());
    }
}
