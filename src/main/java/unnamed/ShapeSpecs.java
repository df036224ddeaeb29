/*
 * Defines two shared shape specs, each wrapping a ShapeBuilder made with its own byte (22 and 23)
 * and a second byte of 0.
 */
package unnamed;

public abstract class ShapeSpecs {
    public static final ShapeSpec primaryShape;

    public static final ShapeSpec secondaryShape;

    static {
        ShapeBuilder primaryBuilder = new ShapeBuilder((byte) 22);
        primaryShape = new ShapeSpec(primaryBuilder, (byte) 0);
        ShapeBuilder secondaryBuilder = new ShapeBuilder((byte) 23);
        secondaryShape = new ShapeSpec(secondaryBuilder, (byte) 0);
    }
}
