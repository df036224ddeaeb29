/*
 * Collects media item settings in public fields and nested builders, and build() turns them into a
 * MediaItemValue. The DRM builder is checked first. A MediaSourceConfig, with a DrmConfig when a
 * scheme is set, is made only when uri is non-null; otherwise the item gets a null source.
 * Clipping and live configs are built from their builders on every call, and the item always gets
 * MediaItemExtras.EMPTY.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder {
    public final ClippingBuilder clippingBuilder;
    public final List streamKeys;
    public final SubtitleList subtitleConfigurations;
    public final LiveBuilder liveBuilder;
    public String mediaId;
    public UriMetadata mediaMetadata;
    public Uri uri;
    public final long unsetTimeMs;
    public final DrmBuilder drmBuilder;

    public MediaItemBuilder() {
        this.clippingBuilder = new ClippingBuilder();
        this.drmBuilder = new DrmBuilder();
        this.streamKeys = Collections.EMPTY_LIST;
        SubtitleListType listType = SubtitleList.TYPE;
        this.subtitleConfigurations = ListHolder.EMPTY;
        this.liveBuilder = new LiveBuilder();
        this.mediaMetadata = UriMetadata.EMPTY;
        // Equals Long.MIN_VALUE + 1 and is passed as the last MediaSourceConfig argument; the
        // field is final, so every source this builder makes gets the same value.
        this.unsetTimeMs = -9223372036854775807L;
    }

    public final MediaItemValue build() {
        DrmBuilder builder = this.drmBuilder;
        // A license URI may only be set together with a scheme; this condition is what
        // Require.check receives before anything is built.
        Require.check(builder.licenseUri == null || builder.scheme != null);
        MediaSourceConfig source = null;
        if (this.uri != null) {
            // DRM config depends only on scheme, so a scheme with a null licenseUri still yields a
            // DrmConfig.
            DrmConfig drm = builder.scheme != null ? new DrmConfig(builder) : null;
            MediaSourceConfig source1 = new MediaSourceConfig(this.uri, null, drm, null, this.streamKeys, null, this.subtitleConfigurations, this.unsetTimeMs);
            source = source1;
        }
        // Reading the static field forces MediaItemValue's class initialisation.
        Object defaultValue = MediaItemValue.DEFAULT;
        MediaItemValue item;
        String mediaId = this.mediaId;
        // A null mediaId becomes the empty string in the built item, while the field itself stays
        // null.
        if(mediaId == null){
            mediaId = "";
        }
        UriMetadata mediaMetadata = this.mediaMetadata;
        ClippingBuilder clippingBuilder = this.clippingBuilder;


        ClippingConfig clipping = new ClippingConfig(clippingBuilder);
        LiveConfig live = new LiveConfig(liveBuilder);
        MediaItemExtras extras = MediaItemExtras.EMPTY;
        item = new MediaItemValue(mediaId,clipping,source,live,extras,mediaMetadata);
        return item;
    }
}
