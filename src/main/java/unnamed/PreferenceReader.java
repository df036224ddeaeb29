package unnamed;

// The playback preferences binding (SwitchingProvider2 id 40), over the app's database; the cover loader holds it.
public final class PreferenceReader {
    public final AppDatabase database;

    public PreferenceReader(AppDatabase database) {
        this.database = database;
    }
}
