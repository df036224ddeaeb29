package unnamed;

public final class UpdateCoverSearchAuthor implements UiAction {
    public final String author;

    /**
     * author must be non-null: equals and hashCode call methods on it directly.
     */
    public UpdateCoverSearchAuthor(String str) {
        this.author = str;
    }

    /**
     * Equal when authors match by String.equals, whatever object holds them.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateCoverSearchAuthor) {
                UpdateCoverSearchAuthor updateCoverSearchTitle = (UpdateCoverSearchAuthor) obj;
                if (this.author.equals(updateCoverSearchTitle.author)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.author.hashCode();
    }

    public final String toString() {
        return ConcatUtils.concat3("UpdateCoverSearchAuthor(author=", this.author, ")");
    }
}
