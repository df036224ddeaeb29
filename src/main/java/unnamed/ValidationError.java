package unnamed;

// A form field's validation failure, shown under the field.
public enum ValidationError {
    Required,
    InvalidUrl,
    PositiveInteger,
    NAME_REQUIRED,
    MEDIA_TYPE_REQUIRED,
    PROVIDER_REQUIRED,
    PROVIDER_UNAVAILABLE,
    FOLDERS_REQUIRED,
    DUPLICATE_FOLDER,
    OVERLAPPING_FOLDER,
    INVALID_FINISH_THRESHOLD,
    SCANNER_PRECEDENCE_REQUIRED,
    SCHEDULE_REQUIRED,
    SCHEDULE_INVALID
}
