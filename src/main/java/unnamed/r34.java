package unnamed;

// Build-A name of the result that a ResultListener is handed.
public interface r34 {
}
