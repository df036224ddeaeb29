/*
 * Holds one book match as decoded by kotlinx.serialization: eleven optional scalar fields that
 * default to null, and three string or series lists that default to empty. The constructor takes a
 * presence bitmask and substitutes defaults for absent fields. childSerializers supplies the
 * element serializers for the list fields by property index.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

// A book found by a metadata provider: its details, genres, tags and series (name and sequence).
public final class SearchBookMatchResponse {
    /**
     * Indexed like the fourteen properties; only the three list slots hold serializers, built
     * lazily. PUBLICATION mode lets racing threads each compute one, but a single value is kept.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(SeriesRefSerializer.INSTANCE))};
    public final String title;
    public final String subtitle;
    public final String author;
    public final String narrator;
    public final String publisher;
    public final String publishedYear;
    public final String description;
    public final String cover;
    public final String isbn;
    public final String asin;
    public final Boolean abridged;
    public final List genres;
    public final List tags;
    public final List series;

    // Bits 0-10 of seen mark the nullable fields (default null), bits 11-13 the lists (default empty).
    public SearchBookMatchResponse(int seen, String title, String subtitle, String author, String narrator, String publisher,
                                   String publishedYear, String description, String cover, String isbn, String asin,
                                   Boolean abridged, List genres, List tags, List series) {
        // For example, seen = 2049 (bits 0 and 11) keeps title and genres, leaves the other
        // nullable fields null, and sets tags and series to the empty list.
        this.title = (seen & 1) == 0 ? null : title;
        this.subtitle = (seen & 2) == 0 ? null : subtitle;
        this.author = (seen & 4) == 0 ? null : author;
        this.narrator = (seen & 8) == 0 ? null : narrator;
        this.publisher = (seen & 16) == 0 ? null : publisher;
        this.publishedYear = (seen & 32) == 0 ? null : publishedYear;
        this.description = (seen & 64) == 0 ? null : description;
        this.cover = (seen & 128) == 0 ? null : cover;
        this.isbn = (seen & 256) == 0 ? null : isbn;
        this.asin = (seen & 512) == 0 ? null : asin;
        this.abridged = (seen & 1024) == 0 ? null : abridged;
        this.genres = (seen & 2048) == 0 ? EmptyList.INSTANCE : genres;
        this.tags = (seen & 4096) == 0 ? EmptyList.INSTANCE : tags;
        this.series = (seen & 8192) == 0 ? EmptyList.INSTANCE : series;
    }
}
