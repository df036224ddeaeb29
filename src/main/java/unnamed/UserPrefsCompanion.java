package unnamed;

// Companion object of UserPrefs.
public final class UserPrefsCompanion {
}
