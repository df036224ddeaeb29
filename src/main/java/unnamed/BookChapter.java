/*
 * A serializable chapter record with an integer id, start and end positions and a title. It has
 * value equality, a hash that mixes all four fields, and a readable string form.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class BookChapter {
    public static final BookChapterCompanion Companion = new BookChapterCompanion();
    public final int id;
    public final double start;
    public final double end;
    public final String title;

    /**
     * Each bit of seen0 says whether the matching argument counts: 1 for id, 2 for start, 4 for
     * end and 8 for title. A clear bit stores the default 0, 0.0 or empty string and ignores the
     * argument. For example, seen0 = 5 keeps id and end but sets start to 0.0 and title to the
     * empty string.
     */
    public BookChapter(int seen0, int id, double start, double end, String title) {
        if((seen0 & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }

        if((seen0 & 2) == 0) {
            this.start = (double) 0.0F;
        } else {
            this.start = start;
        }

        if((seen0 & 4) == 0) {
            this.end = (double) 0.0F;
        } else {
            this.end = end;
        }

        if((seen0 & 8) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }

    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof BookChapter)) {
            return false;
        } else {
            BookChapter that = (BookChapter) other;
            if(this.id != that.id) {
                return false;
            } else if(Double.compare(this.start, that.start) != 0) {
                return false;
            } else if(Double.compare(this.end, that.end) != 0) {
                return false;
            } else {
                return PrefKeys.equal(this.title, that.title);
            }
        }
    }

    public int hashCode() {
        // Starts from id times 31, feeds start and then end through HashUtil.mix with multiplier
        // 31, and adds the title's hash last.
        int result = Integer.hashCode(this.id) * 31;
        int withStart = HashUtil.mix(this.start, result, 31);
        int withEnd = HashUtil.mix(this.end, withStart, 31);
        return this.title.hashCode() + withEnd;
    }

    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("BookChapter(id=").append(this.id).append(", start=")
                .append(this.start).append(", end=").append(this.end).append(", title="), this.title, ")");
    }

}
