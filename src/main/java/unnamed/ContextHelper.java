package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Opens an address (the OpenID sign-in page) in the browser from the screen's context.
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
