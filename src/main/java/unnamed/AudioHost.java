package unnamed;

import android.media.AudioDeviceInfo;

// The receiver of audio device changes that an AudioDeviceListener refreshes: the selected output device
// is forgotten once it is removed.
public abstract class AudioHost {
    public AudioDeviceInfo selectedDevice;

    public abstract void refresh();
}
