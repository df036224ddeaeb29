// Stand-in for the media server (the self-hosted audiobook and podcast server the app talks to).
// In-memory state, seeded from stubs/seed.json, plus generated silent WAV audio and solid PNG covers.
package stubs;

import static stubs.MediaServer.obj;
import static stubs.MediaServer.reject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.MediaServer.HttpError;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Objects;
import javax.imageio.ImageIO;

/**
 * Holds the server's whole state as Gson trees under data, with the access-token, refresh-token
 * and backup maps kept beside it. The constructor reads seed.json, creates the empty collections
 * and copies the settings blocks. It then builds users, libraries, books and podcasts in that
 * order, because itemShell looks up each item's library and fails on an unknown id. Keys that
 * start with "_", such as _feed, _id and _secret, stay internal: strip removes them in itemOut and
 * in SocketIo.emit. saveProgress and task report changes through emit, which reaches clients only
 * once socket is set. Audio and covers are generated: silent WAV bytes, 2.5 s giving 44 + 20000 =
 * 20044 bytes, and one-colour PNGs.
 */
final class Store {
    static final int RATE = 8000;

    /** Everything a backup holds: users, libraries, items, sessions, settings, feeds, keys, ... */
    JsonObject data = new JsonObject();
    final JsonObject seed;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, byte[]> backupFiles = new HashMap<>();
    SocketIo socket;
    private final SecureRandom random = new SecureRandom();
    private long counter = System.currentTimeMillis() % 100000;

    Store() throws IOException {
        seed = JsonParser.parseString(Files.readString(findSeed())).getAsJsonObject();
        for (String k : new String[] {"users", "libraries", "items", "sessions", "feeds", "apiKeys", "providers", "tasks", "logs", "backups"}) {
            data.add(k, new JsonArray());
        }
        data.add("passwords", new JsonObject());
        data.add("covers", new JsonObject());
        for (String k : new String[] {"serverSettings", "authSettings", "emailSettings", "notificationSettings"}) {
            data.add(k, seed.get(k).deepCopy());
        }
        seed.getAsJsonArray("users").forEach(e -> addUser(e.getAsJsonObject(), str(e.getAsJsonObject(), "password")));
        for (JsonElement e : seed.getAsJsonArray("libraries")) {
            JsonObject l = e.getAsJsonObject();
            list("libraries").add(library(str(l, "id"), str(l, "name"), str(l, "mediaType"), str(l, "icon"), str(l, "folder")));
        }
        seed.getAsJsonArray("books").forEach(e -> list("items").add(book(e.getAsJsonObject())));
        seed.getAsJsonArray("podcasts").forEach(e -> list("items").add(podcast(e.getAsJsonObject())));
    }

    /** Looks for seed.json: -Dstubs.seed, ./stubs/seed.json, ./seed.json, then upward from the class location. */
    private static Path findSeed() throws IOException {
        if (System.getProperty("stubs.seed") != null) {
            return Path.of(System.getProperty("stubs.seed"));
        }
        for (String p : new String[] {"stubs/seed.json", "seed.json"}) {
            if (Files.exists(Path.of(p))) {
                return Path.of(p);
            }
        }
        try {
            for (File d = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()); d != null; d = d.getParentFile()) {
                if (new File(d, "stubs/seed.json").exists()) {
                    return new File(d, "stubs/seed.json").toPath();
                }
            }
        } catch (Exception ignored) {
            // reported below
        }
        throw new IOException("stubs/seed.json not found (set -Dstubs.seed=PATH)");
    }

    // ---- building objects ----

    JsonObject addUser(JsonObject in, String password) {
        String type = in.has("type") ? str(in, "type") : "user";
        boolean admin = type.equals("admin") || type.equals("root");
        JsonObject perms = obj("download", true, "update", admin, "delete", admin, "upload", admin, "createEreader", admin,
                "accessExplicitContent", true, "accessAllLibraries", true, "accessAllTags", true, "selectedTagsNotAccessible", false);
        if (in.has("permissions") && in.get("permissions").isJsonObject()) {
            merge(perms, in.getAsJsonObject("permissions"));
        }
        JsonObject u = obj("id", in.has("id") ? str(in, "id") : newId("usr"), "username", str(in, "username"), "email", null, "type", type,
                "token", null, "mediaProgress", new JsonArray(), "seriesHideFromContinueListening", new JsonArray(), "bookmarks", new JsonArray(),
                "isActive", !in.has("isActive") || bool(in, "isActive"), "isLocked", bool(in, "isLocked"), "lastSeen", null,
                "createdAt", System.currentTimeMillis(), "permissions", perms,
                "librariesAccessible", in.has("librariesAccessible") ? in.get("librariesAccessible") : new JsonArray(),
                "itemTagsSelected", in.has("itemTagsSelected") ? in.get("itemTagsSelected") : new JsonArray(), "hasOpenIDLink", false);
        list("users").add(u);
        data.getAsJsonObject("passwords").addProperty(str(u, "id"), password == null ? "" : password);
        return u;
    }

    JsonObject library(String id, String name, String mediaType, String icon, String folder) {
        long now = System.currentTimeMillis();
        JsonArray folders = new JsonArray();
        folders.add(obj("id", "fol_" + id, "fullPath", folder, "libraryId", id, "addedAt", now));
        return obj("id", id, "name", name, "folders", folders, "displayOrder", list("libraries").size() + 1, "icon", icon == null ? "database" : icon,
                "mediaType", mediaType == null ? "book" : mediaType, "provider", "podcast".equals(mediaType) ? "itunes" : "google",
                "settings", seed.get("librarySettings").deepCopy(), "lastScan", null, "createdAt", now, "lastUpdate", now);
    }

    // The time an item is added: items added in turn (the seeded ones at start) get times in that order.
    private long lastAdded;

    private synchronized long addedNow() {
        lastAdded = Math.max(System.currentTimeMillis(), lastAdded + 1);
        return lastAdded;
    }

    private JsonObject book(JsonObject s) {
        long now = addedNow();
        String id = str(s, "id");
        JsonArray authors = new JsonArray();
        s.getAsJsonArray("authors").forEach(e -> authors.add(obj("id", "aut_" + slug(e.getAsString()), "name", e.getAsString())));
        JsonArray series = new JsonArray();
        if (s.has("series")) {
            s.getAsJsonArray("series").forEach(e -> series.add(merge(obj("id", "ser_" + slug(str(e.getAsJsonObject(), "name"))), e.getAsJsonObject())));
        }
        JsonObject item = itemShell(id, str(s, "libraryId"), names(s.getAsJsonArray("authors")) + "/" + str(s, "title"), "book", now);
        String path = str(item, "path");
        JsonObject metadata = obj("title", str(s, "title"), "subtitle", str(s, "subtitle"), "authors", authors,
                "narrators", s.has("narrators") ? s.get("narrators") : new JsonArray(), "series", series, "genres", s.get("genres"),
                "publishedYear", str(s, "year"), "publishedDate", null, "publisher", str(s, "publisher"), "description", str(s, "description"),
                "isbn", null, "asin", null, "language", "en", "explicit", bool(s, "explicit"), "abridged", false);
        JsonObject media = obj("id", "bk_" + id, "libraryItemId", id, "metadata", metadata, "coverPath", path + "/cover.png",
                "tags", s.get("tags"), "audioFiles", new JsonArray(), "chapters", new JsonArray(), "ebookFile", null);
        item.add("media", media);
        int index = 1;
        for (JsonElement e : s.getAsJsonArray("tracks")) {
            JsonObject file = audioFile(index, "ino_" + id + "_" + index, item, String.format("%02d - %s.wav", index++, str(s, "title")), e.getAsDouble());
            media.getAsJsonArray("audioFiles").add(file);
            item.getAsJsonArray("libraryFiles").add(libraryFile(file, "audio"));
        }
        item.getAsJsonArray("libraryFiles").add(obj("ino", "ino_" + id + "_cover", "metadata", fileMeta(item, "cover.png", 200),
                "addedAt", now, "updatedAt", now, "fileType", "image"));
        double total = bookDuration(item);
        JsonArray titles = s.getAsJsonArray("chapters");
        for (int i = 0; i < titles.size(); i++) {
            // Chapters are spaced evenly over the summed track lengths, not taken from any audio
            // metadata, so three titles over 90 s run 0–30, 30–60 and 60–90.
            media.getAsJsonArray("chapters").add(obj("id", i, "start", round(i * total / titles.size()),
                    "end", round((i + 1) * total / titles.size()), "title", titles.get(i).getAsString()));
        }
        return item;
    }

    JsonObject podcast(JsonObject s) {
        long now = addedNow();
        String id = str(s, "id");
        JsonObject item = itemShell(id, str(s, "libraryId"), str(s, "title"), "podcast", now);
        JsonObject metadata = obj("title", str(s, "title"), "author", str(s, "author"), "description", str(s, "description"),
                "releaseDate", null, "genres", s.has("genres") ? s.get("genres") : new JsonArray(), "feedUrl", str(s, "feedUrl"),
                "imageUrl", null, "itunesPageUrl", null, "itunesId", null, "itunesArtistId", null, "explicit", bool(s, "explicit"),
                "language", "en", "type", "episodic");
        item.add("media", obj("id", "pod_" + id, "libraryItemId", id, "metadata", metadata, "coverPath", str(item, "path") + "/cover.png",
                "tags", s.has("tags") ? s.get("tags") : new JsonArray(), "episodes", new JsonArray(), "autoDownloadEpisodes", false,
                "autoDownloadSchedule", "0 * * * *", "lastEpisodeCheck", now, "maxEpisodesToKeep", 0, "maxNewEpisodesToDownload", 3));
        JsonArray feed = new JsonArray();
        for (JsonElement e : s.has("episodes") ? s.getAsJsonArray("episodes") : new JsonArray()) {
            JsonObject ep = e.getAsJsonObject();
            int n = feed.size() + 1;
            double duration = num(ep, "duration");
            String about = "Episode about " + str(ep, "title").toLowerCase();
            JsonObject feedEp = obj("title", str(ep, "title"), "subtitle", "", "description", about, "descriptionPlain", about,
                    "pubDate", str(ep, "pubDate"), "episodeType", "full", "season", "1", "episode", String.valueOf(n), "author", str(s, "author"),
                    "duration", String.valueOf((int) duration), "explicit", "false", "publishedAt", now - (10 - n) * 86400000L,
                    "enclosure", obj("url", "http://127.0.0.1/feeds/" + str(ep, "id") + ".wav", "type", "audio/wav", "length", String.valueOf(wavSize(duration))),
                    "_id", str(ep, "id"), "_duration", duration);
            feed.add(feedEp);
            if (bool(ep, "downloaded")) {
                addEpisode(item, feedEp);
            }
        }
        item.add("_feed", feed);
        return item;
    }

    /** Adds a feed episode to a podcast item as a downloaded episode with a generated audio file. */
    JsonObject addEpisode(JsonObject item, JsonObject feedEp) {
        long now = System.currentTimeMillis();
        JsonObject media = item.getAsJsonObject("media");
        String epId = feedEp.has("_id") ? str(feedEp, "_id") : newId("ep");
        JsonObject file = audioFile(1, "ino_" + epId, item, str(feedEp, "title") + ".wav", feedEp.has("_duration") ? num(feedEp, "_duration") : 6);
        JsonObject ep = obj("libraryItemId", str(item, "id"), "podcastId", str(media, "id"), "id", epId,
                "index", media.getAsJsonArray("episodes").size() + 1, "season", str(feedEp, "season"), "episode", str(feedEp, "episode"),
                "episodeType", str(feedEp, "episodeType"), "title", str(feedEp, "title"), "subtitle", str(feedEp, "subtitle"),
                "description", str(feedEp, "description"), "enclosure", feedEp.get("enclosure"), "guid", epId, "pubDate", str(feedEp, "pubDate"),
                "chapters", new JsonArray(), "audioFile", file, "publishedAt", feedEp.get("publishedAt"), "addedAt", now, "updatedAt", now,
                "duration", file.get("duration"), "size", file.getAsJsonObject("metadata").get("size"));
        media.getAsJsonArray("episodes").add(ep);
        item.getAsJsonArray("libraryFiles").add(libraryFile(file, "audio"));
        item.addProperty("updatedAt", now);
        return ep;
    }

    private JsonObject itemShell(String id, String libraryId, String relPath, String mediaType, long now) {
        JsonObject lib = find("libraries", libraryId);
        JsonObject folder = lib.getAsJsonArray("folders").get(0).getAsJsonObject();
        return obj("id", id, "ino", "ino_" + id, "libraryId", libraryId, "folderId", folder.get("id"),
                "path", str(folder, "fullPath") + "/" + relPath, "relPath", relPath, "isFile", false, "mtimeMs", now, "ctimeMs", now,
                "birthtimeMs", now, "addedAt", now, "updatedAt", now, "lastScan", now, "isMissing", false, "isInvalid", false,
                "mediaType", mediaType, "libraryFiles", new JsonArray());
    }

    private static JsonObject audioFile(int index, String ino, JsonObject item, String name, double duration) {
        long now = System.currentTimeMillis();
        return obj("index", index, "ino", ino, "metadata", fileMeta(item, name, wavSize(duration)), "addedAt", now, "updatedAt", now,
                "trackNumFromMeta", index, "discNumFromFilename", null, "manuallyVerified", false, "exclude", false, "format", "WAV",
                "duration", duration, "bitRate", RATE * 8, "codec", "pcm_u8", "timeBase", "1/" + RATE, "channels", 1,
                "channelLayout", "mono", "chapters", new JsonArray(), "metaTags", new JsonObject(), "mimeType", "audio/wav");
    }

    private static JsonObject fileMeta(JsonObject item, String name, long size) {
        long now = System.currentTimeMillis();
        return obj("filename", name, "ext", name.substring(name.lastIndexOf('.')), "path", str(item, "path") + "/" + name,
                "relPath", str(item, "relPath") + "/" + name, "size", size, "mtimeMs", now, "ctimeMs", now, "birthtimeMs", now);
    }

    private static JsonObject libraryFile(JsonObject audio, String type) {
        return obj("ino", audio.get("ino"), "metadata", audio.get("metadata"), "addedAt", audio.get("addedAt"),
                "updatedAt", audio.get("updatedAt"), "fileType", type);
    }

    // ---- views ----

    /** The item as a caller sees it: derived fields, tracks with content URLs, the caller's progress and open feed. */
    JsonObject itemOut(JsonObject item, JsonObject user) {
        JsonObject out = strip(item.deepCopy());
        JsonObject media = out.getAsJsonObject("media");
        JsonObject meta = media.getAsJsonObject("metadata");
        String id = str(item, "id");
        double size = 0;
        if (isBook(item)) {
            JsonArray tracks = new JsonArray();
            double offset = 0;
            for (JsonElement e : media.getAsJsonArray("audioFiles")) {
                tracks.add(track(id, e.getAsJsonObject(), offset));
                offset += num(e.getAsJsonObject(), "duration");
                size += num(e.getAsJsonObject().getAsJsonObject("metadata"), "size");
            }
            media.add("tracks", tracks);
            merge(media, obj("duration", round(offset), "size", (long) size, "numTracks", tracks.size(), "numAudioFiles", tracks.size(),
                    "numChapters", media.getAsJsonArray("chapters").size()));
            JsonArray series = meta.getAsJsonArray("series");
            merge(meta, obj("authorName", names(meta.getAsJsonArray("authors")), "narratorName", names(meta.getAsJsonArray("narrators")),
                    "seriesName", series.isEmpty() ? "" : str(series.get(0).getAsJsonObject(), "name") + " #" + str(series.get(0).getAsJsonObject(), "sequence")));
        } else {
            for (JsonElement e : media.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                ep.add("audioTrack", track(id, ep.getAsJsonObject("audioFile"), 0));
                ep.getAsJsonObject("audioTrack").addProperty("title", str(ep, "title"));
                size += num(ep, "size");
            }
            merge(media, obj("numEpisodes", media.getAsJsonArray("episodes").size(), "size", (long) size));
        }
        meta.addProperty("titleIgnorePrefix", str(meta, "title"));
        return merge(out, obj("numFiles", out.getAsJsonArray("libraryFiles").size(), "size", (long) size,
                "userMediaProgress", user == null ? null : progress(user, id, null), "rssFeed", findBy("feeds", "entityId", id)));
    }

    static JsonObject track(String itemId, JsonObject file, double offset) {
        return merge(file.deepCopy(), obj("title", str(file.getAsJsonObject("metadata"), "filename"), "startOffset", round(offset),
                "contentUrl", "/api/items/" + itemId + "/file/" + str(file, "ino")));
    }

    // ---- permissions ----

    static boolean isAdmin(JsonObject user) {
        return Objects.equals(str(user, "type"), "admin") || Objects.equals(str(user, "type"), "root");
    }

    boolean canSeeLibrary(JsonObject user, String libraryId) {
        return isAdmin(user) || bool(user.getAsJsonObject("permissions"), "accessAllLibraries")
                || contains(user.getAsJsonArray("librariesAccessible"), libraryId);
    }

    boolean canSee(JsonObject user, JsonObject item) {
        JsonObject perms = user.getAsJsonObject("permissions");
        JsonObject media = item.getAsJsonObject("media");
        if (isAdmin(user) || !canSeeLibrary(user, str(item, "libraryId"))) {
            return isAdmin(user);
        }
        if (!bool(perms, "accessExplicitContent") && bool(media.getAsJsonObject("metadata"), "explicit")) {
            return false;
        }
        boolean any = false;
        for (JsonElement t : media.getAsJsonArray("tags")) {
            any |= contains(user.getAsJsonArray("itemTagsSelected"), t.getAsString());
        }
        return bool(perms, "accessAllTags") || bool(perms, "selectedTagsNotAccessible") != any;
    }

    /** The item if it exists and the user may see it, else 404. */
    JsonObject item(JsonObject user, String id) {
        JsonObject item = find("items", id);
        reject(item == null || !canSee(user, item), 404, "Item not found");
        return item;
    }

    // ---- tokens ----

    JsonObject issueTokens(JsonObject user) {
        String access = "at_" + hex(24);
        String refresh = "rt_" + hex(24);
        tokens.put(access, str(user, "id"));
        refreshTokens.put(refresh, str(user, "id"));
        return merge(user.deepCopy(), obj("token", access, "accessToken", access, "refreshToken", refresh));
    }

    /** The user of an access token or of an active, unexpired API key. */
    JsonObject userForToken(String token) {
        String userId = tokens.get(token);
        for (JsonElement e : userId == null ? list("apiKeys") : new JsonArray()) {
            JsonObject k = e.getAsJsonObject();
            boolean expired = str(k, "expiresAt") != null && num(k, "expiresAt") < System.currentTimeMillis();
            userId = token.equals(str(k, "_secret")) && bool(k, "isActive") && !expired ? str(k, "userId") : userId;
        }
        return userId == null ? null : find("users", userId);
    }

    // ---- progress ----

    JsonObject progress(JsonObject user, String itemId, String episodeId) {
        for (JsonElement e : user.getAsJsonArray("mediaProgress")) {
            JsonObject p = e.getAsJsonObject();
            if (itemId.equals(str(p, "libraryItemId")) && Objects.equals(episodeId, str(p, "episodeId"))) {
                return p;
            }
        }
        return null;
    }

    /** Creates or updates the user's progress for an item or episode from the given fields. */
    JsonObject saveProgress(JsonObject user, String itemId, String episodeId, JsonObject changes) {
        long now = System.currentTimeMillis();
        JsonObject p = progress(user, itemId, episodeId);
        if (p == null) {
            p = obj("id", newId("mp"), "userId", str(user, "id"), "libraryItemId", itemId, "episodeId", episodeId,
                    "mediaItemId", episodeId != null ? episodeId : "bk_" + itemId, "mediaItemType", episodeId != null ? "podcastEpisode" : "book",
                    "duration", 0, "progress", 0, "currentTime", 0, "isFinished", false, "hideFromContinueListening", false,
                    "ebookLocation", null, "ebookProgress", null, "lastUpdate", now, "startedAt", now, "finishedAt", null);
            user.getAsJsonArray("mediaProgress").add(p);
        }
        boolean wasFinished = bool(p, "isFinished");
        for (String k : new String[] {"duration", "progress", "currentTime", "isFinished", "hideFromContinueListening", "ebookLocation", "ebookProgress"}) {
            if (changes.has(k)) {
                p.add(k, changes.get(k));
            }
        }
        if (!changes.has("progress") && num(p, "duration") > 0) {
            p.addProperty("progress", Math.min(1, num(p, "currentTime") / num(p, "duration")));
        }
        if (bool(p, "isFinished")) {
            merge(p, obj("progress", 1, "finishedAt", wasFinished ? p.get("finishedAt") : new com.google.gson.JsonPrimitive(now)));
        } else {
            p.add("finishedAt", null);
        }
        p.addProperty("lastUpdate", now);
        emit("user_item_progress_updated", obj("id", str(p, "id"), "data", p), str(user, "id"));
        return p;
    }

    // ---- media bytes ----

    static long wavSize(double seconds) {
        return 44 + Math.round(seconds * RATE);
    }

    /** A silent 8 kHz, 8-bit mono WAV file of the given length. */
    static byte[] wav(double seconds) {
        int n = (int) Math.round(seconds * RATE);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    /** A 300x300 PNG in one colour derived from the seed string. */
    static byte[] png(String seed) {
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed.hashCode() & 0xffff) / 65535f, 0.45f, 0.8f)));
        g.fillRect(0, 0, 300, 300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- tasks, logs, events ----

    JsonObject task(String action, String title, String libraryId, String itemId) {
        long now = System.currentTimeMillis();
        JsonObject t = obj("id", newId("task"), "action", action, "data", obj("libraryId", libraryId, "libraryItemId", itemId),
                "title", title, "description", null, "error", null, "isFailed", false, "isFinished", true, "startedAt", now, "finishedAt", now);
        list("tasks").add(t);
        // Both events go out together and the task is stored as already finished, so a client
        // never sees a task still running.
        emit("task_started", t, null);
        emit("task_finished", t, null);
        return t;
    }

    void log(String message) {
        JsonArray logs = list("logs");
        logs.add(obj("timestamp", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")), "source", "MediaServer", "message", message, "levelName", "INFO", "level", 2));
        while (logs.size() > 300) {
            logs.remove(0);
        }
    }

    void emit(String event, JsonElement payload, String userId) {
        if (socket != null) {
            socket.emit(event, payload, userId);
        }
    }

    // ---- small JSON helpers ----

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject find(String coll, String id) {
        return findBy(coll, "id", id);
    }

    JsonObject findBy(String coll, String key, String value) {
        for (JsonElement e : list(coll)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject need(String coll, String id) {
        JsonObject o = find(coll, id);
        reject(o == null, 404, "Not found: " + id);
        return o;
    }

    String newId(String prefix) {
        return prefix + "_" + Long.toString(++counter, 36) + hex(3);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static boolean isBook(JsonObject item) {
        return "book".equals(str(item, "mediaType"));
    }

    static double bookDuration(JsonObject item) {
        double d = 0;
        for (JsonElement e : item.getAsJsonObject("media").getAsJsonArray("audioFiles")) {
            d += num(e.getAsJsonObject(), "duration");
        }
        return d;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        String v = str(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    static double num(JsonObject o, String k) {
        try {
            return str(o, k) == null ? 0 : Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean contains(JsonArray a, String value) {
        return a != null && a.contains(new com.google.gson.JsonPrimitive(value));
    }

    /** Copies src into target; nested objects are merged, everything else replaced. */
    static JsonObject merge(JsonObject target, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                target.add(e.getKey(), e.getValue());
            }
        }
        return target;
    }

    /** Removes private keys (starting with "_") at any depth. */
    static <T extends JsonElement> T strip(T e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().keySet().removeIf(k -> k.startsWith("_"));
            e.getAsJsonObject().entrySet().forEach(x -> strip(x.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(Store::strip);
        }
        return e;
    }

    static String names(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a == null ? new JsonArray() : a) {
            sb.append(sb.length() == 0 ? "" : ", ").append(e.isJsonObject() ? str(e.getAsJsonObject(), "name") : e.getAsString());
        }
        return sb.toString();
    }

    static String slug(String s) {
        return s.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    static double round(double d) {
        return Math.round(d * 1000) / 1000.0;
    }
}
