/*
 * Immutable holder of one library's book settings as the form reads or saves them. It has no
 * behaviour and does not override equals, so two instances compare by identity.
 */
package unnamed;

/** Book library settings of the library form; high/low are the finish thresholds (percent complete, seconds remaining). */
public final class ScanSettings {
    /**
     * Stored as a plain int; nothing in this class checks its range.
     */
    public final int coverAspectRatio;
    public final boolean disableWatcher;
    public final boolean audiobooksOnly;
    public final boolean skipMatchingMediaWithAsin;
    public final boolean skipMatchingMediaWithIsbn;
    public final boolean epubsAllowScriptedContent;
    public final boolean hideSingleBookSeries;
    public final boolean onlyShowLaterBooksInContinueSeries;
    /**
     * A boxed Integer, so high may be null; any caller that unboxes it to an int must check for
     * null first, or unboxing throws NullPointerException.
     */
    public final Integer high;
    /**
     * Boxed like high, so low may also be null.
     */
    public final Integer low;

    public ScanSettings(int coverAspectRatio, boolean disableWatcher, boolean audiobooksOnly, boolean skipMatchingMediaWithAsin,
                        boolean skipMatchingMediaWithIsbn, boolean epubsAllowScriptedContent, boolean hideSingleBookSeries,
                        boolean onlyShowLaterBooksInContinueSeries, Integer high, Integer low) {
        this.coverAspectRatio = coverAspectRatio;
        this.disableWatcher = disableWatcher;
        this.audiobooksOnly = audiobooksOnly;
        this.skipMatchingMediaWithAsin = skipMatchingMediaWithAsin;
        this.skipMatchingMediaWithIsbn = skipMatchingMediaWithIsbn;
        this.epubsAllowScriptedContent = epubsAllowScriptedContent;
        this.hideSingleBookSeries = hideSingleBookSeries;
        this.onlyShowLaterBooksInContinueSeries = onlyShowLaterBooksInContinueSeries;
        this.high = high;
        this.low = low;
    }
}
