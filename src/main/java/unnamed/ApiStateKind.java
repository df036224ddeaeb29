package unnamed;

// The kind of request a settings screen's GlobalApiState stands for.
public enum ApiStateKind {
    GlobalSettings
}
