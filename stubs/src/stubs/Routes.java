// Stand-in for the media server (the self-hosted audiobook and podcast server the app talks to).
// The endpoints the app calls, each doing its work on the in-memory Store.
package stubs;

import static stubs.MediaServer.Need.ADMIN;
import static stubs.MediaServer.Need.PUBLIC;
import static stubs.MediaServer.Need.USER;
import static stubs.MediaServer.arr;
import static stubs.MediaServer.obj;
import static stubs.MediaServer.reject;
import static stubs.Store.bool;
import static stubs.Store.merge;
import static stubs.Store.num;
import static stubs.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubs.MediaServer.HttpError;
import stubs.MediaServer.Reply;
import stubs.MediaServer.Req;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

final class Routes {
    private static final String ID = "([^/]+)";
    private final Store st;
    private final Map<String, String[]> openIdCodes = new LinkedHashMap<>();

    private Routes(Store st) {
        this.st = st;
    }

    static void register(MediaServer s, Store st) {
        Routes r = new Routes(st);
        // sign-in and discovery
        s.add("GET", "/(?:status|ping|healthcheck)", PUBLIC, r::status);
        s.add("POST", "/login", PUBLIC, r::login);
        s.add("POST", "/auth/refresh", PUBLIC, r::refresh);
        s.add("POST", "/logout", PUBLIC, r::logout);
        s.add("GET", "/auth/openid", PUBLIC, r::openIdStart);
        s.add("GET", "/auth/openid/callback", PUBLIC, r::openIdCallback);
        s.add("GET", "/auth/openid/config", ADMIN, r::openIdConfig);
        s.add("GET", "/auth/openid/userinfo", USER, q -> obj("sub", str(q.user, "id"), "preferred_username", str(q.user, "username")));
        s.add("GET", "/auth/openid/jwks", PUBLIC, q -> obj("keys", new JsonArray()));
        s.add("POST", "/api/authorize", USER, q -> r.login(q.user, st.issueTokens(q.user)));
        s.add("PATCH", "/api/me/password", USER, r::changePassword);
        // catalogue
        s.add("GET", "/api/libraries", USER, q -> obj("libraries", r.libraries(q.user)));
        s.add("GET", "/api/libraries/" + ID + "/items", USER, r::libraryItems);
        s.add("GET", "/api/libraries/" + ID + "/series", USER, r::series);
        s.add("GET", "/api/items/" + ID, USER, q -> st.itemOut(st.item(q.user, q.param(0)), q.user));
        s.add("POST", "/api/items/batch/get", USER, r::batchGet);
        s.add("GET", "/api/items/" + ID + "/cover", PUBLIC, r::cover);
        s.add("GET", "/api/items/" + ID + "/file/" + ID, USER, q -> r.file(q, false));
        s.add("GET", "/api/items/" + ID + "/file/" + ID + "/download", USER, q -> r.file(q, true));
        s.add("GET", "/api/podcasts/" + ID + "/episode/" + ID, USER, q -> r.episode(q, st.itemOut(st.item(q.user, q.param(0)), q.user)));
        s.add("GET", "/api/tags", USER, q -> obj("tags", r.values(q.user, "tags")));
        s.add("GET", "/api/genres", USER, q -> obj("genres", r.values(q.user, "genres")));
        // playback, progress, bookmarks, sessions
        s.add("POST", "/api/items/" + ID + "/play(?:/" + ID + ")?", USER, r::play);
        s.add("POST", "/api/session/" + ID + "/sync", USER, r::sync);
        s.add("POST", "/api/session/" + ID + "/close", USER, r::close);
        s.add("POST", "/api/session/local", USER, q -> r.local(q.user, q.obj()));
        s.add("POST", "/api/session/local-all", USER, r::localAll);
        s.add("PATCH", "/api/me/progress/" + ID + "(?:/" + ID + ")?", USER, r::progress);
        s.add("POST", "/api/me/item/" + ID + "/bookmark", USER, r::addBookmark);
        s.add("PATCH", "/api/me/item/" + ID + "/bookmark", USER, r::updateBookmark);
        s.add("DELETE", "/api/me/item/" + ID + "/bookmark/" + ID, USER, r::deleteBookmark);
        s.add("GET", "/api/sessions", USER, r::sessions);
        s.add("GET", "/api/sessions/open", ADMIN, q -> obj("sessions", Store.strip(arr(r.filter("sessions", x -> bool(x, "_open"))).deepCopy())));
        s.add("DELETE", "/api/sessions/" + ID, ADMIN, q -> r.remove("sessions", q.param(0)));
        s.add("POST", "/api/sessions/batch/delete", ADMIN, r::deleteSessions);
        s.add("GET", "/api/users/" + ID + "/listening-stats", USER, r::stats);
        // item editing
        s.add("PATCH", "/api/items/" + ID + "/media", USER, r::updateMedia);
        s.add("POST", "/api/items/" + ID + "/cover", USER, r::setCover);
        s.add("DELETE", "/api/items/" + ID + "/cover", USER, r::deleteCover);
        s.add("POST", "/api/items/" + ID + "/match", USER, r::match);
        // No files are scanned: after the task is recorded, the answer is always the result
        // UPTODATE, whatever the item's files hold.
        s.add("POST", "/api/items/" + ID + "/scan", USER, q -> r.itemTask(q, "scan-item", "Scanned") == null ? null : obj("result", "UPTODATE"));
        // Only a finished task is recorded. No metadata is written into any audio file, as the
        // real server would do.
        s.add("POST", "/api/tools/item/" + ID + "/embed-metadata", USER, q -> r.itemTask(q, "embed-metadata", "Embedded metadata in"));
        s.add("DELETE", "/api/items/" + ID, USER, r::deleteItem);
        s.add("DELETE", "/api/items/" + ID + "/file/" + ID, USER, r::deleteFile);
        s.add("GET", "/api/search/providers", USER, q -> r.providers());
        s.add("GET", "/api/search/books", USER, q -> r.searchBooks(q.user, q.q("title"), q.q("author")));
        s.add("GET", "/api/search/covers", USER, r::searchCovers);
        s.add("GET", "/api/search/podcast", USER, r::searchPodcasts);
        // podcasts
        s.add("POST", "/api/podcasts", USER, r::createPodcast);
        s.add("POST", "/api/podcasts/feed", USER, r::feed);
        s.add("GET", "/api/podcasts/" + ID + "/checknew", USER, r::checkNew);
        s.add("POST", "/api/podcasts/" + ID + "/download-episodes", USER, r::downloadEpisodes);
        s.add("GET", "/api/podcasts/" + ID + "/search-episode", USER, r::searchEpisode);
        s.add("PATCH", "/api/podcasts/" + ID + "/episode/" + ID, USER, r::updateEpisode);
        s.add("DELETE", "/api/podcasts/" + ID + "/episode/" + ID, USER, r::deleteEpisode);
        s.add("POST", "/api/feeds/item/" + ID + "/open", USER, r::openFeed);
        s.add("GET", "/api/feeds", ADMIN, q -> obj("feeds", st.list("feeds")));
        s.add("POST", "/api/feeds/" + ID + "/close", USER, r::closeFeed);
        // administration
        Admin.register(s, st, r);
        EditingRoutes.register(s, st);
    }

    // ---- sign-in ----

    private Object status(Req q) {
        JsonObject auth = st.data.getAsJsonObject("authSettings");
        // isInit is fixed at true here, so a client is never sent to the first-run setup that the
        // real server asks for while no root user exists.
        return obj("app", "media-server-stub", "serverVersion", str(st.data.getAsJsonObject("serverSettings"), "serverVersion"),
                "isInit", true, "language", "en-us", "authMethods", auth.get("authActiveAuthMethods"),
                "authFormData", obj("authLoginCustomMessage", auth.get("authLoginCustomMessage"),
                        "authOpenIDButtonText", auth.get("authOpenIDButtonText"), "authOpenIDAutoLaunch", auth.get("authOpenIDAutoLaunch")),
                "success", true);
    }

    private Object login(Req q) {
        JsonObject body = q.obj();
        JsonObject user = st.findBy("users", "username", str(body, "username"));
        String password = str(body, "password");
        // Passwords are compared as plain strings against the store's passwords object, keyed by
        // user id; the real server checks a stored hash instead. A missing password in the body
        // counts as the empty string.
        reject(user == null || !String.valueOf(password == null ? "" : password).equals(str(st.data.getAsJsonObject("passwords"), str(user, "id"))), 401, "Invalid username or password");
        reject(!bool(user, "isActive") || bool(user, "isLocked"), 401, "User is not active");
        return login(user, st.issueTokens(user));
    }

    private JsonObject login(JsonObject user, JsonObject userWithTokens) {
        String lib = null;
        for (JsonElement e : libraries(user)) {
            lib = lib == null ? str(e.getAsJsonObject(), "id") : lib;
        }
        return obj("user", userWithTokens, "userDefaultLibraryId", lib, "serverSettings", st.data.get("serverSettings"),
                "ereaderDevices", st.data.getAsJsonObject("emailSettings").get("ereaderDevices"), "source", "local");
    }

    // The issuer's discovery document, fetched from the issuer as the server does; one it can't reach is refused.
    private Object openIdConfig(Req q) {
        String issuer = String.valueOf(q.q("issuer"));
        try {
            URLConnection connection = new URL(issuer.replaceAll("/+$", "") + "/.well-known/openid-configuration").openConnection();
            connection.setConnectTimeout(5_000);
            connection.setReadTimeout(5_000);
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new HttpError(400, "Could not reach the issuer " + issuer + " from this server");
        }
    }

    // The stand-in identity provider's discovery document, its issuer this server: its sign-in at /auth/openid, its
    // code exchange at the callback, the signed-in user's claims, and its signing keys (none: it signs no ID tokens).
    static Reply openIdDiscovery(Req q) {
        String issuer = q.base;
        JsonObject document = obj("issuer", issuer, "authorization_endpoint", issuer + "/auth/openid", "token_endpoint", issuer + "/auth/openid/callback",
                "userinfo_endpoint", issuer + "/auth/openid/userinfo", "jwks_uri", issuer + "/auth/openid/jwks",
                "response_types_supported", arr(List.of("code")), "code_challenge_methods_supported", arr(List.of("S256")));
        return new Reply(200, "application/json; charset=utf-8", MediaServer.GSON.toJson(document).getBytes(StandardCharsets.UTF_8));
    }

    // OpenID with the identity provider stood in for: it signs root in at once and sends the browser back to
    // redirect_uri with a code, which the callback exchanges for the login when the PKCE verifier matches.
    private Object openIdStart(Req q) {
        JsonArray methods = st.data.getAsJsonObject("authSettings").getAsJsonArray("authActiveAuthMethods");
        reject(!methods.contains(new JsonPrimitive("openid")), 400, "OpenID is not enabled on this server");
        reject(q.q("redirect_uri") == null || q.q("state") == null || !"S256".equals(q.q("code_challenge_method")), 400, "Invalid OpenID request");
        String code = UUID.randomUUID().toString();
        openIdCodes.put(code, new String[] {q.q("state"), q.q("code_challenge")});
        Reply reply = new Reply(302, null, null);
        reply.headers.put("Location", q.q("redirect_uri") + "?code=" + code + "&state=" + URLEncoder.encode(q.q("state"), StandardCharsets.UTF_8));
        return reply;
    }

    private Object openIdCallback(Req q) throws Exception {
        String[] pending = openIdCodes.remove(String.valueOf(q.q("code")));
        String verifier = String.valueOf(q.q("code_verifier"));
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        reject(pending == null || !pending[0].equals(q.q("state")) || !pending[1].equals(challenge), 400, "Invalid OpenID callback");
        JsonObject user = st.findBy("users", "username", "root");
        return login(user, st.issueTokens(user));
    }

    private Object refresh(Req q) {
        String token = q.headers.get("x-refresh-token");
        String userId = token == null ? null : st.refreshTokens.remove(token);
        JsonObject user = userId == null ? null : st.find("users", userId);
        reject(user == null, 401, "Invalid refresh token");
        JsonObject withTokens = st.issueTokens(user);
        JsonObject out = login(user, withTokens);
        out.addProperty("accessToken", str(withTokens, "accessToken"));
        out.addProperty("refreshToken", str(withTokens, "refreshToken"));
        return out;
    }

    private Object logout(Req q) {
        String refresh = q.headers.get("x-refresh-token");
        String userId = refresh == null ? null : st.refreshTokens.remove(refresh);
        String auth = q.headers.get("authorization");
        if (auth != null && auth.length() > 7) {
            st.tokens.remove(auth.substring(7).trim());
        }
        return obj("redirect_url", null, "success", userId != null || auth != null);
    }

    private Object changePassword(Req q) {
        JsonObject body = q.obj();
        JsonObject pw = st.data.getAsJsonObject("passwords");
        String old = str(body, "password");
        reject(!String.valueOf(old == null ? "" : old).equals(str(pw, str(q.user, "id"))), 400, "Invalid password");
        String next = str(body, "newPassword");
        reject(next == null || (next.isEmpty() && !"root".equals(str(q.user, "type"))), 400, "New password is required");
        pw.addProperty(str(q.user, "id"), next);
        return obj("success", true);
    }

    // ---- catalogue ----

    JsonArray libraries(JsonObject user) {
        List<JsonObject> libs = filter("libraries", l -> st.canSeeLibrary(user, str(l, "id")));
        libs.sort(Comparator.comparingDouble(l -> num(l, "displayOrder")));
        return arr(libs);
    }

    JsonObject library(JsonObject user, String id) {
        JsonObject lib = st.find("libraries", id);
        reject(lib == null || !st.canSeeLibrary(user, id), 404, "Library not found");
        return lib;
    }

    private List<JsonObject> visibleItems(JsonObject user, String libraryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : filter("items", i -> (libraryId == null || libraryId.equals(str(i, "libraryId"))) && st.canSee(user, i))) {
            out.add(st.itemOut(item, user));
        }
        return out;
    }

    private Object libraryItems(Req q) {
        JsonObject lib = library(q.user, q.param(0));
        List<JsonObject> items = visibleItems(q.user, q.param(0));
        String sort = q.q("sort");
        boolean desc = q.qi("desc", 0) == 1;
        if (sort != null && !sort.isEmpty()) {
            Comparator<JsonObject> c = Comparator.comparing(i -> sortKey(i, sort));
            items.sort(desc ? c.reversed() : c);
        }
        JsonObject page = page(items, q.qi("limit", 0), q.qi("page", 0));
        return merge(page, obj("sortBy", sort, "sortDesc", desc, "filterBy", null, "mediaType", lib.get("mediaType"),
                "minified", q.qi("minified", 0) == 1, "collapseseries", false, "include", ""));
    }

    /** Sort value for a dotted path such as media.metadata.title; short names are tried under media and metadata. */
    private static String sortKey(JsonObject item, String sort) {
        String key = sort.replace("_", "").equalsIgnoreCase("author") ? "authorName" : sort.replace("_", "");
        for (String path : new String[] {key, "media.metadata." + key, "media." + key}) {
            JsonElement e = item;
            for (String part : path.split("\\.")) {
                JsonElement next = null;
                for (String k : e != null && e.isJsonObject() ? e.getAsJsonObject().keySet() : java.util.Set.<String>of()) {
                    next = k.equalsIgnoreCase(part) ? e.getAsJsonObject().get(k) : next;
                }
                e = next;
            }
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsJsonPrimitive().isNumber() ? String.format("%020.3f", e.getAsDouble()) : e.getAsString().toLowerCase();
            }
        }
        return "";
    }

    static JsonObject page(List<?> all, int limit, int page) {
        int from = limit <= 0 ? 0 : Math.min(all.size(), limit * page);
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return obj("results", arr(all.subList(from, to)), "total", all.size(), "limit", limit, "page", page);
    }

    private Object series(Req q) {
        library(q.user, q.param(0));
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonObject item : visibleItems(q.user, q.param(0))) {
            if (!Store.isBook(item)) {
                continue;
            }
            for (JsonElement e : item.getAsJsonObject("media").getAsJsonObject("metadata").getAsJsonArray("series")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject entry = series.computeIfAbsent(str(s, "id"), k -> obj("id", k, "name", str(s, "name"), "nameIgnorePrefix", str(s, "name"),
                        "type", "series", "books", new JsonArray(), "addedAt", item.get("addedAt"), "totalDuration", 0));
                JsonObject book = item.deepCopy();
                book.addProperty("sequence", str(s, "sequence"));
                entry.getAsJsonArray("books").add(book);
                entry.addProperty("totalDuration", num(entry, "totalDuration") + num(item.getAsJsonObject("media"), "duration"));
            }
        }
        List<JsonObject> list = new ArrayList<>(series.values());
        boolean desc = q.qi("desc", 0) == 1;
        Comparator<JsonObject> c = Comparator.comparing(s -> "addedAt".equals(q.q("sort")) ? String.format("%020.0f", num(s, "addedAt")) : str(s, "name").toLowerCase());
        list.sort(desc ? c.reversed() : c);
        return merge(page(list, q.qi("limit", 0), q.qi("page", 0)), obj("sortBy", q.q("sort"), "sortDesc", desc));
    }

    private Object batchGet(Req q) {
        JsonArray out = new JsonArray();
        JsonElement ids = q.obj().get("libraryItemIds");
        reject(ids == null || !ids.isJsonArray(), 400, "libraryItemIds is required");
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject item = st.find("items", e.getAsString());
            if (item != null && st.canSee(q.user, item)) {
                out.add(st.itemOut(item, q.user));
            }
        }
        return obj("libraryItems", out);
    }

    private Object cover(Req q) throws Exception {
        JsonObject item = st.find("items", q.param(0));
        reject(item == null, 404, "Item not found");
        String custom = str(st.data.getAsJsonObject("covers"), str(item, "id"));
        String coverPath = str(item.getAsJsonObject("media"), "coverPath");
        reject(coverPath == null, 404, "No cover");
        // Unless an image was uploaded through setCover, no cover file is read: the bytes come
        // from Store.png given the item's id and cover path, where the real server sends the image
        // file that coverPath names.
        byte[] bytes = custom != null ? Base64.getDecoder().decode(custom) : Store.png(str(item, "id") + coverPath);
        Reply r = new Reply(200, imageType(bytes), bytes);
        r.headers.put("Cache-Control", "private, max-age=60");
        return r;
    }

    static String imageType(byte[] b) {
        return b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg" : b.length > 3 && b[0] == 'G' && b[1] == 'I' ? "image/gif" : b.length > 3 && b[0] == 'R' && b[1] == 'I' ? "image/webp" : "image/png";
    }

    /** Streams an item's file (audio or image), honouring a simple "Range: bytes=a-b" header. */
    private Object file(Req q, boolean download) throws Exception {
        if (download) {
            q.require("download");
        }
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject lf = null;
        for (JsonElement e : item.getAsJsonArray("libraryFiles")) {
            lf = q.param(1).equals(str(e.getAsJsonObject(), "ino")) ? e.getAsJsonObject() : lf;
        }
        reject(lf == null, 404, "File not found");
        JsonObject audio = audioFile(item, q.param(1));
        // No stored file is read, unlike the real server. An audio file's bytes come from
        // Store.wav given only its duration, so they are always sent as audio/wav. Every other
        // file, whatever its real type, gets the same PNG as the cover and is sent as image/png.
        byte[] bytes = audio != null ? Store.wav(num(audio, "duration")) : Store.png(str(item, "id") + str(item.getAsJsonObject("media"), "coverPath"));
        String type = audio != null ? "audio/wav" : "image/png";
        Reply r = new Reply(200, type, bytes);
        r.headers.put("Accept-Ranges", "bytes");
        if (download) {
            r.headers.put("Content-Disposition", "attachment; filename=\"" + str(lf.getAsJsonObject("metadata"), "filename").replace("\"", "") + "\"");
        }
        String range = q.headers.get("range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] p = range.substring(6).split("-", -1);
            long start = p[0].isEmpty() ? Math.max(0, bytes.length - Long.parseLong(p[1])) : Long.parseLong(p[0]);
            long end = p[0].isEmpty() || p[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(p[1]));
            if (start >= bytes.length || start > end) {
                Reply bad = new Reply(416, type, new byte[0]);
                bad.headers.put("Content-Range", "bytes */" + bytes.length);
                return bad;
            }
            r.status = 206;
            r.body = java.util.Arrays.copyOfRange(bytes, (int) start, (int) end + 1);
            r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        }
        return r;
    }

    static JsonObject audioFile(JsonObject item, String ino) {
        JsonObject media = item.getAsJsonObject("media");
        JsonArray list = media.has("audioFiles") ? media.getAsJsonArray("audioFiles") : new JsonArray();
        if (media.has("episodes")) {
            for (JsonElement e : media.getAsJsonArray("episodes")) {
                list.add(e.getAsJsonObject().get("audioFile"));
            }
        }
        for (JsonElement e : list) {
            if (ino.equals(str(e.getAsJsonObject(), "ino"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject episode(Req q, JsonObject itemOut) {
        JsonObject media = itemOut.getAsJsonObject("media");
        reject(!media.has("episodes"), 404, "Not a podcast");
        for (JsonElement e : media.getAsJsonArray("episodes")) {
            if (q.param(1).equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Episode not found");
    }

    /** Distinct sorted tag or genre names over the items the user may see. */
    List<String> values(JsonObject user, String kind) {
        TreeSet<String> set = new TreeSet<>();
        for (JsonObject item : filter("items", i -> st.canSee(user, i))) {
            JsonObject media = item.getAsJsonObject("media");
            JsonArray a = kind.equals("tags") ? media.getAsJsonArray("tags") : media.getAsJsonObject("metadata").getAsJsonArray("genres");
            a.forEach(e -> set.add(e.getAsString()));
        }
        return new ArrayList<>(set);
    }

    // ---- playback ----

    private Object play(Req q) {
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject out = st.itemOut(item, q.user);
        JsonObject body = q.obj();
        String epId = q.param(1);
        JsonObject media = out.getAsJsonObject("media");
        JsonObject meta = media.getAsJsonObject("metadata");
        JsonArray tracks;
        JsonElement chapters;
        double duration;
        String title = str(meta, "title");
        String author = str(meta, "authorName") != null ? str(meta, "authorName") : str(meta, "author");
        if (epId != null) {
            q.params = new String[] {q.param(0), epId};
            JsonObject ep = episode(q, out);
            tracks = new JsonArray();
            tracks.add(ep.get("audioTrack"));
            chapters = ep.get("chapters");
            duration = num(ep, "duration");
            author = title;
            title = str(ep, "title");
        } else if (Store.isBook(item)) {
            tracks = media.getAsJsonArray("tracks");
            chapters = media.get("chapters");
            duration = num(media, "duration");
        } else {
            throw new HttpError(400, "An episode id is required for a podcast");
        }
        reject(tracks.isEmpty(), 404, "No audio tracks");
        JsonObject progress = st.progress(q.user, str(item, "id"), epId);
        double current = progress == null || bool(progress, "isFinished") ? 0 : num(progress, "currentTime");
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now();
        // Every session gets playMethod 0 (direct play), and the tracks are sent as stored.
        // Nothing in the body besides mediaPlayer and deviceInfo is read. The real server can
        // instead choose to transcode when the client cannot play the files directly.
        JsonObject session = obj("id", st.newId("play"), "userId", str(q.user, "id"), "libraryId", str(item, "libraryId"),
                "libraryItemId", str(item, "id"), "bookId", epId == null ? str(media, "id") : null, "episodeId", epId,
                "mediaType", str(item, "mediaType"), "mediaMetadata", meta, "chapters", chapters, "displayTitle", title,
                "displayAuthor", author, "coverPath", str(media, "coverPath"), "duration", duration, "playMethod", 0,
                "mediaPlayer", body.has("mediaPlayer") ? str(body, "mediaPlayer") : "unknown",
                "deviceInfo", body.has("deviceInfo") ? body.get("deviceInfo") : new JsonObject(),
                "serverVersion", str(st.data.getAsJsonObject("serverSettings"), "serverVersion"), "date", today.toString(),
                "dayOfWeek", today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "timeListening", 0,
                "startTime", current, "currentTime", current, "startedAt", now, "updatedAt", now,
                "user", obj("id", str(q.user, "id"), "username", str(q.user, "username")), "_open", true);
        st.list("sessions").add(session);
        JsonObject reply = Store.strip(session.deepCopy());
        reply.add("audioTracks", tracks);
        reply.add("libraryItem", out);
        return reply;
    }

    private JsonObject ownSession(Req q) {
        JsonObject s = st.need("sessions", q.param(0));
        reject(!str(s, "userId").equals(str(q.user, "id")), 404, "Session not found");
        return s;
    }

    private Object sync(Req q) {
        JsonObject s = ownSession(q);
        reject(!bool(s, "_open"), 404, "Session is not open");
        apply(q.user, s, q.obj());
        return null;
    }

    private Object close(Req q) {
        // an admin closes any user's open session (the open sessions screen)
        JsonObject s = q.isAdmin() ? st.need("sessions", q.param(0)) : ownSession(q);
        if (q.body.length > 0) {
            apply(q.user, s, q.obj());
        }
        s.addProperty("_open", false);
        return null;
    }

    /** Applies {currentTime, timeListening, duration} to a session and the user's progress. */
    private void apply(JsonObject user, JsonObject s, JsonObject body) {
        if (body.has("currentTime")) {
            s.add("currentTime", body.get("currentTime"));
        }
        if (body.has("duration") && num(body, "duration") > 0) {
            s.add("duration", body.get("duration"));
        }
        s.addProperty("timeListening", num(s, "timeListening") + num(body, "timeListening"));
        s.addProperty("updatedAt", System.currentTimeMillis());
        double duration = num(s, "duration");
        double current = num(s, "currentTime");
        boolean finished = duration > 0 && duration - current < 1;
        JsonObject changes = obj("currentTime", current, "duration", duration, "progress", duration > 0 ? Math.min(1, current / duration) : 0);
        if (finished) {
            changes.addProperty("isFinished", true);
        }
        st.saveProgress(user, str(s, "libraryItemId"), str(s, "episodeId"), changes);
    }

    private Object local(JsonObject user, JsonObject body) {
        String id = str(body, "id");
        reject(id == null || str(body, "libraryItemId") == null, 400, "Session id and libraryItemId are required");
        JsonObject item = st.find("items", str(body, "libraryItemId"));
        reject(item == null || !st.canSee(user, item), 404, "Item not found");
        JsonObject s = st.find("sessions", id);
        reject(s != null && !str(s, "userId").equals(str(user, "id")), 403, "Session belongs to another user");
        if (s == null) {
            s = body.deepCopy();
            st.list("sessions").add(s);
        } else {
            merge(s, body);
        }
        s.addProperty("userId", str(user, "id"));
        s.add("user", obj("id", str(user, "id"), "username", str(user, "username")));
        s.addProperty("_open", false);
        if (!s.has("updatedAt")) {
            s.addProperty("updatedAt", System.currentTimeMillis());
        }
        double duration = num(s, "duration");
        double current = num(s, "currentTime");
        JsonObject changes = obj("currentTime", current, "duration", duration, "progress", duration > 0 ? Math.min(1, current / duration) : 0);
        if (duration > 0 && duration - current < 1) {
            changes.addProperty("isFinished", true);
        }
        st.saveProgress(user, str(s, "libraryItemId"), str(s, "episodeId"), changes);
        return null;
    }

    private Object localAll(Req q) {
        JsonArray results = new JsonArray();
        JsonElement sessions = q.obj().get("sessions");
        reject(sessions == null || !sessions.isJsonArray(), 400, "sessions is required");
        for (JsonElement e : sessions.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String error = null;
            try {
                local(q.user, s);
            } catch (HttpError err) {
                error = err.getMessage();
            }
            results.add(obj("id", str(s, "id"), "success", error == null, "progressSynced", error == null, "error", error));
        }
        return obj("results", results);
    }

    private Object progress(Req q) {
        JsonObject item = st.item(q.user, q.param(0));
        String ep = q.param(1) == null || q.param(1).isEmpty() ? null : q.param(1);
        if (ep != null && audioFile(item, "ino_" + ep) == null && !Store.isBook(item)) {
            q.params = new String[] {q.param(0), ep};
            episode(q, st.itemOut(item, q.user));
        }
        st.saveProgress(q.user, str(item, "id"), ep, q.obj());
        return null;
    }

    private JsonObject bookmark(Req q, boolean create) {
        JsonObject body = q.obj();
        reject(!body.has("time"), 400, "time is required");
        st.item(q.user, q.param(0));
        JsonObject found = findBookmark(q.user, q.param(0), (int) num(body, "time"));
        if (create) {
            found = obj("libraryItemId", q.param(0), "title", str(body, "title") == null ? "" : str(body, "title"),
                    "time", (int) num(body, "time"), "createdAt", System.currentTimeMillis());
            q.user.getAsJsonArray("bookmarks").add(found);
        } else {
            reject(found == null, 404, "Bookmark not found");
            found.addProperty("title", str(body, "title"));
        }
        st.emit("user_updated", q.user, str(q.user, "id"));
        return found;
    }

    private Object addBookmark(Req q) {
        return bookmark(q, true);
    }

    private Object updateBookmark(Req q) {
        return bookmark(q, false);
    }

    private Object deleteBookmark(Req q) {
        JsonObject b = findBookmark(q.user, q.param(0), (int) Double.parseDouble(q.param(1)));
        reject(b == null, 404, "Bookmark not found");
        q.user.getAsJsonArray("bookmarks").remove(b);
        st.emit("user_updated", q.user, str(q.user, "id"));
        return null;
    }

    private static JsonObject findBookmark(JsonObject user, String itemId, int time) {
        for (JsonElement e : user.getAsJsonArray("bookmarks")) {
            JsonObject b = e.getAsJsonObject();
            if (itemId.equals(str(b, "libraryItemId")) && (int) num(b, "time") == time) {
                return b;
            }
        }
        return null;
    }

    private Object sessions(Req q) {
        String user = q.isAdmin() ? q.q("user") : str(q.user, "id");
        List<JsonObject> list = filter("sessions", s -> user == null || user.isEmpty() || user.equals(str(s, "userId")));
        String sort = q.q("sort") == null ? "updatedAt" : q.q("sort");
        Comparator<JsonObject> c = Comparator.comparing(s -> sortKey(s, sort));
        list.sort(q.qi("desc", 1) == 1 ? c.reversed() : c);
        int per = Math.max(1, q.qi("itemsPerPage", 10));
        int page = q.qi("page", 0);
        JsonObject p = page(list, per, page);
        return obj("total", list.size(), "numPages", (list.size() + per - 1) / per, "page", page, "itemsPerPage", per,
                "sessions", Store.strip(p.get("results").deepCopy()), "userFilter", user);
    }

    private Object deleteSessions(Req q) {
        JsonElement ids = q.obj().get("sessions");
        reject(ids == null || !ids.isJsonArray(), 400, "sessions is required");
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject s = st.find("sessions", e.getAsString());
            if (s != null) {
                st.list("sessions").remove(s);
            }
        }
        return null;
    }

    private Object stats(Req q) {
        reject(!q.isAdmin() && !q.param(0).equals(str(q.user, "id")), 403, "Forbidden");
        st.need("users", q.param(0));
        List<JsonObject> list = filter("sessions", s -> q.param(0).equals(str(s, "userId")));
        list.sort(Comparator.comparingDouble(s -> -num(s, "updatedAt")));
        JsonObject items = new JsonObject();
        JsonObject days = new JsonObject();
        JsonObject week = new JsonObject();
        double total = 0;
        for (JsonObject s : list) {
            double t = num(s, "timeListening");
            total += t;
            String key = str(s, "libraryItemId");
            JsonObject entry = items.has(key) ? items.getAsJsonObject(key) : obj("id", key, "timeListening", 0, "mediaMetadata", s.get("mediaMetadata"));
            entry.addProperty("timeListening", num(entry, "timeListening") + t);
            items.add(key, entry);
            days.addProperty(str(s, "date"), num(days, str(s, "date")) + t);
            week.addProperty(str(s, "dayOfWeek"), num(week, str(s, "dayOfWeek")) + t);
        }
        return obj("totalTime", total, "items", items, "days", days, "dayOfWeek", week,
                "today", num(days, LocalDate.now().toString()), "recentSessions", Store.strip(arr(list.subList(0, Math.min(10, list.size()))).deepCopy()));
    }

    // ---- item editing ----

    private Object updateMedia(Req q) {
        q.require("update");
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject body = q.obj();
        JsonObject meta = body.has("metadata") ? body.getAsJsonObject("metadata") : null;
        if (meta != null) {
            for (String k : new String[] {"authors", "series"}) {
                if (meta.has(k) && meta.get(k).isJsonArray()) {
                    for (JsonElement e : meta.getAsJsonArray(k)) {
                        if (e.isJsonObject() && !e.getAsJsonObject().has("id")) {
                            e.getAsJsonObject().addProperty("id", (k.equals("authors") ? "aut_" : "ser_") + Store.slug(str(e.getAsJsonObject(), "name")));
                        }
                    }
                }
            }
        }
        for (String k : new String[] {"audioFiles", "episodes", "tracks", "id", "libraryItemId"}) {
            body.remove(k);
        }
        merge(item.getAsJsonObject("media"), body);
        item.addProperty("updatedAt", System.currentTimeMillis());
        JsonObject out = st.itemOut(item, q.user);
        st.emit("item_updated", out, null);
        return obj("updated", true, "libraryItem", out);
    }

    private Object setCover(Req q) {
        q.require("upload");
        JsonObject item = st.item(q.user, q.param(0));
        String type = q.headers.getOrDefault("content-type", "");
        byte[] image;
        if (type.startsWith("multipart/")) {
            image = Admin.multipartFile(q.body, type);
        } else {
            String url = str(q.obj(), "url");
            reject(url == null || !url.matches("https?://.+"), 400, "Invalid cover url");
            // Unlike the real server, no request is made to the URL. The PNG is built by Store.png
            // from the URL text alone, so any well-formed http or https address gives an image.
            image = Store.png(url);
        }
        reject(image == null || image.length == 0, 400, "No image received");
        String path = str(item, "path") + "/cover.png";
        st.data.getAsJsonObject("covers").addProperty(str(item, "id"), Base64.getEncoder().encodeToString(image));
        item.getAsJsonObject("media").addProperty("coverPath", path);
        item.addProperty("updatedAt", System.currentTimeMillis());
        st.emit("item_updated", st.itemOut(item, q.user), null);
        return obj("success", true, "cover", path);
    }

    private Object deleteCover(Req q) {
        q.require("update");
        JsonObject item = st.item(q.user, q.param(0));
        item.getAsJsonObject("media").add("coverPath", null);
        st.data.getAsJsonObject("covers").remove(str(item, "id"));
        item.addProperty("updatedAt", System.currentTimeMillis());
        st.emit("item_updated", st.itemOut(item, q.user), null);
        return null;
    }

    private Object match(Req q) {
        q.require("update");
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject body = q.obj();
        JsonObject meta = item.getAsJsonObject("media").getAsJsonObject("metadata");
        String title = str(body, "title") != null ? str(body, "title") : str(meta, "title");
        // The match always runs against this server's own catalogue through searchBooks, whatever
        // provider the body names. Only the first hit is used, and from it at most six fields are
        // copied. The real server asks the chosen provider and can also change the cover, authors
        // and series.
        JsonArray found = searchBooks(q.user, title, str(body, "author"));
        boolean updated = false;
        if (!found.isEmpty()) {
            JsonObject m = found.get(0).getAsJsonObject();
            boolean override = bool(body, "overrideDetails");
            for (String k : new String[] {"subtitle", "publisher", "publishedYear", "description", "isbn", "asin"}) {
                if (str(m, k) != null && (override || str(meta, k) == null) && !str(m, k).equals(str(meta, k))) {
                    meta.add(k, m.get(k));
                    updated = true;
                }
            }
            if (updated) {
                item.addProperty("updatedAt", System.currentTimeMillis());
            }
        }
        return obj("updated", updated, "libraryItem", st.itemOut(item, q.user));
    }

    private Object itemTask(Req q, String action, String verb) {
        q.require("update");
        JsonObject item = st.item(q.user, q.param(0));
        return st.task(action, verb + " \"" + str(item.getAsJsonObject("media").getAsJsonObject("metadata"), "title") + "\"", str(item, "libraryId"), str(item, "id"));
    }

    /**
     * The item is dropped only from the store, along with its uploaded cover and any open feed. No
     * files on disk are touched, and the hard option that the real server reads is not looked at.
     */
    private Object deleteItem(Req q) {
        q.require("delete");
        JsonObject item = st.item(q.user, q.param(0));
        st.list("items").remove(item);
        st.data.getAsJsonObject("covers").remove(str(item, "id"));
        st.list("feeds").remove(st.findBy("feeds", "entityId", str(item, "id")));
        st.emit("item_removed", obj("id", str(item, "id"), "libraryId", str(item, "libraryId")), null);
        return null;
    }

    /**
     * Only the item's records of the file go: the libraryFiles entry and its audio file or
     * episode, plus the cover path when the file is an image. Nothing is deleted from disk, as the
     * real server would do.
     */
    private Object deleteFile(Req q) {
        q.require("delete");
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject lf = null;
        for (JsonElement e : item.getAsJsonArray("libraryFiles")) {
            lf = q.param(1).equals(str(e.getAsJsonObject(), "ino")) ? e.getAsJsonObject() : lf;
        }
        reject(lf == null, 404, "File not found");
        item.getAsJsonArray("libraryFiles").remove(lf);
        JsonObject media = item.getAsJsonObject("media");
        JsonArray list = Store.isBook(item) ? media.getAsJsonArray("audioFiles") : media.getAsJsonArray("episodes");
        list.asList().removeIf(e -> q.param(1).equals(str(e.getAsJsonObject(), "ino"))
                || e.getAsJsonObject().has("audioFile") && q.param(1).equals(str(e.getAsJsonObject().getAsJsonObject("audioFile"), "ino")));
        if ("image".equals(str(lf, "fileType"))) {
            media.add("coverPath", null);
        }
        item.addProperty("updatedAt", System.currentTimeMillis());
        st.emit("item_updated", st.itemOut(item, q.user), null);
        return null;
    }

    private Object providers() {
        JsonArray local = new JsonArray();
        local.add(obj("value", "local", "text", "This server's catalogue"));
        // The providers that the seeded libraries name (not reachable here: a match goes to "local").
        JsonArray books = local.deepCopy();
        books.add(obj("value", "google", "text", "Google Books"));
        JsonArray podcasts = local.deepCopy();
        podcasts.add(obj("value", "itunes", "text", "iTunes"));
        return obj("providers", obj("books", books, "booksCovers", local, "podcasts", podcasts));
    }

    /** Book search over the server's own catalogue (the only provider reachable without a network). */
    JsonArray searchBooks(JsonObject user, String title, String author) {
        JsonArray out = new JsonArray();
        for (JsonObject item : visibleItems(user, null)) {
            JsonObject meta = item.getAsJsonObject("media").getAsJsonObject("metadata");
            if (!Store.isBook(item) || !like(str(meta, "title"), title) || !like(str(meta, "authorName"), author)) {
                continue;
            }
            JsonArray series = new JsonArray();
            for (JsonElement e : meta.getAsJsonArray("series")) {
                series.add(obj("series", str(e.getAsJsonObject(), "name"), "sequence", str(e.getAsJsonObject(), "sequence")));
            }
            out.add(obj("title", meta.get("title"), "subtitle", meta.get("subtitle"), "author", meta.get("authorName"),
                    "narrator", meta.get("narratorName"), "publisher", meta.get("publisher"), "publishedYear", meta.get("publishedYear"),
                    "description", meta.get("description"), "cover", "/api/items/" + str(item, "id") + "/cover", "isbn", meta.get("isbn"),
                    "asin", meta.get("asin"), "abridged", meta.get("abridged"), "genres", meta.get("genres"),
                    "tags", item.getAsJsonObject("media").get("tags"), "series", series));
        }
        return out;
    }

    private static boolean like(String value, String query) {
        return query == null || query.isBlank() || value != null && value.toLowerCase().contains(query.toLowerCase().trim());
    }

    private Object searchCovers(Req q) {
        JsonArray results = new JsonArray();
        String base = "http://" + q.headers.getOrDefault("host", "127.0.0.1");
        for (JsonObject item : visibleItems(q.user, null)) {
            JsonObject meta = item.getAsJsonObject("media").getAsJsonObject("metadata");
            String author = str(meta, "authorName") != null ? str(meta, "authorName") : str(meta, "author");
            if (like(str(meta, "title"), q.q("title")) && like(author, q.q("author")) && item.getAsJsonObject("media").get("coverPath").isJsonPrimitive()) {
                results.add(base + "/api/items/" + str(item, "id") + "/cover");
            }
        }
        return obj("results", results);
    }

    private Object searchPodcasts(Req q) {
        JsonArray out = new JsonArray();
        String base = "http://" + q.headers.getOrDefault("host", "127.0.0.1");
        for (JsonObject item : filter("items", i -> i.has("_feed"))) {
            JsonObject meta = item.getAsJsonObject("media").getAsJsonObject("metadata");
            if (like(str(meta, "title"), q.q("term")) || like(str(meta, "author"), q.q("term"))) {
                // a directory's id is a number: the podcast's own, or one made from the item's id
                String directoryId = str(meta, "itunesId") != null ? str(meta, "itunesId") : String.valueOf(Math.floorMod(str(item, "id").hashCode(), 1_000_000_000));
                out.add(obj("id", directoryId, "artistId", null, "title", meta.get("title"), "artistName", meta.get("author"),
                        "description", meta.get("description"), "descriptionPlain", meta.get("description"), "releaseDate", null,
                        "genres", meta.get("genres"), "cover", base + "/api/items/" + str(item, "id") + "/cover",
                        "trackCount", item.getAsJsonArray("_feed").size(), "feedUrl", meta.get("feedUrl"), "pageUrl", null, "explicit", meta.get("explicit")));
            }
        }
        return out;
    }

    // ---- podcasts ----

    private JsonObject knownFeed(String url) {
        for (JsonObject item : filter("items", i -> i.has("_feed"))) {
            if (url != null && url.equals(str(item.getAsJsonObject("media").getAsJsonObject("metadata"), "feedUrl"))) {
                return item;
            }
        }
        return null;
    }

    private Object feed(Req q) {
        q.require("update");
        JsonObject item = knownFeed(str(q.obj(), "rssFeed"));
        reject(item == null, 400, "Could not read the RSS feed (this server has no outside network)");
        JsonObject meta = item.getAsJsonObject("media").getAsJsonObject("metadata").deepCopy();
        meta.add("image", meta.get("imageUrl"));
        meta.addProperty("explicit", String.valueOf(bool(meta, "explicit"))); // a feed's explicit flag is its text
        return obj("podcast", obj("metadata", meta, "episodes", Store.strip(item.getAsJsonArray("_feed").deepCopy())));
    }

    private Object createPodcast(Req q) {
        q.require("upload");
        JsonObject body = q.obj();
        JsonObject lib = library(q.user, str(body, "libraryId"));
        reject(!"podcast".equals(str(lib, "mediaType")), 400, "Library is not a podcast library");
        JsonObject m = body.has("media") ? body.getAsJsonObject("media") : new JsonObject();
        JsonObject meta = m.has("metadata") ? m.getAsJsonObject("metadata") : new JsonObject();
        reject(str(meta, "title") == null, 400, "A title is required");
        // The real server makes the podcast's folder on disk. Here the path only gives the
        // relPath, taken as its last segment (or the title when no path is sent). A clash is
        // judged only against the relPath of the library's items.
        String relPath = str(body, "path") != null ? str(body, "path").replaceAll(".*/", "") : str(meta, "title");
        for (JsonObject i : filter("items", i -> str(i, "libraryId").equals(str(lib, "id")))) {
            reject(relPath.equals(str(i, "relPath")), 400, "Path is already in use");
        }
        JsonObject seed = obj("id", st.newId("li"), "libraryId", str(lib, "id"), "title", str(meta, "title"), "author", str(meta, "author"),
                "description", str(meta, "description"), "feedUrl", str(meta, "feedUrl"), "genres", meta.has("genres") ? meta.get("genres") : new JsonArray(),
                "episodes", new JsonArray());
        JsonObject item = st.podcast(seed);
        merge(item.getAsJsonObject("media"), m);
        JsonObject known = knownFeed(str(meta, "feedUrl"));
        if (known != null) {
            JsonArray feed = known.getAsJsonArray("_feed").deepCopy();
            feed.forEach(e -> e.getAsJsonObject().remove("_id"));
            item.add("_feed", feed);
        }
        st.list("items").add(item);
        JsonObject out = st.itemOut(item, q.user);
        st.emit("item_added", out, null);
        return out;
    }

    private JsonObject podcastItem(Req q) {
        q.require("update");
        JsonObject item = st.item(q.user, q.param(0));
        reject(Store.isBook(item), 400, "Not a podcast");
        return item;
    }

    private boolean hasEpisode(JsonObject item, JsonObject feedEp) {
        for (JsonElement e : item.getAsJsonObject("media").getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (str(feedEp, "_id") != null ? str(feedEp, "_id").equals(str(ep, "id")) : str(feedEp, "title").equals(str(ep, "title"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The real server fetches the feed URL at this point. Here the new episodes come only from the
     * item's stored _feed, and they are added to the item at once, as if already downloaded. At
     * most limit episodes are added (3 by default), and a limit of zero or less means no cap.
     */
    private Object checkNew(Req q) {
        JsonObject item = podcastItem(q);
        int limit = q.qi("limit", 3);
        JsonArray added = new JsonArray();
        JsonArray feed = item.has("_feed") ? item.getAsJsonArray("_feed") : new JsonArray();
        for (JsonElement e : feed) {
            if (added.size() < (limit <= 0 ? Integer.MAX_VALUE : limit) && !hasEpisode(item, e.getAsJsonObject())) {
                added.add(st.addEpisode(item, e.getAsJsonObject()));
            }
        }
        item.getAsJsonObject("media").addProperty("lastEpisodeCheck", System.currentTimeMillis());
        if (!added.isEmpty()) {
            st.emit("item_updated", st.itemOut(item, q.user), null);
        }
        return obj("episodes", added);
    }

    private Object downloadEpisodes(Req q) {
        JsonObject item = podcastItem(q);
        JsonElement list = q.json();
        reject(!list.isJsonArray(), 400, "Expected a list of episodes");
        JsonArray feed = item.has("_feed") ? item.getAsJsonArray("_feed") : new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject wanted = e.getAsJsonObject();
            JsonObject source = wanted;
            for (JsonElement f : feed) {
                String url = str(f.getAsJsonObject().getAsJsonObject("enclosure"), "url");
                if (url != null && wanted.has("enclosure") && url.equals(str(wanted.getAsJsonObject("enclosure"), "url"))
                        || str(f.getAsJsonObject(), "title").equals(str(wanted, "title"))) {
                    source = f.getAsJsonObject();
                }
            }
            // Each wanted episode is added to the item at once, and the download task is recorded
            // as finished. No audio is fetched, whereas the real server queues the downloads and
            // adds each episode when it completes.
            if (!hasEpisode(item, source)) {
                JsonObject ep = st.addEpisode(item, source);
                st.emit("episode_added", ep, null);
            }
        }
        st.task("download-podcast-episode", "Downloaded episodes of \"" + str(item.getAsJsonObject("media").getAsJsonObject("metadata"), "title") + "\"", str(item, "libraryId"), str(item, "id"));
        return null;
    }

    private Object searchEpisode(Req q) {
        JsonObject item = podcastItem(q);
        JsonArray out = new JsonArray();
        for (JsonElement e : item.has("_feed") ? item.getAsJsonArray("_feed") : new JsonArray()) {
            if (like(str(e.getAsJsonObject(), "title"), q.q("title"))) {
                // A hit is any feed episode whose title contains the query, ignoring case. Every
                // hit reports a levenshtein of 0, where the real server gives the edit distance it
                // ranks by.
                out.add(obj("episode", Store.strip(e.deepCopy()), "levenshtein", 0));
            }
        }
        return obj("episodes", out);
    }

    private Object updateEpisode(Req q) {
        JsonObject item = podcastItem(q);
        JsonObject ep = rawEpisode(item, q.param(1));
        JsonObject body = q.obj();
        for (String k : new String[] {"id", "libraryItemId", "podcastId", "audioFile", "audioTrack"}) {
            body.remove(k);
        }
        merge(ep, body);
        ep.addProperty("updatedAt", System.currentTimeMillis());
        JsonObject out = st.itemOut(item, q.user);
        st.emit("item_updated", out, null);
        return out;
    }

    private Object deleteEpisode(Req q) {
        q.require("delete");
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject ep = rawEpisode(item, q.param(1));
        item.getAsJsonObject("media").getAsJsonArray("episodes").remove(ep);
        String ino = str(ep.getAsJsonObject("audioFile"), "ino");
        item.getAsJsonArray("libraryFiles").asList().removeIf(e -> ino.equals(str(e.getAsJsonObject(), "ino")));
        st.emit("item_updated", st.itemOut(item, q.user), null);
        return null;
    }

    private static JsonObject rawEpisode(JsonObject item, String id) {
        JsonObject media = item.getAsJsonObject("media");
        for (JsonElement e : media.has("episodes") ? media.getAsJsonArray("episodes") : new JsonArray()) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Episode not found");
    }

    // ---- feeds ----

    private Object openFeed(Req q) {
        reject(!q.isAdmin(), 403, "Forbidden: admin only");
        JsonObject item = st.item(q.user, q.param(0));
        JsonObject body = q.obj();
        String slug = str(body, "slug");
        reject(slug == null || slug.isBlank() || str(body, "serverAddress") == null, 400, "slug and serverAddress are required");
        reject(st.findBy("feeds", "slug", slug) != null, 400, "Slug already in use");
        reject(st.findBy("feeds", "entityId", str(item, "id")) != null, 400, "Item already has an open feed");
        JsonObject out = st.itemOut(item, q.user);
        JsonObject meta = out.getAsJsonObject("media").getAsJsonObject("metadata");
        String feedUrl = str(body, "serverAddress") + "/feed/" + slug;
        JsonObject details = body.has("metadataDetails") ? body.getAsJsonObject("metadataDetails") : new JsonObject();
        long now = System.currentTimeMillis();
        JsonObject feed = obj("id", st.newId("feed"), "slug", slug, "userId", str(q.user, "id"), "entityType", "libraryItem",
                "entityId", str(item, "id"), "coverPath", str(out.getAsJsonObject("media"), "coverPath"), "serverAddress", str(body, "serverAddress"),
                "feedUrl", feedUrl, "meta", obj("title", meta.get("title"), "description", meta.get("description"),
                        "author", meta.has("authorName") ? meta.get("authorName") : meta.get("author"), "imageUrl", feedUrl + "/cover",
                        "feedUrl", feedUrl, "link", str(body, "serverAddress") + "/item/" + str(item, "id"), "explicit", meta.get("explicit"),
                        "type", "episodic", "language", meta.get("language"), "preventIndexing", !details.has("preventIndexing") || bool(details, "preventIndexing"),
                        "ownerName", details.get("ownerName"), "ownerEmail", details.get("ownerEmail")),
                "episodes", new JsonArray(), "createdAt", now, "updatedAt", now);
        // a podcast's feed carries its downloaded episodes
        JsonArray episodes = out.getAsJsonObject("media").getAsJsonArray("episodes");
        for (JsonElement e : episodes == null ? new JsonArray() : episodes) {
            JsonObject ep = e.getAsJsonObject();
            feed.getAsJsonArray("episodes").add(obj("id", str(ep, "id"), "title", str(ep, "title"), "description", str(ep, "description"),
                    "pubDate", str(ep, "pubDate"), "enclosure", obj("url", feedUrl + "/item/" + str(ep, "id") + "/media", "type", "audio/wav"),
                    "libraryItemId", str(item, "id"), "episodeId", str(ep, "id")));
        }
        st.list("feeds").add(feed);
        st.emit("rss_feed_open", feed, null);
        return obj("feed", feed);
    }

    private Object closeFeed(Req q) {
        reject(!q.isAdmin(), 403, "Forbidden: admin only");
        JsonObject feed = st.need("feeds", q.param(0));
        st.list("feeds").remove(feed);
        st.emit("rss_feed_closed", feed, null);
        return null;
    }

    // ---- helpers ----

    List<JsonObject> filter(String coll, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(coll)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    Object remove(String coll, String id) {
        st.list(coll).remove(st.need(coll, id));
        return null;
    }
}
