package unnamed;

// A field of the library edit form that can carry validation errors.
public enum ValidationField {
    NAME,
    MEDIA_TYPE,
    FOLDERS,
    PROVIDER,
    SETTINGS_FINISH_THRESHOLD,
    SCANNER_PRECEDENCE,
    SCHEDULE
}
