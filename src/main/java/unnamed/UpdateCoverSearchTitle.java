/*
 * UI action carrying the title text for a cover search, compared by string value.
 */
package unnamed;

public final class UpdateCoverSearchTitle implements UiAction {
    public final String title;

    public UpdateCoverSearchTitle(String str) {
        this.title = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateCoverSearchTitle) {
                UpdateCoverSearchTitle updateCoverSearchTitle = (UpdateCoverSearchTitle) obj;
                // title.equals and title.hashCode both throw on a null title, so an instance built
                // with null fails only at its first comparison or hash.
                if (this.title.equals(updateCoverSearchTitle.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        return ConcatUtils.concat3("UpdateCoverSearchTitle(title=", this.title, ")");
    }
}
