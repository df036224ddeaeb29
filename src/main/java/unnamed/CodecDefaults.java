/*
 * Holds one shared default ShapeSpec built from CodecType.DEFAULT and a zero byte.
 */
package unnamed;

public abstract class CodecDefaults {
   public static final ShapeSpec DEFAULT_CODEC = new ShapeSpec(CodecType.DEFAULT, (byte)0);
}
