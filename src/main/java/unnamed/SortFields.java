package unnamed;

// The home screen's sort field read from its label (moved unchanged out of the R8-merged FormatHelperKinds).
public final class SortFields {
    private SortFields() {
    }

    public static SortOption parseSortField(String str) {
        // Unknown labels fall back to AddedAt. "Progress" and "Progress: Last Updated" both give
        // Progress.
        SortOption sort = switch (str) {
            case "Title" -> SortOption.Title;
            case "Author" -> SortOption.Author;
            case "Progress: Last Updated", "Progress" -> SortOption.Progress;
            case "Added At" -> SortOption.AddedAt;
            default -> SortOption.AddedAt;
        };
        return sort;
    }
}
