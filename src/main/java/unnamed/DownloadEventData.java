package unnamed;

// The outcome that a DownloadEvent carries.
public interface DownloadEventData extends DownloadResult {
}
