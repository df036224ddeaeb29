/*
 * Value holding a Uri, a String and a Bundle taken from a z04 builder, with a default instance and
 * three radix-36 key strings.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.common.util.Util;
import android.os.Bundle;

import java.util.Objects;

public final class a24 {
    public final Uri a;
    public final String b;
    public final Bundle c;
    public static final a24 d;
    public static final String e;
    public static final String f;
    public static final String g;

    static {
        z04 builder = new z04((byte) 1);
        d = new a24(builder);

        String versionNum = Util.DEVICE_DEBUG_INFO;
        int radix = 36;
        // Radix 36 turns 0, 1 and 2 into "0", "1" and "2".
        e = Integer.toString(0, radix);
        f = Integer.toString(1, radix);
        g = Integer.toString(2, radix);
    }

    public a24(z04 builder) {
        // Each builder field is cast, so a field of the wrong type throws ClassCastException here.
        this.a = (Uri) builder.l;
        this.b = (String) builder.m;
        this.c = (Bundle) builder.n;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a24)) {
            return false;
        }

        a24 op = (a24) other;
        // Bundles are compared only for presence, so two instances with an equal Uri and String
        // but different non-null bundles are equal.
        return Objects.equals(this.a, op.a) && Objects.equals(this.b, op.b) && (this.c == null) == (op.c == null);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.a;
        int i35 = 0;
        int uriHash;
        if (uri == null) {
            uriHash = 0;
        } else {
            uriHash = uri.hashCode();
        }

        int result = uriHash * 31;
        String name = this.b;
        int nameHash;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }

        result = (result + nameHash) * 31;
        // Matching equals, the bundle only adds 1 when present: with all three null the hash is 0,
        // and with only a bundle it is 1.
        if (this.c != null) {
            i35 = 1;
        }

        return result + i35;
    }
}
