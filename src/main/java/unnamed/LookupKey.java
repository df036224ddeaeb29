package unnamed;

// The key of a MovieNetwork lookup.
public interface LookupKey {
}
