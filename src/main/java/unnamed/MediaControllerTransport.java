/*
 * Wraps platform TransportControls and forwards custom actions, refusing FOLLOW or UNFOLLOW when
 * the extras are null or lack ARGUMENT_MEDIA_ATTRIBUTE.
 */
package unnamed;

import android.media.session.MediaController;
import android.os.Bundle;

public final class MediaControllerTransport extends VariantBase {

    public final MediaController.TransportControls transportControls;

    public MediaControllerTransport(MediaController.TransportControls controls) {
        super((byte) 12);
        transportControls = controls;
    }

    public final void sendCustomActionChecked(String action, Bundle extras) {
        // Any other action, null included, is forwarded as is; FOLLOW with the attribute key
        // present goes through, while FOLLOW with null extras reaches IllegalState.fail.
        if (!(action != null && (action.equals("android.support.v4.media.session.action.FOLLOW") || action.equals("android.support.v4.media.session.action.UNFOLLOW")) && (extras == null || !extras.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE")))) {
            transportControls.sendCustomAction(action, extras);
            return;
        }
        IllegalState.fail(ObjectUtils.concat3("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ", action, "."));
    }
}
