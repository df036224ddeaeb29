package unnamed;

import android.content.Context;
import androidx.profileinstaller.ProfileVerifier;
import java.lang.reflect.Method;

// Records the baseline profile's verification result: ProfileVerifier.writeProfileVerification(context, force).
public final class ProfileStatus {
    private ProfileStatus() {
    }

    public static void markDone(Context context, boolean force) {
        if (force) {
            // The forcing overload is package-private in the library.
            try {
                Method write = ProfileVerifier.class.getDeclaredMethod("writeProfileVerification", Context.class, boolean.class);
                write.setAccessible(true);
                write.invoke(null, context, true);
                return;
            } catch (ReflectiveOperationException e) {
                // Falls back to the unforced write below.
            }
        }
        ProfileVerifier.writeProfileVerification(context);
    }
}
