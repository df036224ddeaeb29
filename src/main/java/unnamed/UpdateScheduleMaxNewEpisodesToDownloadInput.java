/*
 * UI event carrying one string. Equality and hash depend only on that string, so it must be
 * non-null because equals and hashCode dereference it.
 */
package unnamed;

public final class UpdateScheduleMaxNewEpisodesToDownloadInput implements UiEvent {
    public final String value;

    public UpdateScheduleMaxNewEpisodesToDownloadInput(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateScheduleMaxNewEpisodesToDownloadInput) && this.value.equals(((UpdateScheduleMaxNewEpisodesToDownloadInput) obj).value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("UpdateScheduleMaxNewEpisodesToDownloadInput(value=", this.value, ")");
    }
}
