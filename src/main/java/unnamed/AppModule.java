package unnamed;

import android.content.Context;

/** The application context module of the component. */
public final class AppModule {
    public final Context context;

    public AppModule(Context context, boolean unused) {
        this.context = context;
    }
}
