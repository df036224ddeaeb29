package unnamed;

import android.app.Activity;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The local-network permission's result: the current callback gets (granted, permanently denied).
public final class PermissionResultLambda implements Function1<Object, Object> {
    public final Activity activity;
    public final State callback;
    public final byte kind;

    public PermissionResultLambda(Activity activity, State callback, byte kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        boolean ok = (Boolean) granted;
        boolean permanent = !ok && !activity.shouldShowRequestPermissionRationale(RequestLambda.LOCAL_NETWORK);
        ((Function2) callback.getValue()).invoke(ok, permanent);
        return Unit.INSTANCE;
    }
}
