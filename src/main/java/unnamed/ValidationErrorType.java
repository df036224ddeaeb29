package unnamed;

// Why a metadata admin request was refused before it reached the server.
public enum ValidationErrorType {
    CustomMetadataProviderNameRequired,
    CustomMetadataProviderUrlRequired,
    CustomMetadataProviderIdRequired,
    GenreNameRequired,
    TagNameRequired
}
