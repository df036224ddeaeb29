package unnamed;

/**
 * errorInfo travels with either a wrapped cause or a plain message, depending on the constructor
 * used.
 */
public final class DataLoadException extends Exception {
    public final MediaFormatHolder errorInfo;

    public DataLoadException(Exception exc, MediaFormatHolder mediaFormatHolder) {
        super(exc);
        this.errorInfo = mediaFormatHolder;
    }

    public DataLoadException(String str, MediaFormatHolder mediaFormatHolder) {
        super(str);
        this.errorInfo = mediaFormatHolder;
    }
}
