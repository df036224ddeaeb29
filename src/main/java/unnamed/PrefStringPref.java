package unnamed;

import kotlinx.datetime.internal.format.AppendableFormatStructure;

// Kind 5: the structure that a date-time format builder appends its fields to (kotlinx-datetime's
// AppendableFormatStructure).
public final class PrefStringPref {
    public final AppendableFormatStructure structure;
    // The held value of a holder kind: the local libraries' folders (FolderCache) that the add-podcast feed load reads.
    public final Object content;

    public PrefStringPref(byte kind) {
        this.structure = new AppendableFormatStructure();
        this.content = null;
    }

    public PrefStringPref(Object content) {
        this.structure = null;
        this.content = content;
    }
}
