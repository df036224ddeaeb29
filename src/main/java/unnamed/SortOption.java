package unnamed;

// The home screen's sort fields (SortFields.parseSortField reads them from their labels).
public enum SortOption {
    Title, Author, Progress, AddedAt
}
