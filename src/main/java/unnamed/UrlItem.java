/*
 * A labeled entry that adds a title and a URL to the label kept by its parent class. label and url
 * are treated as required and title as optional in equals and hashCode. toString shows the label
 * and the url.
 */
package unnamed;

import java.util.Objects;

public final class UrlItem extends LabeledValue {
    public final String title;
    public final String url;

    public UrlItem(String label, String title, String url) {
        super(label);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && UrlItem.class == other.getClass()) {
            UrlItem item = (UrlItem) other;
            // label and url are dereferenced, so they must be non-null; title is compared
            // null-safely.
            return this.label.equals(item.label) && Objects.equals(this.title, item.title) && this.url.equals(item.url);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with 527 (17 × 31) before folding in the label; a null title then adds 0.
        int labelHash = Hashing.addString(527, 31, this.label);
        String title = this.title;
        int result = (labelHash + (title != null ? title.hashCode() : 0)) * 31;
        return this.url.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The title is left out of the text, so two items that differ only by title print the
        // same.
        return new StringBuilder(this.label).append(": url=").append(this.url).toString();
    }
}
