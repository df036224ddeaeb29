package unnamed;

// The library form's action that clears its pending effect (ToggleSearchRequest in the view model's branches), under
// the name its effect runner (LibraryEditEffects) dispatches.
public final class EffectHandled {
    public static final LibraryAction INSTANCE = ToggleSearchRequest.INSTANCE;

    private EffectHandled() {
    }
}
