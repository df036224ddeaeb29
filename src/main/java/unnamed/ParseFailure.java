/*
 * Exposes ParserException's protected constructor to subclasses and this package, passing all four
 * arguments straight through.
 */
package unnamed;

import androidx.media3.common.ParserException;

// media3's ParserException, whose constructor is protected.
public class ParseFailure extends ParserException {
    protected ParseFailure(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}
