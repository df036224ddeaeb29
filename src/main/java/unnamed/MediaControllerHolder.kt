package unnamed

import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture

// The media controller of the player's screens: the future of its connection to PlaybackService (the retained
// component's PendingController) and, once ControllerConnect has awaited it, the connected controller.
class MediaControllerHolder(@JvmField val controllerFuture: ListenableFuture<MediaController>) {
    @JvmField var controllerRef: MediaController? = null

    fun controller(): MediaController = controllerRef!!
}
