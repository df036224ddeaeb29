/*
 * Composable content callback that draws an icon for holder with label, choosing its arguments by
 * $id$. Both branches skip drawing when the composer reports no change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class TextContentLambda implements Callback2 {
   public final byte $id$;
   public final IconImage holder;
   public final String label;

   public TextContentLambda(IconImage holder, String label, byte id) {
      this.$id$ = id;
      this.holder = holder;
      this.label = label;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte id = this.$id$;
      Unit result = Unit.INSTANCE;
      switch (id) {
         // Id 0 passes an explicit Modifier.Companion with flags 392 and 8. Any other id passes a
         // null modifier with flags 8 and 12.
         case 0: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // (changed & 3) == 2 with bit 0 clear means unchanged, so the group is skipped and the
            // earlier icon is kept.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               IconViews.icon(this.holder, this.label, Modifier.Companion, 0L, composer, 392, 8);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         default: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               IconViews.icon(this.holder, this.label, null, 0L, composer, 8, 12);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
      }
   }
}
