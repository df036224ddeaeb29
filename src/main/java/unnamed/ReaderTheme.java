package unnamed;

// The theme of ReaderSettings.
public interface ReaderTheme {
}
