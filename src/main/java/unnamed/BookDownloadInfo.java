package unnamed;

// What a book download belongs to: its item, and the batch (id and size) when it is part of one.
public final class BookDownloadInfo {
    public final String itemId;
    public final String batchId;
    public final Integer batchSize;
    private final String title;

    public BookDownloadInfo(String itemId, String title, String batchId, Integer batchSize) {
        this.itemId = itemId;
        this.title = title;
        this.batchId = batchId;
        this.batchSize = batchSize;
    }

    public boolean isBatch() {
        return batchId != null;
    }

    public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "BookDownloadInfo(itemId=" + itemId + ", title=" + title + ", batchId=" + batchId + ", batchSize=" + batchSize + ")";
    }
}
