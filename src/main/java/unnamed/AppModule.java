package unnamed;

import android.content.Context;

/** The application context module of the component. */
public final class AppModule extends AppContextHolder {
    public AppModule(Context context, boolean unused) {
        super(context);
    }
}
