/*
 * When invoked, opens this app's details page in the system settings through an
 * ACTION_APPLICATION_DETAILS_SETTINGS intent, and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Opens the app's page of the system settings (to allow a permanently denied permission).
public final class SettingsLambda implements Function0<Object> {
    public final Context context;
    public final byte kind;

    public SettingsLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The package-scheme URI built from this app's package name tells the settings screen
        // which app's details to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK allows the start when context is not an Activity; without the
        // flag, such a context cannot start an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
