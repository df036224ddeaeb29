/*
 * Immutable options snapshot copied from an OptionsBuilder; DEFAULT is built from a builder made
 * with the byte constructor and 0.
 */
package unnamed;

public final class Options {
   public static final Options DEFAULT = new OptionsBuilder((byte)0).build();
   public final long duration;
   public final Object data;
   public final OptionPolicy policy;

   public Options(OptionsBuilder builder) {
      this.duration = builder.duration;
      this.policy = (OptionPolicy)builder.policy;
      this.data = builder.data;
   }
}
