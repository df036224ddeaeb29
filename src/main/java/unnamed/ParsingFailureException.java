/*
 * Exception type that passes a cause and an integer straight to BaseParserException.
 */
package unnamed;

public final class ParsingFailureException extends BaseParserException {
    public ParsingFailureException(Exception exception, int i) {
        super(exception, i);
    }
}
