package unnamed;

import androidx.media3.session.MediaController;

/** The MediaController.Listener that overrides nothing (kind picks the merged lambda). */
public final class ControllerListener implements MediaController.Listener {
    public final byte kind;

    public ControllerListener(byte kind) {
        this.kind = kind;
    }
}
