/*
 * Wraps one DownloadEventData as an AppEvent value. Equality, hash code and text all come from the
 * wrapped data, so two events holding equal data are equal and hash alike.
 */
package unnamed;

public final class DownloadEvent implements AppEvent {
    public final DownloadEventData downloadEvent;

    public DownloadEvent(DownloadEventData downloadEventData) {
        this.downloadEvent = downloadEventData;
    }

    @Override
    public final boolean equals(Object other) {
        // A different object matches only if it is a DownloadEvent whose data is equal. A null
        // downloadEvent on this side throws when the objects differ.
        if (this != other) {
            return (other instanceof DownloadEvent) && this.downloadEvent.equals(((DownloadEvent) other).downloadEvent);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.downloadEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadEvent(downloadEvent=" + this.downloadEvent + ")";
    }
}
