/*
 * Composable callback that lays out a field through DropdownField.show. It picks field colors by
 * editable and builds an anchor modifier from labelStyle tagged "PrimaryNotEditable". It passes
 * the expanded flag read from valueState, a remembered helper object and two remembered composable
 * lambdas. The content lambda captures actions, secondaryState, labelText and editable, and the
 * trailing lambda captures valueState, so the field shows and toggles state owned by the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class PrimaryNotEditableSection implements Callback2 {
   public final boolean editable;
   public final TextFieldDecoration labelStyle;
   public final boolean enabled;
   public final MutableState valueState;
   public final Action actions;
   public final MutableState secondaryState;
   public final String labelText;

   public PrimaryNotEditableSection(boolean editable, TextFieldDecoration labelStyle, boolean enabled, MutableState valueState, Action actions, MutableState secondaryState, String labelText) {
      this.editable = editable;
      this.labelStyle = labelStyle;
      this.enabled = enabled;
      this.valueState = valueState;
      this.actions = actions;
      this.secondaryState = secondaryState;
      this.labelText = labelText;
   }

   @Override public final Object invoke(Object scopeArg, Object changedArg) {
      Composer scope = (Composer)scopeArg;
      int changed = ((Integer)changedArg).intValue();
      Unit result;
      // The body runs when the low two bits of changed are not 2 or the composer cannot skip;
      // otherwise skipToGroupEnd keeps the earlier output.
      if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
         FieldColors colors;
         if (this.editable) {
            // Each branch opens its own replace group with a distinct key, so flipping editable
            // swaps one group for the other instead of mismatching slots.
            scope.startReplaceGroup(-1442157283);
            ShapeSpec colorsLocal = ThemeLocals.COLORS;
            // Passes the theme accent color for two color arguments, where the other branch passes
            // 0L for both.
            colors = FieldColorDefaults.colors(true, false, ((ThemeColors)scope.consume(colorsLocal)).accent, ((ThemeColors)scope.consume(colorsLocal)).accent, scope, 240);
            scope.endReplaceGroup();
         } else {
            scope.startReplaceGroup(-1441904416);
            colors = FieldColorDefaults.colors(true, false, 0L, 0L, scope, 252);
            scope.endReplaceGroup();
         }

         Modifier base = Modifier.Companion;
         Modifier anchor = TextFieldDecoration.buildModifier(this.labelStyle, base, "PrimaryNotEditable");
         boolean expanded = ((Boolean)this.valueState.getValue()).booleanValue();
         Object remembered = scope.rememberedValue();
         // The SimpleActions object is created on first composition only and stored, so later
         // recompositions hand the same instance to DropdownField.show.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new SimpleActions((byte)27);
            scope.updateRememberedValue(remembered);
         }

         Action actions = this.actions;
         MutableState secondary = this.secondaryState;
         String label = this.labelText;
         // Fixed keys let the content and trailing lambdas keep their identity across
         // recompositions.
         ComposableLambda content = ComposableLambdas.remember(-1138108902, new ComposableLambda2(actions, secondary, label, this.editable), scope);
         boolean enabled = this.enabled;
         MutableState state = this.valueState;
         ComposableLambda trailing = ComposableLambdas.remember(1869466910, new StateContent(state, (byte)8), scope);
         DropdownField.show(expanded, (ComposerRef)remembered, content, anchor, enabled, trailing, null, null, null, colors, scope, 1573296, 2976);
      } else {
         scope.skipToGroupEnd();
      }

      result = Unit.INSTANCE;
      return result;
   }
}
