/*
 * Reacts to audio devices being connected or disconnected by telling the shared AudioHost to
 * refresh. On removal it first clears the host's selected device when that device is among those
 * removed, then refreshes.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioHost host;

    public AudioDeviceListener(AudioHost audioHost) {
        this.host = audioHost;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.host.refresh();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioHost audioHost = this.host;
        AudioDeviceInfo selected = audioHost.selectedDevice;
        String tag = AudioTags.tag;
        int length = removedDevices.length;
        int index = 0;
        boolean removed = false;
        // Linear scan that stops at the first removed entry equal to the selected device.
        // Objects.equals treats a null selection as matching only a null entry.
        while (true) {
            if (index < length) {
                if (Objects.equals(removedDevices[index], selected)) {
                    removed = true;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // Forget the selected device once it has been disconnected
        if (removed) {
            audioHost.selectedDevice = null;
        }
        // Refresh runs after the reset so it already sees the cleared selection.
        audioHost.refresh();
    }
}
