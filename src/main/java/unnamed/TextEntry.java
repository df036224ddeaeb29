/*
 * Semantics node that, when applied, writes its current mutable text into the receiver under
 * PropertyKeys.textValue.
 */
package unnamed;

import kotlin.reflect.KProperty;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
public final class TextEntry extends NodeBase implements SemanticsSource {
   public String text;

   @Override
   public final void applyTo(SemanticsPropertyReceiver target) {
      // Reads text at apply time, so later changes to the field take effect on the next apply.
      String value = this.text;
      KProperty[] properties = PlaybackUtils.properties;
      PropertyKey key = PropertyKeys.textValue;
      KProperty property = PlaybackUtils.properties[15];
      key.getClass();
      target.set(key, value);
   }
}
