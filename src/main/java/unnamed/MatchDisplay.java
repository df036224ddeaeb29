package unnamed;

// The podcast match shown for review: the values found for each field.
public final class MatchDisplay {
    public final String title;
    public final String author;
    public final String rssFeedUrl;
    public final String itunesId;
    public final String releaseDate;
    public final boolean explicit;

    public MatchDisplay(String title, String author, String rssFeedUrl, String itunesId, String releaseDate, boolean explicit) {
        this.title = title;
        this.author = author;
        this.rssFeedUrl = rssFeedUrl;
        this.itunesId = itunesId;
        this.releaseDate = releaseDate;
        this.explicit = explicit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchDisplay)) {
            return false;
        }
        MatchDisplay other = (MatchDisplay) obj;
        return java.util.Objects.equals(this.title, other.title)
                && java.util.Objects.equals(this.author, other.author)
                && java.util.Objects.equals(this.rssFeedUrl, other.rssFeedUrl)
                && java.util.Objects.equals(this.itunesId, other.itunesId)
                && java.util.Objects.equals(this.releaseDate, other.releaseDate)
                && this.explicit == other.explicit;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, author, rssFeedUrl, itunesId, releaseDate, explicit);
    }

    @Override
    public String toString() {
        return "MatchDisplay(" + "title=" + this.title + ", " + "author=" + this.author + ", " + "rssFeedUrl=" + this.rssFeedUrl + ", " + "itunesId=" + this.itunesId + ", " + "releaseDate=" + this.releaseDate + ", " + "explicit=" + this.explicit + ")";
    }
}
