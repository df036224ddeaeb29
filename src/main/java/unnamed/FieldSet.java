package unnamed;

import java.util.LinkedHashSet;

// The set of fields a match result carries, in the order they were added.
public final class FieldSet extends LinkedHashSet<Object> {
}
