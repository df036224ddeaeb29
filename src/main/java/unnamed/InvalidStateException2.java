/*
 * IllegalStateException subtype that carries only the given message.
 */
package unnamed;

public final class InvalidStateException2 extends IllegalStateException {
    public InvalidStateException2(String str) {
        super(str);
    }
}
