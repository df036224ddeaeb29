package unnamed;

public final class TextEntry extends NodeBase implements SemanticsSource {
   public String text;

   @Override
   public final void applyTo(PlaybackHandle target) {
      String value = this.text;
      PropertyRef[] properties = PlaybackUtils.properties;
      PropertyKey key = PropertyKeys.textValue;
      PropertyRef property = PlaybackUtils.properties[15];
      key.getClass();
      target.put(key, value);
   }
}
