/*
 * Checked exception that carries a media Format in errorInfo alongside either a wrapped cause or a
 * message.
 */
package unnamed;

import androidx.media3.common.Format;

public final class DataLoadException extends Exception {
    public final Format errorInfo;

    public DataLoadException(Exception exc, Format mediaFormatHolder) {
        super(exc);
        this.errorInfo = mediaFormatHolder;
    }

    public DataLoadException(String str, Format mediaFormatHolder) {
        super(str);
        this.errorInfo = mediaFormatHolder;
    }
}
