/*
 * Description of one media item: its Uri, a type string normalised with MimeTypes, optional DRM
 * and live settings, stream keys, a cache key, subtitles and a start position, with value equality
 * across all eight. Eight static key strings are also defined.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaItemConfig {
    static {
        // Initializes the shared utility class before the keys below are built.
        String unused = MediaUtil.DEVICE_INFO;
    }

    /**
     * Integer.toString(n, 36) turns 0 to 7 into the single-character strings "0" to "7".
     */
    public static final String KEY_FIELD_0 = Integer.toString(0, 36);
    public static final String KEY_FIELD_1 = Integer.toString(1, 36);
    public static final String KEY_FIELD_2 = Integer.toString(2, 36);
    public static final String KEY_FIELD_3 = Integer.toString(3, 36);
    public static final String KEY_FIELD_4 = Integer.toString(4, 36);
    public static final String KEY_FIELD_5 = Integer.toString(5, 36);
    public static final String KEY_FIELD_6 = Integer.toString(6, 36);
    public static final String KEY_FIELD_7 = Integer.toString(7, 36);
    public final List streamKeys;
    public final long startPositionUs;
    public final UriHolder liveConfig;
    public final String customCacheKey;
    public final DrmConfiguration drmConfig;
    public final Uri uri;
    public final String mediaId;
    public final ImmutableList subtitles;
    public MediaItemConfig(
            Uri uri,
            String mediaId,
            DrmConfiguration drmConfig,
            UriHolder liveConfig,
            List streamKeys,
            String customCacheKey,
            ImmutableList subtitles,
            long startPositionUs) {
        this.uri = uri;
        // The mediaId argument is stored only after MimeTypes.normalizeMimeType, so equality and
        // hashing see the normalised form.
        this.mediaId = MimeTypes.normalizeMimeType(mediaId);
        this.drmConfig = drmConfig;
        this.liveConfig = liveConfig;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitles = subtitles;
        ImmutableList.Builder builder = ImmutableList.builder();
        int i = 0;
        // subtitles must be non-null, and the cast below needs every element to be a SubtitleItem
        // or it throws ClassCastException.
        while (i < subtitles.size()) {
            Object source = subtitles.get(i);
            SubtitleItem sub = (SubtitleItem) source;
            SubtitleItemBuilder b = new SubtitleItemBuilder();
            b.uri = sub.uri;
            b.mimeType = sub.mimeType;
            b.language = sub.language;
            b.label = sub.label;
            b.selectionFlags = sub.selectionFlags;
            b.roleFlags = sub.roleFlags;
            b.id = sub.id;
            builder.add(new SubtitleItemWrapper(b));
            i += 1;
        }
        builder.build();
        this.startPositionUs = startPositionUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MediaItemConfig)) return false;
        MediaItemConfig other = (MediaItemConfig) obj;
        // uri, streamKeys and subtitles are dereferenced directly, so they must be non-null here,
        // while the nullable fields go through Objects.equals.
        return uri.equals(other.uri)
                && Objects.equals(mediaId, other.mediaId)
                && Objects.equals(drmConfig, other.drmConfig)
                && Objects.equals(liveConfig, other.liveConfig)
                && streamKeys.equals(other.streamKeys)
                && Objects.equals(customCacheKey, other.customCacheKey)
                && subtitles.equals(other.subtitles)
                && startPositionUs == other.startPositionUs;
    }

    @Override
    public int hashCode() {
        int result = uri.hashCode() * 31;
        result = (result + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
        result = (result + (drmConfig == null ? 0 : drmConfig.hashCode())) * 31;
        result = (result + (liveConfig == null ? 0 : liveConfig.hashCode())) * 31;
        result = (streamKeys.hashCode() + result) * 31;
        result = (result + (customCacheKey == null ? 0 : customCacheKey.hashCode())) * 31;
        // The last steps run in long arithmetic and are then cast to int, keeping the low 32 bits:
        // if the preceding sum is 0 and startPositionUs is 5000000000, the hash is 705032704.
        return (int) ((subtitles.hashCode() + result) * 31 * 31L + startPositionUs);
    }
}
