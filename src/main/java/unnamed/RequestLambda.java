package unnamed;

import android.content.Context;
import android.os.Build;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Asks for a permission through the launcher on SDK 37 or higher when it is not granted; otherwise the
// current callback gets (true, false) at once.
public final class RequestLambda implements Function1<Object, Object> {
    public static final String LOCAL_NETWORK = "android.permission.ACCESS_LOCAL_NETWORK";
    public final Context context;
    public final State callback;
    public final ActivityResultLauncher launcher;
    public final byte kind;

    public RequestLambda(Context context, State callback, ActivityResultLauncher launcher, byte kind) {
        this.context = context;
        this.callback = callback;
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object permission) {
        if (Build.VERSION.SDK_INT >= 37 && ContextCompat.checkSelfPermission(context, (String) permission) != 0) {
            launcher.launch(permission);
        } else {
            ((Function2) callback.getValue()).invoke(Boolean.TRUE, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
