/*
 * Relays each MediaDrm event to the Handler of the DrmSession kept in holder.state, as a message
 * whose what is the event code and whose obj is the session id.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;
import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
   public final MultiTypeHolder holder;

   public DrmEventForwarder(DrmOwner owner, MultiTypeHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
      Handler handler = ((DrmSession) this.holder.state).handler;
      Objects.requireNonNull(handler);
      handler.obtainMessage(event, sessionId).sendToTarget();
   }
}
