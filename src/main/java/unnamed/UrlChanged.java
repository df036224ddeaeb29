package unnamed;

// UrlChanged: UI state/event holding its fields (equal by value). A text typed: the server's URL of the login and
// of a metadata provider, and the podcast schedule editor's cron expression (ActionHandler2 kind 3), which the item
// editor's handler takes as UpdateScheduleBuilderKind.
public final class UrlChanged extends UpdateScheduleBuilderKind implements ServerEvent {
    public final String url;

    public UrlChanged(String url) {
        super(url);
        this.url = url;
    }

    // Kotlin callers read the url as value.
    public String getValue() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlChanged)) {
            return false;
        }
        UrlChanged o = (UrlChanged) other;
        return java.util.Objects.equals(url, o.url);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(url);
    }

    @Override
    public String toString() {
        return "UrlChanged(url=" + url + ")";
    }
}
