package unnamed;

import androidx.core.app.ActivityCompat;
import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * ActionFunction case 14, moved out unchanged of that R8-merged class (left out): the local-network permission's
 * result (receiver: the activity, argument: the state holding the current callback), which gets (granted,
 * permanently denied).
 */
public final class PermissionResult implements Action {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public PermissionResult(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
                Activity activity = (Activity) this.receiver;
                State callbackState = (MutableState) this.argument;
                Boolean granted = (Boolean) arg;
                // Denied is true only when the request was refused and the permission check also
                // fails. The callback is read from state at call time, so the latest one is
                // invoked.
                boolean denied = !granted.booleanValue() && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_LOCAL_NETWORK");
                ((Callback2) callbackState.getValue()).invoke(granted, denied);
                return Unit.INSTANCE;
    }
}
