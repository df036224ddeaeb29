package unnamed;

// DownloadResult: marker type of a download's outcome (success or failure).
public interface DownloadResult {
}
