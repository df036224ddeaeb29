package unnamed;

import kotlin.reflect.KProperty;

public final class TextEntry extends NodeBase implements SemanticsSource {
   public String text;

   @Override
   public final void applyTo(PlaybackHandle target) {
      String value = this.text;
      KProperty[] properties = PlaybackUtils.properties;
      PropertyKey key = PropertyKeys.textValue;
      KProperty property = PlaybackUtils.properties[15];
      key.getClass();
      target.put(key, value);
   }
}
