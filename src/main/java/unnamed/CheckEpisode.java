/*
 * Value object for one selection change: an episode URL paired with whether it is now checked.
 * Equality and hash both combine the URL and the flag, so two instances with the same URL but
 * different check state are not equal.
 */
package unnamed;

public final class CheckEpisode implements SelectionAction {
    public final String url;

    public final boolean isChecked;

    public CheckEpisode(String url, boolean isChecked) {
        this.url = url;
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckEpisode)) {
            return false;
        } else {
            CheckEpisode that = (CheckEpisode)other;
            if (!PrefKeys.equal(url, that.url)) {
                return false;
            } else {
                return isChecked == that.isChecked;
            }
        }
    }

    @Override
    public final int hashCode() {
        int urlHash = url.hashCode();
        boolean checked = isChecked;

        // The usual 31-multiplier combination; for example, two equal URLs that differ only in
        // isChecked hash 6 apart, because Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = urlHash * 31 + Boolean.hashCode(checked);

        return result;
    }

    @Override
    public final String toString() {
        String urlText = url;
        boolean checked = isChecked;
        String text = "CheckEpisode(url=" + urlText + ", isChecked=" + checked + ")";

        return text;
    }

}
