/*
 * A ParseFailure made from one message string, with null, false and 1 filled in for the other
 * constructor arguments.
 */
package unnamed;

public final class NamedWrapper extends ParseFailure {
    public NamedWrapper(String arg) {

        super(arg, null, false, 1);

    }
}
