package unnamed;

import kotlinx.datetime.internal.format.AppendableFormatStructure;

// Kind 5: the structure that a date-time format builder appends its fields to (kotlinx-datetime's
// AppendableFormatStructure).
public final class PrefStringPref {
    public final AppendableFormatStructure structure;

    public PrefStringPref(byte kind) {
        this.structure = new AppendableFormatStructure();
    }
}
