package unnamed;

/** The server connection saved on the device: its URL (null when none) and how it is reached. */
public final class StoredConfig {
    public final String url;
    public final AccessMode accessMode;

    public StoredConfig(String url, AccessMode accessMode) {
        this.url = url;
        this.accessMode = accessMode;
    }
}
