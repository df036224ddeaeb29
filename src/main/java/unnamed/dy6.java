package unnamed;

// Build-A name of the time tables that SampleTableInfo holds.
public interface dy6 {
}
