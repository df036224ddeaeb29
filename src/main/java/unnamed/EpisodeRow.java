/*
 * Immutable row of an id, title and secondary text, with value equality over all three strings.
 * The constructor takes them in the order id, title, secondaryText.
 */
package unnamed;

public final class EpisodeRow {

    public final String id;
    public final String secondaryText;
    public final String title;

    public EpisodeRow(final String id, final String title, final String secondaryText) {
        super();
        this.id = id;
        this.title = title;
        this.secondaryText = secondaryText;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof EpisodeRow) {
                if (!this.id.equals(((EpisodeRow) other).id) || !this.title.equals(((EpisodeRow) other).title) || !this.secondaryText.equals(((EpisodeRow) other).secondaryText)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash0;
        hash0 = this.id.hashCode() * 31;
        // Folds in id, then title via HashUtil.combine, then secondaryText. These are the same
        // three fields equals uses, so equal rows hash alike.
        return this.secondaryText.hashCode() + HashUtil.combine(hash0, 31, this.title);
    }

    @Override
    public final String toString() {
        final StringBuilder builder;
        // ObjectUtils builds the text in field order, giving EpisodeRow(id=..., title=...,
        // secondaryText=...).
        builder = ObjectUtils.startBuilder("EpisodeRow(id=", this.id, ", title=", this.title, ", secondaryText=");
        return ObjectUtils.appendAndBuild(builder, this.secondaryText, ")");
    }
}
