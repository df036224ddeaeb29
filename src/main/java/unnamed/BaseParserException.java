package unnamed;

import java.io.IOException;

// Base of ParsingFailureException: a parser failure with its cause and the type of data being parsed.
public class BaseParserException extends IOException {
    public final int dataType;

    public BaseParserException(Exception cause, int dataType) {
        super(cause);
        this.dataType = dataType;
    }
}
