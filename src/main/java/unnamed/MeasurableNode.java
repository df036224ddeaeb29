/*
 * Node that links itself into a SessionBridge while attached and answers offset queries for layout
 * coordinates through the state function. onAttach marks the bridge Attached and makes this node
 * its delegate, and onDetach clears both. getProgress caches the last non-null Offset in lastHit
 * and returns it when detached or when the function yields null. getDuration returns that same
 * Offset packed into a long, and the playback state is built lazily on first use.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Lazy;

import kotlin.jvm.functions.Function1;
public final class MeasurableNode extends SurfaceBase implements NodeCapability, ItemStateProvider {
   public LayoutHandle layoutHandle;
   public SessionBridge jobReference;
   public Function1 primaryHandler;
   public Function1 secondaryHandler;
   public Function1 state;
   public final Lazy playbackState;
   public Offset lastHit;

   public MeasurableNode(SessionBridge jobReference, Function1 primaryHandler, Function1 secondaryHandler, Function1 state) {
      this.jobReference = jobReference;
      this.primaryHandler = primaryHandler;
      this.secondaryHandler = secondaryHandler;
      this.state = state;
      // Built on the first getPlaybackState call from an ActionTask that holds this node.
      this.playbackState = Lazys.lazy(new ActionTask(this, (byte)16));
      // Queries made before any successful lookup return zero.
      this.lastHit = Offset.ZERO;
   }

   @Override
   public final PlaybackState getPlaybackState() {
      return (PlaybackState)this.playbackState.getValue();
   }

   @Override
   public final void onAttach() {
      SessionBridge bridge = this.jobReference;
      bridge.state = AttachState.Attached;
      bridge.delegate = this;
   }

   @Override
   public final void onDetach() {
      SessionBridge bridge = this.jobReference;
      bridge.state = AttachState.Detached;
      bridge.delegate = null;
   }

   @Override
   public final long getDuration(LayoutCoordinates item) {
      // Goes through getProgress, so it also refreshes lastHit when attached.
      return this.getProgress(item).packedValue();
   }

   @Override
   public final Offset getProgress(LayoutCoordinates item) {
      // Keeps the last computed value while detached or when none is produced.
      if (!this.isAttached()) {
         return this.lastHit;
      }

      Offset offset = (Offset)this.state.invoke(item);
      if (offset == null) {
         return this.lastHit;
      }

      this.lastHit = offset;
      return offset;
   }
}
