/*
 * Wraps an upstream flow and, on collection, forwards to it through a KindedCollector whose tag
 * depends on the stored kind byte. Kinds 0, 1 and 2 map to tags 0, 5 and 17, and any other kind
 * maps to 23. The result follows the coroutine convention: the suspension marker passes through,
 * otherwise Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
public final class FlowRecord implements Flow {
   public final byte kind;
   public final Flow upstream;

   public FlowRecord(Flow upstream, byte kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   // Collects the upstream through a collector adapter chosen by the kind.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      byte kind = this.kind;
      Object unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Flow upstream = this.upstream;
      switch (kind) {
         case 0: {
            Object result = upstream.collect(new KindedCollector(collector, (byte)0), continuation);
            // Returning the marker lets the caller suspend; any other result of the upstream is
            // replaced by Unit.
            return result == suspended ? result : unit;
         }
         case 1: {
            Object result = upstream.collect(new KindedCollector(collector, (byte)5), continuation);
            return result == suspended ? result : unit;
         }
         case 2: {
            Object result = upstream.collect(new KindedCollector(collector, (byte)17), continuation);
            return result == suspended ? result : unit;
         }
         // For example, kind 3 or a negative byte lands here with tag 23.
         default: {
            Object result = upstream.collect(new KindedCollector(collector, (byte)23), continuation);
            return result == suspended ? result : unit;
         }
      }
   }
}
