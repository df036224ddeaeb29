package unnamed;

// PendingEffect: marker type of the library form's one-shot effects (close, open an item).
public interface PendingEffect {
}
