package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The JSON a download request carries (written by DownloadRepository.sendDownloadBroadcast). */
public final class ItemMetadata {
    public final String title;
    public final String groupKey;
    public final String kind;
    public final String groupTitle;
    public final Integer trackCount;
    // An episode's podcast folder (see SpanExporter); a book track's file name and shared folder.
    public final String secondaryLabel;
    public final String filename;
    public final String relativePath;

    public ItemMetadata(String title, String groupKey, String kind, String groupTitle, Integer trackCount,
                        String secondaryLabel, String filename, String relativePath) {
        this.title = title;
        this.groupKey = groupKey;
        this.kind = kind;
        this.groupTitle = groupTitle;
        this.trackCount = trackCount;
        this.secondaryLabel = secondaryLabel;
        this.filename = filename;
        this.relativePath = relativePath;
    }

    // Missing or unreadable data gives a standalone item without any field.
    public static ItemMetadata parse(byte[] data) {
        if (data == null || data.length == 0) {
            return new ItemMetadata(null, null, null, null, null, null, null, null);
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            Integer trackCount = json.has("trackCount") && !json.isNull("trackCount") ? json.getInt("trackCount") : null;
            return new ItemMetadata(text(json, "title"), text(json, "openDetailId"), text(json, "kind"), text(json, "batchTitle"), trackCount,
                    text(json, "secondaryLabel"), text(json, "filename"), text(json, "relativePath"));
        } catch (JSONException e) {
            return new ItemMetadata(null, null, null, null, null, null, null, null);
        }
    }

    private static String text(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    // Tracks of a book downloaded as one batch form a group.
    public boolean isGroup() {
        return "book_batch_track".equals(kind);
    }

    public String displayTitle() {
        return title != null ? title : "";
    }

    public String subtitle() {
        return groupTitle != null ? groupTitle : displayTitle();
    }
}
