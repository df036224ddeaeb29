package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Edit event: a cover image was picked on the device, to be read through resolver. */
public final class PickCover implements UiEvent {
    public final Uri uri;
    public final ContentResolver resolver;

    public PickCover(Uri uri, ContentResolver resolver) {
        this.uri = uri;
        this.resolver = resolver;
    }
}
