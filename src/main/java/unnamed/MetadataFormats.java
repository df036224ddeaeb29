package unnamed;

public final class MetadataFormats implements ContentFormat {

    static {
        MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
        mediaFormatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("application/id3");
        new MediaFormatHolder(mediaFormatBuilder);
        MediaFormatBuilder mediaFormatBuilder2 = new MediaFormatBuilder();
        mediaFormatBuilder2.sampleMimeType = MimeTypes.normalizeMimeType("application/x-scte35");
        new MediaFormatHolder(mediaFormatBuilder2);
    }

    @Override
    public final boolean equals(Object o) {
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
