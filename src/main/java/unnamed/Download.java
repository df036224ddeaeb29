package unnamed;

import java.util.Objects;

// A book's download on its detail: the book's download row (status, id, address, title, folder, file name).
public final class Download {
    public final DownloadItem item;

    public Download(DownloadItem item) {
        this.item = item;
    }

    // Every value defaulted (mask bits set): not downloaded.
    public Download(Object item, int mask, Object marker) {
        this(item != null ? (DownloadItem) item : new DownloadItem(NotDownloaded.INSTANCE, "", "", "", "", ""));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Download && Objects.equals(item, ((Download) other).item);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(item);
    }

    @Override
    public String toString() {
        return "Download(item=" + item + ")";
    }
}
