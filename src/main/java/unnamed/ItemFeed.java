package unnamed;

// A podcast's RSS feed as the item editor's schedule list reads it: its URL, and whether there is one.
public final class ItemFeed {
    public final String rssUrl;
    public final boolean available;

    public ItemFeed(String rssUrl) {
        this.rssUrl = rssUrl;
        this.available = !ij6.u0(rssUrl);
    }
}
