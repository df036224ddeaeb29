/*
 * Wraps an android Uri taken from a UriSource, with equality and hash based on that Uri alone.
 */
package unnamed;

import android.net.Uri;

public final class UriHolder {
    public static final String ZERO;
    public final Uri uri;

    static {
        final String platformSummary = PlatformInfo.summary;
        // This is zero written in radix 36, so ZERO is "0".
        ZERO = Integer.toString(0, 36);
    }

    public UriHolder(final UriSource source) {
        super();
        // The cast throws ClassCastException if source.uri is not a Uri.
        this.uri = (Uri) source.uri;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof UriHolder) {
                if (!this.uri.equals(((UriHolder) other).uri)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode() * 31;
    }
}
