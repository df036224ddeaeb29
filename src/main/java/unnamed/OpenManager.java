package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

/**
 * ri5 case 28, moved out: opens the item's page in the server's web client at the given tool (first: the editor's
 * state, whose webBaseUrl is the server's address; second: a context that starts the viewer).
 */
public final class OpenManager implements pf2 {
    public final Object first;
    public final Object second;

    public OpenManager(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
                EditItemUiState editor = (EditItemUiState) this.first;
                Context context = (Context) this.second;
                String tool = (String) obj;
                // tool is appended to the query string as given.
                String url = editor.webBaseUrl + "/audiobookshelf/audiobook/" + editor.itemId + "/manage?tool=" + tool;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return unit;
    }
}
