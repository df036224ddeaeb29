package unnamed;

import android.content.Context;

// A holder of the application context: the backups view model's settings hold one (an AppModule), from which
// SystemDownload reaches the system download manager.
public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
