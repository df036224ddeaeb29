package unnamed;

// Build-A name of the type that NamedLongValue implements.
public interface q15 {
}
