package unnamed;

// A one-time effect of the library edit screen, handled once and then cleared.
public interface PendingEffect {
}
