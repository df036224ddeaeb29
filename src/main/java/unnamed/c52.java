/*
 * Interface exposing a media3 TrackGroup, Format and int lookups by index, and a length. j and k
 * default to doing nothing.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Format;

public interface c52 {

    int d(int index);

    default void j() {
    }

    default void k() {
    }

    void c();

    void a(boolean enabled);

    Format b(int index);

    void e();

    int l(int index);

    int f();

    TrackGroup g();

    Format h();

    void i(float value);

    int length();
}
