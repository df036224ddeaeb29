/*
 * Pairs a status with its page options as an immutable value. copy builds a new state that keeps
 * the old field wherever the caller passes null.
 */
package unnamed;

// PageState: UI state/event holding its fields (equal by value).
public final class PageState {
    public final Object status;
    public final PageOptions options;

    public PageState(Object status, PageOptions options) {
        this.status = status;
        this.options = options;
    }

    // Null arguments keep the old value.
    public static PageState copy(PageState s, Object status, PageOptions options, int mask) {
        // Only nullness picks each field, so copy cannot clear a field to null. For example,
        // copy(s, null, opts, m) keeps s.status and takes opts.
        return new PageState(status != null ? status : s.status, options != null ? options : s.options);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageState)) {
            return false;
        }
        PageState o = (PageState) other;
        return java.util.Objects.equals(status, o.status) && java.util.Objects.equals(options, o.options);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(status, options);
    }

    @Override
    public String toString() {
        return "PageState(status=" + status + ", options=" + options + ")";
    }
}
