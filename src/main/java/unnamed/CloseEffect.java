package unnamed;

// The library form's close effect under the name its effect runner (LibraryEditEffects) reads: LibraryFormExit.
public final class CloseEffect {
    public static final PendingEffect INSTANCE = LibraryFormExit.INSTANCE;

    private CloseEffect() {
    }
}
