/*
 * Holds mutable audio output settings tied to a media3 Format. The copy constructor duplicates all
 * seven fields; the Format constructor starts from AudioAttributes.DEFAULT, mode 0 and index -1.
 */
package unnamed;

import androidx.media3.common.Format;
import android.media.AudioDeviceInfo;

public final class AudioRoute {

    public final Format owner;

    public androidx.media3.common.AudioAttributes settings;
    public AudioDeviceInfo device;
    public boolean primaryFlag;
    public int mode;
    public int index;
    public boolean secondaryFlag;

    public AudioRoute(AudioRoute other) {
        owner = other.owner;
        settings = other.settings;
        device = other.device;
        primaryFlag = other.primaryFlag;
        mode = other.mode;
        index = other.index;
        secondaryFlag = other.secondaryFlag;


    }

    public AudioRoute(Format holder) {

        this.owner = holder;

        this.settings = androidx.media3.common.AudioAttributes.DEFAULT;
        this.mode = 0;
        // Index starts at -1 rather than 0, while device stays null and both flags stay false
        // until assigned.
        this.index = -1;

    }

}
