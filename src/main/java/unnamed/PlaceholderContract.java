package unnamed;

// PlaceholderContract: marker type of placeholder contents.
public interface PlaceholderContract {
}
