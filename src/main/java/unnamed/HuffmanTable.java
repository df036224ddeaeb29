/*
 * Holds one static ShapeSpec, built once at class load from a ValueFactory.
 */
package unnamed;

public abstract class HuffmanTable {
    public static final ShapeSpec huffmanRoot;

    static {
        ValueFactory factory = new ValueFactory((byte)2);
        ShapeSpec root = new ShapeSpec(factory, (byte)1);
        huffmanRoot = root;
    }

}
