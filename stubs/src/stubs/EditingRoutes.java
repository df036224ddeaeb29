// Stand-in for the media server: the item editor's routes that the shared routes lack.
package stubs;

import static stubs.MediaServer.Need.PUBLIC;
import static stubs.MediaServer.reject;
import static stubs.Store.str;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import stubs.MediaServer.Reply;

final class EditingRoutes {
    private EditingRoutes() {
    }

    static void register(MediaServer s, Store st) {
        // the web client's page of an item's tools (the editor's "Open manager"), at the tool asked
        s.add("GET", "/[^/]+/audiobook/([^/?]+)/manage", PUBLIC, q -> {
            JsonObject item = st.find("items", q.param(0));
            reject(item == null, 404, "Item not found");
            String title = str(item.getAsJsonObject("media").getAsJsonObject("metadata"), "title");
            String html = "<html><body><h1>" + title + "</h1><p>Tool: " + q.q("tool") + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
