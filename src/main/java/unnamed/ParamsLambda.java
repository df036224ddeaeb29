/*
 * Captures every argument of one ScreenComposables.markSelector call, so the Compose runtime can
 * run it again through invoke with a new Composer. The second invoke argument is ignored, and the
 * stored changed flags are reused instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;

public final class ParamsLambda implements Callback2 {
   public final boolean enabled;
   public final List items;
   public final PositionMark selected;
   public final int index;
   public final RowStyle style;
   public final List options;
   public final MarkPanelState state;
   public final Action onAction;
   public final int changed;

   public ParamsLambda(boolean enabled, List items, PositionMark selected, int index, RowStyle style, List options, MarkPanelState state, Action onAction, int changed) {
	  super();
	  this.enabled = enabled;
	  this.items = items;
	  this.selected = selected;
	  this.index = index;
	  this.style = style;
	  this.options = options;
	  this.state = state;
	  this.onAction = onAction;
	  this.changed = changed;
   }

   // Re-invokes the composable with the captured arguments.
   @Override
   public final Object invoke(Object composer, Object changedArg) {
	  Composer scope = (Composer) composer;
	  // OR-ing in 1 sets the lowest changed bit before Actions.updateChangedFlags derives the
	  // flags passed on. For example, changed 6 becomes 7.
	  int flags = Actions.updateChangedFlags(this.changed | 1);
	  ScreenComposables.markSelector(this.enabled, this.items, this.selected, this.index, this.style, this.options, this.state, this.onAction, scope, flags);
	  return Unit.INSTANCE;
   }
}
