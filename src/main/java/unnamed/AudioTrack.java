/*
 * Immutable, serializable record of one audio track: its position, an identifier string, nested
 * TrackMetadata, two timestamps, two flags and media properties such as format, codec, duration,
 * bit rate, channels, title, start offset and content URL. The bitmask constructor fills each of
 * the nineteen instance fields from its argument or from a fixed default. The no-argument
 * constructor produces the same all-default object that a zero mask gives. equals, hashCode and
 * toString each walk all nineteen fields in declaration order, so tracks that compare equal also
 * hash alike.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class AudioTrack {
    public static final AudioTrackCompanion Companion = new AudioTrackCompanion();
    public final int index;
    public final String ino;
    public final TrackMetadata metadata;
    public final long addedAt;
    public final long updatedAt;
    public final int discNumFromFilename;
    public final boolean manuallyVerified;
    public final boolean exclude;
    public final String format;
    public final double duration;
    public final int bitRate;
    public final String codec;
    public final String timeBase;
    public final int channels;
    public final String channelLayout;
    public final String mimeType;
    public final String title;
    public final double startOffset;
    public final String contentUrl;

    /**
     * Bit k of presentMask, counted in field declaration order from index (bit 0, value 1) to
     * contentUrl (bit 18, value 262144), chooses between the argument and the default, and a clear
     * bit discards the argument. Example: presentMask 3 keeps index and ino, while metadata
     * becomes a new TrackMetadata, numbers become zero, flags false and strings empty.
     */
    public AudioTrack(int presentMask, int index, String ino, TrackMetadata metadata, long addedAt, long updatedAt, int discNumFromFilename, boolean manuallyVerified, boolean exclude, String format, double duration, int bitRate, String codec, String timeBase, int channels, String channelLayout, String mimeType, String title, double startOffset, String contentUrl) {
        if ((presentMask & 1) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((presentMask & 2) == 0) {
            this.ino = "";
        } else {
            this.ino = ino;
        }
        if ((presentMask & 4) == 0) {
            // An absent metadata becomes a new TrackMetadata rather than null, which matters
            // because hashCode calls metadata.hashCode() directly.
            this.metadata = new TrackMetadata();
        } else {
            this.metadata = metadata;
        }
        if ((presentMask & 8) == 0) {
            this.addedAt = 0L;
        } else {
            this.addedAt = addedAt;
        }
        if ((presentMask & 16) == 0) {
            this.updatedAt = 0L;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((presentMask & 32) == 0) {
            this.discNumFromFilename = 0;
        } else {
            this.discNumFromFilename = discNumFromFilename;
        }
        if ((presentMask & 64) == 0) {
            this.manuallyVerified = false;
        } else {
            this.manuallyVerified = manuallyVerified;
        }
        if ((presentMask & 128) == 0) {
            this.exclude = false;
        } else {
            this.exclude = exclude;
        }
        if ((presentMask & 256) == 0) {
            this.format = "";
        } else {
            this.format = format;
        }
        if ((presentMask & 512) == 0) {
            this.duration = 0.0d;
        } else {
            this.duration = duration;
        }
        if ((presentMask & 1024) == 0) {
            this.bitRate = 0;
        } else {
            this.bitRate = bitRate;
        }
        if ((presentMask & 2048) == 0) {
            this.codec = "";
        } else {
            this.codec = codec;
        }
        if ((presentMask & 4096) == 0) {
            this.timeBase = "";
        } else {
            this.timeBase = timeBase;
        }
        if ((presentMask & 8192) == 0) {
            this.channels = 0;
        } else {
            this.channels = channels;
        }
        if ((presentMask & 16384) == 0) {
            this.channelLayout = "";
        } else {
            this.channelLayout = channelLayout;
        }
        // The operand order differs from the other checks, but each test still reads one bit:
        // 32768 is bit 15 (mimeType), 65536 is bit 16 (title) and 131072 is bit 17 (startOffset).
        if ((32768 & presentMask) == 0) {
            this.mimeType = "";
        } else {
            this.mimeType = mimeType;
        }
        if ((65536 & presentMask) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((131072 & presentMask) == 0) {
            this.startOffset = 0.0d;
        } else {
            this.startOffset = startOffset;
        }
        // contentUrl defaults to an empty string, never null, because hashCode ends by calling
        // contentUrl.hashCode() directly.
        if ((presentMask & 262144) == 0) {
            this.contentUrl = "";
        } else {
            this.contentUrl = contentUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrack)) {
            return false;
        }
        AudioTrack audioTrack = (AudioTrack) obj;
        // Fields are checked in declaration order and the method returns false at the first
        // mismatch. Object and string fields go through PrefKeys.areEqual, and primitives use ==
        // or Double.compare.
        if (this.index != audioTrack.index) {
            return false;
        }
        if (!PrefKeys.areEqual(this.ino, audioTrack.ino)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.metadata, audioTrack.metadata)) {
            return false;
        }
        if (this.addedAt != audioTrack.addedAt) {
            return false;
        }
        if (this.updatedAt != audioTrack.updatedAt) {
            return false;
        }
        if (this.discNumFromFilename != audioTrack.discNumFromFilename) {
            return false;
        }
        if (this.manuallyVerified != audioTrack.manuallyVerified) {
            return false;
        }
        if (this.exclude != audioTrack.exclude) {
            return false;
        }
        if (!PrefKeys.areEqual(this.format, audioTrack.format)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // Two tracks with NaN durations can therefore still be equal.
        if (Double.compare(this.duration, audioTrack.duration) != 0) {
            return false;
        }
        if (this.bitRate != audioTrack.bitRate) {
            return false;
        }
        if (!PrefKeys.areEqual(this.codec, audioTrack.codec)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.timeBase, audioTrack.timeBase)) {
            return false;
        }
        if (this.channels != audioTrack.channels) {
            return false;
        }
        if (!PrefKeys.areEqual(this.channelLayout, audioTrack.channelLayout)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.mimeType, audioTrack.mimeType)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.title, audioTrack.title)) {
            return false;
        }
        if (Double.compare(this.startOffset, audioTrack.startOffset) != 0) {
            return false;
        }
        if (!PrefKeys.areEqual(this.contentUrl, audioTrack.contentUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chain starts from Integer.hashCode(index) * 31, and each step folds one more
        // field into the running value with the multiplier 31. The helpers differ in argument
        // order: hashInt and hashDouble take the field value first, while hashString, hashLong and
        // hashBoolean take it last.
        int withIno = HashUtil.hashString(Integer.hashCode(this.index) * 31, 31, this.ino);
        // metadata's own hashCode is added to the running value before the next multiply. equals
        // and hashCode here stay consistent only as far as TrackMetadata's own equals and hashCode
        // agree.
        int withDates = StringFormat.hashLong(StringFormat.hashLong((this.metadata.hashCode() + withIno) * 31, 31, this.addedAt), 31, this.updatedAt);
        int withFormat = HashUtil.hashString(HashUtil.hashBoolean(HashUtil.hashBoolean(StringFormat.hashInt(this.discNumFromFilename, withDates, 31), 31, this.manuallyVerified), 31, this.exclude), 31, this.format);
        int withDuration = HashUtil.hashDouble(this.duration, withFormat, 31);
        int withTimeBase = HashUtil.hashString(HashUtil.hashString(StringFormat.hashInt(this.bitRate, withDuration, 31), 31, this.codec), 31, this.timeBase);
        int withTitle = HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(StringFormat.hashInt(this.channels, withTimeBase, 31), 31, this.channelLayout), 31, this.mimeType), 31, this.title);
        int withStartOffset = HashUtil.hashDouble(this.startOffset, withTitle, 31);
        // contentUrl's hash is added last with no further multiply by 31.
        return this.contentUrl.hashCode() + withStartOffset;
    }

    @Override
    public final String toString() {
        // Output has the form AudioTrack(index=…, ino=…, …, contentUrl=…) and lists every field in
        // declaration order. Some label and value pairs are written through StringFormat and
        // StringBuilders helpers.
        StringBuilder sb = new StringBuilder("AudioTrack(index=");
        sb.append(this.index);
        sb.append(", ino=");
        sb.append(this.ino);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", addedAt=");
        sb.append(this.addedAt);
        // The helper receives the updatedAt label, its value and the following label. The next
        // line appends only discNumFromFilename's value.
        StringFormat.appendLongField(sb, ", updatedAt=", this.updatedAt, ", discNumFromFilename=");
        sb.append(this.discNumFromFilename);
        sb.append(", manuallyVerified=");
        sb.append(this.manuallyVerified);
        sb.append(", exclude=");
        // The exclude label is already in the builder. This helper receives format's label and
        // value, the duration label, the builder and the exclude value, so the next line appends
        // only duration's value.
        StringFormat.appendFlagThenField(", format=", this.format, ", duration=", sb, this.exclude);
        sb.append(this.duration);
        sb.append(", bitRate=");
        sb.append(this.bitRate);
        StringFormat.appendTwoFields(sb, ", codec=", this.codec, ", timeBase=", this.timeBase);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", channelLayout=");
        sb.append(this.channelLayout);
        StringFormat.appendTwoFields(sb, ", mimeType=", this.mimeType, ", title=", this.title);
        // The contentUrl value and the closing parenthesis are appended, and the built string is
        // returned.
        return StringBuilders.appendAndBuild(sb.append(", startOffset=").append(this.startOffset).append(", contentUrl="), this.contentUrl, ")");
    }

    /**
     * This gives the same field values as the mask constructor with presentMask 0: every number
     * zero, both flags false, every string empty and a fresh TrackMetadata.
     */
    public AudioTrack() {
        TrackMetadata trackMetadata = new TrackMetadata();
        this.index = 0;
        this.ino = "";
        this.metadata = trackMetadata;
        this.addedAt = 0L;
        this.updatedAt = 0L;
        this.discNumFromFilename = 0;
        this.manuallyVerified = false;
        this.exclude = false;
        this.format = "";
        this.duration = 0.0d;
        this.bitRate = 0;
        this.codec = "";
        this.timeBase = "";
        this.channels = 0;
        this.channelLayout = "";
        this.mimeType = "";
        this.title = "";
        this.startOffset = 0.0d;
        this.contentUrl = "";
    }
}
