package unnamed;

// Build-A name of the size tables that SampleTableInfo holds.
public interface h64 {
}
