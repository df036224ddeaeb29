/*
 * A Compose callback that holds a scaffold's slot lambdas, colors and insets. When invoked with a
 * Composer, it passes all of them to LazyLayoutHelper.renderScaffold and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.WindowInsets;

public final class ScaffoldContent implements Callback2 {
   public final byte variant;
   public final Callback2 header;
   public final ComposableLambda colors;
   public final Callback2 footer;
   public final Callback2 body;
   public final WindowInsets shape;
   public final Callback2 overlay;

   public ScaffoldContent(
      int variant,
      Callback2 header,
      ComposableLambda colors,
      Callback2 footer,
      Callback2 body,
      WindowInsets shape,
      Callback2 overlay,
      int changed
   ) {
      // The variant is narrowed to a byte, so an int above 127 wraps to a negative value.
      this.variant = (byte) variant;
      this.header = header;
      this.colors = colors;
      this.footer = footer;
      this.body = body;
      this.shape = shape;
      this.overlay = overlay;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerScope = (Composer) composer;
      // The flags are derived from the constant 1, so the changed argument passed to invoke has no
      // effect on them.
      int flags = Actions.updateChangedFlags(1);
      LazyLayoutHelper.renderScaffold(
         this.variant,
         this.header,
         this.colors,
         this.footer,
         this.body,
         this.shape,
         this.overlay,
         composerScope,
         flags
      );
      return Unit.INSTANCE;
   }
}
