/*
 * A Compose host view whose content lambda lives in a MutableState. setContent stores the lambda,
 * enables composition on attach, and composes at once if the view is already attached. Content
 * runs the stored lambda inside a restart group, or emits nothing when no lambda is set. Because
 * the lambda sits in observable state, replacing it makes Content run again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AbstractComposeView;
import dev.halim.shelfdroid.core.ui.screen.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShelfComposeView extends AbstractComposeView {
   public boolean shouldCreateCompositionOnAttachedToWindow;
   public final MutableState content = StateFactory.mutableStateOf(null);

   public ShelfComposeView(MainActivity context) {
      super(context);
   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

   @Override
   public final void Content(Composer composer, int changed) {
      composer.startRestartGroup(420213850);
      // The flags get 4 when this view changed and 2 otherwise, combined with the caller's flags.
      // shouldExecute skips the body only when nothing changed.
      int dirty = (composer.changed(this) ? 4 : 2) | changed;
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Function2 value = (Function2) this.content.getValue();
         // Separate replace-group keys for the null and non-null cases keep their slot data apart
         // when content switches between them.
         if (value == null) {
            composer.startReplaceGroup(-1238823553);
         } else {
            composer.startReplaceGroup(98585282);
            value.invoke(composer, 0);
         }

         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Registers how to re-run this function alone on recomposition; OR-ing 1 into the flags
         // forces that re-run.
         scope.updateScope((Function2) (c, f) -> { Content((Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ShelfComposeView.class.getName();
   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateCompositionOnAttachedToWindow;
   }

   public final void setContent(Function2 content) {
      // The flag is set before the content, so a view that is not yet attached still creates its
      // composition when it attaches.
      this.shouldCreateCompositionOnAttachedToWindow = true;
      this.content.setValue(content);
      if (this.isAttachedToWindow()) {
         this.createComposition();
      }
   }
}
