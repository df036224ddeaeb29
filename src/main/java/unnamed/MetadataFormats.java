/*
 * Builds two media3 sample formats when the class loads, one with the normalized ID3 MIME type and
 * one with the SCTE-35 MIME type, and keeps neither result.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;

public final class MetadataFormats implements ContentFormat {

    static {
        Format.Builder mediaFormatBuilder = new Format.Builder();
        mediaFormatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType("application/id3"));
        mediaFormatBuilder.build();
        Format.Builder mediaFormatBuilder2 = new Format.Builder();
        mediaFormatBuilder2.setSampleMimeType(MimeTypes.normalizeMimeType("application/x-scte35"));
        mediaFormatBuilder2.build();
    }

    @Override
    public final boolean equals(Object o) {
        // An object equals itself; null or an object of any other class compares unequal.
        if (this == o) return true;
        if (o != null && MetadataFormats.class == o.getClass()) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
