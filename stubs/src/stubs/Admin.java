// Stand-in for the media server (the self-hosted audiobook and podcast server the app talks to).
// Administration endpoints: users, libraries, backups, notifications, settings, keys, tags, genres, ...
package stubs;

import static stubs.MediaServer.Need.ADMIN;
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
import stubs.MediaServer.HttpError;
import stubs.MediaServer.Reply;
import stubs.MediaServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TreeSet;

final class Admin {
    private static final String ID = "([^/]+)";
    private final Store st;
    private final Routes routes;

    private Admin(Store st, Routes routes) {
        this.st = st;
        this.routes = routes;
    }

    static void register(MediaServer s, Store st, Routes routes) {
        Admin a = new Admin(st, routes);
        // users
        s.add("GET", "/api/users", ADMIN, a::users);
        s.add("POST", "/api/users", ADMIN, a::createUser);
        s.add("GET", "/api/users/" + ID, USER, a::user);
        s.add("PATCH", "/api/users/" + ID, ADMIN, a::updateUser);
        s.add("DELETE", "/api/users/" + ID, ADMIN, a::deleteUser);
        // libraries
        s.add("POST", "/api/libraries", ADMIN, a::createLibrary);
        s.add("PATCH", "/api/libraries/" + ID, ADMIN, a::updateLibrary);
        s.add("DELETE", "/api/libraries/" + ID, ADMIN, a::deleteLibrary);
        s.add("POST", "/api/libraries/order", ADMIN, a::order);
        s.add("POST", "/api/libraries/" + ID + "/scan", ADMIN, q -> a.libraryTask(q, "library-scan", "Scanned"));
        s.add("GET", "/api/libraries/" + ID + "/matchall", ADMIN, q -> a.libraryTask(q, "library-match-all", "Matched all items of"));
        s.add("GET", "/api/filesystem", ADMIN, a::filesystem);
        s.add("GET", "/api/tasks", ADMIN, q -> obj("tasks", st.list("tasks"), "queuedTaskData", obj("embedMetadata", new JsonArray())));
        // tags and genres
        s.add("POST", "/api/tags/rename", ADMIN, q -> a.rename(q, "tags", "tag", "newTag"));
        // the app sends the name to delete base64-encoded
        s.add("DELETE", "/api/tags/" + ID, ADMIN, q -> a.rename(q, "tags", unbase64(q.param(0)), null));
        s.add("POST", "/api/genres/rename", ADMIN, q -> a.rename(q, "genres", "genre", "newGenre"));
        s.add("DELETE", "/api/genres/" + ID, ADMIN, q -> a.rename(q, "genres", unbase64(q.param(0)), null));
        // backups
        s.add("GET", "/api/backups", ADMIN, q -> a.backups());
        s.add("POST", "/api/backups", ADMIN, q -> a.createBackup(st.data.deepCopy(), null));
        s.add("DELETE", "/api/backups/" + ID, ADMIN, a::deleteBackup);
        s.add("GET", "/api/backups/" + ID + "/apply", ADMIN, a::applyBackup);
        s.add("GET", "/api/backups/" + ID + "/download", ADMIN, a::downloadBackup);
        s.add("POST", "/api/backups/upload", ADMIN, a::uploadBackup);
        // server settings, logs, cache, cron
        s.add("PATCH", "/api/settings", ADMIN, q -> obj("success", true, "serverSettings", merge(st.data.getAsJsonObject("serverSettings"), a.clean(q.obj()))));
        s.add("GET", "/api/logger-data", ADMIN, q -> obj("currentDailyLogs", st.list("logs")));
        s.add("POST", "/api/cache/purge", ADMIN, q -> a.purge(null));
        s.add("POST", "/api/cache/items/purge", ADMIN, q -> a.purge("items"));
        s.add("POST", "/api/validate-cron", USER, a::validateCron);
        // notifications
        s.add("GET", "/api/notifications", ADMIN, q -> obj("data", obj("events", st.seed.get("notificationEvents")), "settings", a.notifications()));
        s.add("PATCH", "/api/notifications", ADMIN, a::updateNotificationSettings);
        s.add("POST", "/api/notifications", ADMIN, a::createRule);
        s.add("PATCH", "/api/notifications/" + ID, ADMIN, a::updateRule);
        s.add("DELETE", "/api/notifications/" + ID, ADMIN, a::deleteRule);
        s.add("GET", "/api/notifications/" + ID + "/test", ADMIN, a::testRule);
        // email
        s.add("GET", "/api/emails/settings", ADMIN, q -> obj("settings", st.data.get("emailSettings")));
        s.add("PATCH", "/api/emails/settings", ADMIN, q -> obj("settings", merge(st.data.getAsJsonObject("emailSettings"), a.clean(q.obj()))));
        s.add("POST", "/api/emails/ereader-devices", ADMIN, a::ereaderDevices);
        s.add("POST", "/api/emails/test", ADMIN, a::testEmail);
        // api keys, auth settings, metadata providers
        s.add("GET", "/api/api-keys", ADMIN, q -> obj("apiKeys", Store.strip(st.list("apiKeys").deepCopy())));
        s.add("POST", "/api/api-keys", ADMIN, a::createKey);
        s.add("PATCH", "/api/api-keys/" + ID, ADMIN, a::updateKey);
        s.add("DELETE", "/api/api-keys/" + ID, ADMIN, q -> routes.remove("apiKeys", q.param(0)));
        s.add("GET", "/api/auth-settings", ADMIN, q -> st.data.get("authSettings"));
        s.add("PATCH", "/api/auth-settings", ADMIN, a::updateAuth);
        s.add("GET", "/api/custom-metadata-providers", ADMIN, q -> obj("providers", st.list("providers")));
        s.add("POST", "/api/custom-metadata-providers", ADMIN, a::createProvider);
        s.add("DELETE", "/api/custom-metadata-providers/" + ID, ADMIN, q -> routes.remove("providers", q.param(0)));
    }

    // ---- users ----

    private Object users(Req q) {
        JsonArray out = new JsonArray();
        boolean latest = q.q("include") != null && q.q("include").contains("latestSession");
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (latest) {
                JsonObject last = null;
                for (JsonObject s : routes.filter("sessions", x -> str(u, "id").equals(str(x, "userId")))) {
                    last = last == null || num(s, "updatedAt") > num(last, "updatedAt") ? s : last;
                }
                u.add("latestSession", last == null ? null : Store.strip(last.deepCopy()));
            }
            out.add(u);
        }
        return obj("users", out);
    }

    private Object user(Req q) {
        reject(!q.isAdmin() && !q.param(0).equals(str(q.user, "id")), 403, "Forbidden");
        return st.need("users", q.param(0)).deepCopy();
    }

    private Object createUser(Req q) {
        JsonObject body = q.obj();
        String name = str(body, "username");
        reject(name == null || name.isBlank(), 400, "Username is required");
        reject(st.findBy("users", "username", name) != null, 400, "Username already taken");
        String type = str(body, "type");
        reject("root".equals(type) || (type != null && !type.matches("admin|user|guest")), 400, "Invalid account type");
        reject("admin".equals(type) && !"root".equals(str(q.user, "type")), 403, "Only root may create admins");
        body.remove("id");
        JsonObject user = st.addUser(body, str(body, "password"));
        st.emit("user_added", user, null);
        return obj("user", user);
    }

    private Object updateUser(Req q) {
        JsonObject user = st.need("users", q.param(0));
        JsonObject body = q.obj();
        boolean root = "root".equals(str(q.user, "type"));
        reject("root".equals(str(user, "type")) && !root, 403, "Only root may change the root user");
        reject(body.has("type") && ("root".equals(str(body, "type")) || "root".equals(str(user, "type")) && !"root".equals(str(body, "type"))), 400, "The root account type cannot be given or taken");
        String name = str(body, "username");
        JsonObject other = name == null ? null : st.findBy("users", "username", name);
        reject(other != null && other != user, 400, "Username already taken");
        String password = str(body, "password");
        if (password != null && !password.isEmpty()) {
            st.data.getAsJsonObject("passwords").addProperty(str(user, "id"), password);
        }
        for (String k : new String[] {"username", "email", "type", "isActive", "isLocked", "permissions", "librariesAccessible", "itemTagsSelected"}) {
            if (body.has(k)) {
                if (k.equals("permissions") && body.get(k).isJsonObject()) {
                    merge(user.getAsJsonObject("permissions"), body.getAsJsonObject(k));
                } else {
                    user.add(k, body.get(k));
                }
            }
        }
        if (!bool(user, "isActive") || bool(user, "isLocked")) {
            st.tokens.values().removeIf(id -> id.equals(str(user, "id")));
        }
        JsonObject out = user.deepCopy();
        st.emit("user_updated", out, null);
        return obj("success", true, "user", out);
    }

    private Object deleteUser(Req q) {
        JsonObject user = st.need("users", q.param(0));
        reject("root".equals(str(user, "type")) || user == q.user, 400, "This user cannot be deleted");
        st.list("users").remove(user);
        st.data.getAsJsonObject("passwords").remove(str(user, "id"));
        st.tokens.values().removeIf(id -> id.equals(str(user, "id")));
        st.refreshTokens.values().removeIf(id -> id.equals(str(user, "id")));
        st.emit("user_removed", obj("id", str(user, "id")), null);
        return obj("success", true);
    }

    // ---- libraries ----

    private Object createLibrary(Req q) {
        JsonObject body = q.obj();
        String name = str(body, "name");
        JsonArray folders = body.has("folders") && body.get("folders").isJsonArray() ? body.getAsJsonArray("folders") : new JsonArray();
        reject(name == null || name.isBlank() || folders.isEmpty(), 400, "A name and at least one folder are required");
        String first = folders.get(0).isJsonObject() ? str(folders.get(0).getAsJsonObject(), "fullPath") : folders.get(0).getAsString();
        JsonObject lib = st.library(st.newId("lib"), name, str(body, "mediaType"), str(body, "icon"), first);
        setFolders(lib, folders);
        if (body.has("provider")) {
            lib.add("provider", body.get("provider"));
        }
        if (body.has("settings") && body.get("settings").isJsonObject()) {
            merge(lib.getAsJsonObject("settings"), body.getAsJsonObject("settings"));
        }
        st.list("libraries").add(lib);
        st.emit("library_added", lib, null);
        return lib;
    }

    private void setFolders(JsonObject lib, JsonArray folders) {
        JsonArray out = new JsonArray();
        for (JsonElement f : folders) {
            JsonObject in = f.isJsonObject() ? f.getAsJsonObject() : obj("fullPath", f.getAsString());
            JsonObject old = null;
            for (JsonElement e : lib.getAsJsonArray("folders")) {
                old = str(in, "id") != null && str(in, "id").equals(str(e.getAsJsonObject(), "id"))
                        || str(in, "fullPath") != null && str(in, "fullPath").equals(str(e.getAsJsonObject(), "fullPath")) ? e.getAsJsonObject() : old;
            }
            out.add(old != null ? old : obj("id", st.newId("fol"), "fullPath", str(in, "fullPath"), "libraryId", str(lib, "id"), "addedAt", System.currentTimeMillis()));
        }
        lib.add("folders", out);
    }

    private Object updateLibrary(Req q) {
        JsonObject lib = st.need("libraries", q.param(0));
        JsonObject body = q.obj();
        if (body.has("folders") && body.get("folders").isJsonArray()) {
            reject(body.getAsJsonArray("folders").isEmpty(), 400, "A library needs at least one folder");
            setFolders(lib, body.getAsJsonArray("folders"));
        }
        for (String k : new String[] {"name", "icon", "provider", "displayOrder", "settings"}) {
            if (body.has(k)) {
                if (k.equals("settings") && body.get(k).isJsonObject()) {
                    merge(lib.getAsJsonObject("settings"), body.getAsJsonObject(k));
                } else {
                    lib.add(k, body.get(k));
                }
            }
        }
        lib.addProperty("lastUpdate", System.currentTimeMillis());
        st.emit("library_updated", lib, null);
        return lib;
    }

    private Object deleteLibrary(Req q) {
        JsonObject lib = st.need("libraries", q.param(0));
        st.list("libraries").remove(lib);
        st.list("items").asList().removeIf(i -> str(i.getAsJsonObject(), "libraryId").equals(str(lib, "id")));
        st.emit("library_removed", lib, null);
        return lib;
    }

    private Object order(Req q) {
        JsonElement body = q.json();
        reject(!body.isJsonArray(), 400, "Expected a list of {id, newOrder}");
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject lib = st.need("libraries", str(e.getAsJsonObject(), "id"));
            lib.add("displayOrder", e.getAsJsonObject().get("newOrder"));
        }
        return obj("libraries", routes.libraries(q.user));
    }

    private Object libraryTask(Req q, String action, String verb) {
        JsonObject lib = st.need("libraries", q.param(0));
        // Only stamps lastScan and records a task here: no folder is read and no item is added,
        // rescanned or matched, unlike the real server, which walks the library's folders for a
        // scan and looks items up for a match-all.
        lib.addProperty("lastScan", System.currentTimeMillis());
        st.task(action, verb + " \"" + str(lib, "name") + "\"", str(lib, "id"), null);
        return null;
    }

    /** Lists the directories below a path, taken from the library folders and item paths this server knows. */
    private Object filesystem(Req q) {
        String path = q.q("path") == null || q.q("path").isEmpty() ? "/" : q.q("path");
        String base = path.endsWith("/") ? path : path + "/";
        TreeSet<String> known = new TreeSet<>(List.of("/media", "/media/new", "/media/import"));
        for (JsonElement l : st.list("libraries")) {
            l.getAsJsonObject().getAsJsonArray("folders").forEach(f -> known.add(str(f.getAsJsonObject(), "fullPath")));
        }
        st.list("items").forEach(i -> known.add(str(i.getAsJsonObject(), "path")));
        TreeSet<String> children = new TreeSet<>();
        for (String k : known) {
            for (String p = k; p.lastIndexOf('/') >= 0 && p.length() > 1; p = p.substring(0, p.lastIndexOf('/'))) {
                if (p.startsWith(base) && p.indexOf('/', base.length()) < 0) {
                    children.add(p);
                }
            }
        }
        JsonArray dirs = new JsonArray();
        int level = q.qi("level", 0);
        for (String c : children) {
            dirs.add(obj("path", c, "dirname", c.substring(c.lastIndexOf('/') + 1), "level", level));
        }
        return obj("posix", true, "directories", dirs);
    }

    private static String unbase64(String s) {
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }

    /** Renames (to a new name) or deletes (new name null) a tag or genre across all items. */
    private Object rename(Req q, String kind, String fromKey, String toKey) {
        String from = fromKey;
        String to = null;
        if (toKey != null) {
            JsonObject body = q.obj();
            from = str(body, fromKey);
            to = str(body, toKey);
            reject(from == null || to == null || to.isBlank(), 400, "Both names are required");
        }
        boolean merged = to != null && routes.values(q.user, kind).contains(to);
        int updated = 0;
        for (JsonElement e : st.list("items")) {
            JsonObject media = e.getAsJsonObject().getAsJsonObject("media");
            JsonArray a = kind.equals("tags") ? media.getAsJsonArray("tags") : media.getAsJsonObject("metadata").getAsJsonArray("genres");
            if (!Store.contains(a, from)) {
                continue;
            }
            List<String> next = new ArrayList<>();
            for (JsonElement v : a) {
                String s = v.getAsString().equals(from) ? to : v.getAsString();
                if (s != null && !next.contains(s)) {
                    next.add(s);
                }
            }
            a.asList().clear();
            next.forEach(a::add);
            updated++;
            st.emit("item_updated", st.itemOut(e.getAsJsonObject(), null), null);
        }
        reject(updated == 0 && !merged, 404, kind.substring(0, kind.length() - 1) + " not found");
        return obj(kind.equals("tags") ? "tagMerged" : "genreMerged", merged, "numItemsUpdated", updated);
    }

    // ---- backups ----

    private JsonObject backups() {
        return obj("backups", st.list("backups"), "backupLocation", str(st.data.getAsJsonObject("serverSettings"), "backupPath"));
    }

    private Object createBackup(JsonObject snapshot, String name) {
        snapshot.remove("backups");
        snapshot.remove("logs");
        byte[] bytes = snapshot.toString().getBytes(StandardCharsets.UTF_8);
        long now = System.currentTimeMillis();
        String id = name != null ? name.replaceAll("\\.[^.]*$", "") : Instant.ofEpochMilli(now).toString().replaceAll("[^0-9]", "").substring(0, 14) + "-" + st.hex(2);
        String dir = str(st.data.getAsJsonObject("serverSettings"), "backupPath");
        // The backup lives only in memory under its id and nothing is written to backupPath,
        // although the listing reports a fullPath in that directory; the real server writes the
        // backup file there.
        st.backupFiles.put(id, bytes);
        st.list("backups").add(obj("id", id, "backupMetadataCovers", true, "backupDirPath", dir, "datePretty", Instant.ofEpochMilli(now).toString(),
                "fullPath", dir + "/" + id + ".backup", "path", "backups/" + id + ".backup", "filename", id + ".backup",
                "fileSize", bytes.length, "createdAt", now, "serverVersion", str(st.data.getAsJsonObject("serverSettings"), "serverVersion")));
        int keep = (int) num(st.data.getAsJsonObject("serverSettings"), "backupsToKeep");
        while (keep > 0 && st.list("backups").size() > keep) {
            st.backupFiles.remove(str(st.list("backups").remove(0).getAsJsonObject(), "id"));
        }
        return backups();
    }

    private Object deleteBackup(Req q) {
        st.list("backups").remove(st.need("backups", q.param(0)));
        st.backupFiles.remove(q.param(0));
        return backups();
    }

    private Object applyBackup(Req q) {
        st.need("backups", q.param(0));
        JsonObject snapshot = JsonParser.parseString(new String(st.backupFiles.get(q.param(0)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String k : snapshot.keySet()) {
            st.data.add(k, snapshot.get(k));
        }
        st.tokens.values().removeIf(id -> st.find("users", id) == null);
        st.emit("backup_applied", obj("id", q.param(0)), null);
        return null;
    }

    private Object downloadBackup(Req q) {
        st.need("backups", q.param(0));
        Reply r = new Reply(200, "application/octet-stream", st.backupFiles.get(q.param(0)));
        r.headers.put("Content-Disposition", "attachment; filename=\"" + q.param(0) + ".backup\"");
        return r;
    }

    private Object uploadBackup(Req q) {
        byte[] file = multipartFile(q.body, q.headers.getOrDefault("content-type", ""));
        JsonObject snapshot;
        try {
            snapshot = JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "Not a backup file");
        }
        reject(!snapshot.has("users") || !snapshot.has("libraries"), 400, "Not a backup file");
        return createBackup(snapshot, null);
    }

    /** The first file part of a multipart/form-data body. */
    static byte[] multipartFile(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        reject(b < 0, 400, "Expected multipart/form-data");
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).toLowerCase().contains("filename")) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        throw new HttpError(400, "No file in upload");
    }

    // ---- settings and the rest ----

    private JsonObject clean(JsonObject body) {
        body.remove("id");
        return body;
    }

    private Object purge(String what) {
        // Clearing the whole cache here only drops cover entries whose item no longer exists, and
        // the items variant changes nothing but the log; no cached image files are deleted, as
        // they would be on the real server.
        if (what == null) {
            st.data.getAsJsonObject("covers").keySet().removeIf(k -> st.find("items", k) == null);
        }
        st.log("Cache purged" + (what == null ? "" : " (" + what + ")"));
        return null;
    }

    private Object validateCron(Req q) {
        String expr = str(q.obj(), "expression");
        String field = "(\\*|\\d+(-\\d+)?)(/\\d+)?(,(\\*|\\d+(-\\d+)?)(/\\d+)?)*";
        reject(expr == null || !expr.trim().matches(field + "(\\s+" + field + "){4}"), 400, "Invalid cron expression");
        return null;
    }

    private JsonObject notifications() {
        return st.data.getAsJsonObject("notificationSettings");
    }

    private Object updateNotificationSettings(Req q) {
        JsonObject body = clean(q.obj());
        body.remove("notifications");
        merge(notifications(), body);
        return obj("settings", notifications());
    }

    private JsonObject rule(JsonObject in) {
        String event = str(in, "eventName");
        JsonElement urls = in.get("urls");
        reject(event == null || urls == null || !urls.isJsonArray() || urls.getAsJsonArray().isEmpty(), 400, "eventName and at least one url are required");
        return in;
    }

    private Object createRule(Req q) {
        JsonObject in = rule(clean(q.obj()));
        JsonObject r = obj("id", st.newId("noti"), "libraryId", null, "eventName", null, "urls", new JsonArray(), "titleTemplate", "",
                "bodyTemplate", "", "enabled", true, "type", "info", "lastFiredAt", null, "lastAttemptFailed", false,
                "numConsecutiveFailedAttempts", 0, "numTimesFired", 0, "createdAt", System.currentTimeMillis());
        notifications().getAsJsonArray("notifications").add(merge(r, in));
        return obj("settings", notifications());
    }

    private JsonObject findRule(String id) {
        for (JsonElement e : notifications().getAsJsonArray("notifications")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Notification not found");
    }

    private Object updateRule(Req q) {
        JsonObject r = findRule(q.param(0));
        JsonObject body = clean(q.obj());
        merge(r, body);
        rule(r);
        return obj("settings", notifications());
    }

    private Object deleteRule(Req q) {
        notifications().getAsJsonArray("notifications").remove(findRule(q.param(0)));
        return obj("settings", notifications());
    }

    private Object testRule(Req q) {
        JsonObject r = findRule(q.param(0));
        boolean configured = str(notifications(), "appriseApiUrl") != null;
        // The rule is marked as fired, but no notification is sent anywhere; the real server
        // delivers a test notification through the configured notification service.
        r.addProperty("lastFiredAt", System.currentTimeMillis());
        r.addProperty("lastAttemptFailed", !configured);
        r.addProperty("numTimesFired", num(r, "numTimesFired") + 1);
        reject(!configured, 400, "Notifications are not set up: appriseApiUrl is empty");
        return null;
    }

    private Object ereaderDevices(Req q) {
        JsonElement list = q.obj().get("ereaderDevices");
        reject(list == null || !list.isJsonArray(), 400, "ereaderDevices is required");
        for (JsonElement e : list.getAsJsonArray()) {
            reject(!e.isJsonObject() || str(e.getAsJsonObject(), "name") == null || str(e.getAsJsonObject(), "email") == null, 400, "Each device needs a name and an email");
        }
        st.data.getAsJsonObject("emailSettings").add("ereaderDevices", list);
        return obj("ereaderDevices", list);
    }

    private Object testEmail(Req q) {
        JsonObject s = st.data.getAsJsonObject("emailSettings");
        reject(str(s, "host") == null || str(s, "testAddress") == null, 400, "Email is not set up: host and test address are required");
        // Only a log line is written and no message reaches the test address, whereas the real
        // server sends a test email through the configured mail host.
        st.log("Test email to " + str(s, "testAddress") + " queued (stand-in server sends no mail)");
        return null;
    }

    private Object createKey(Req q) {
        JsonObject body = q.obj();
        String name = str(body, "name");
        reject(name == null || name.isBlank(), 400, "A name is required");
        String userId = str(body, "userId") != null ? str(body, "userId") : str(q.user, "id");
        JsonObject user = st.find("users", userId);
        reject(user == null, 400, "User not found");
        long now = System.currentTimeMillis();
        double expiresIn = num(body, "expiresIn");
        String secret = "key_" + st.hex(24);
        JsonObject key = obj("id", st.newId("apikey"), "name", name, "description", null, "expiresAt", expiresIn > 0 ? now + (long) (expiresIn * 1000) : null,
                "lastUsedAt", null, "isActive", !body.has("isActive") || bool(body, "isActive"), "permissions", new JsonObject(),
                "createdAt", now, "updatedAt", now, "userId", userId, "createdByUserId", str(q.user, "id"),
                "user", obj("id", userId, "username", str(user, "username"), "type", str(user, "type")), "_secret", secret);
        st.list("apiKeys").add(key);
        JsonObject out = Store.strip(key.deepCopy());
        out.addProperty("apiKey", secret);
        return obj("apiKey", out);
    }

    private Object updateKey(Req q) {
        JsonObject key = st.need("apiKeys", q.param(0));
        JsonObject body = q.obj();
        if (body.has("isActive")) {
            key.add("isActive", body.get("isActive"));
        }
        if (str(body, "userId") != null) {
            JsonObject user = st.find("users", str(body, "userId"));
            reject(user == null, 400, "User not found");
            key.addProperty("userId", str(user, "id"));
            key.add("user", obj("id", str(user, "id"), "username", str(user, "username"), "type", str(user, "type")));
        }
        key.addProperty("updatedAt", System.currentTimeMillis());
        return obj("apiKey", Store.strip(key.deepCopy()));
    }

    private Object updateAuth(Req q) {
        JsonObject body = q.obj();
        JsonObject auth = st.data.getAsJsonObject("authSettings");
        JsonElement methods = body.get("authActiveAuthMethods");
        reject(methods != null && (!methods.isJsonArray() || methods.getAsJsonArray().isEmpty()), 400, "At least one auth method must stay active");
        boolean changed = false;
        for (String k : body.keySet()) {
            changed |= !body.get(k).equals(auth.get(k));
        }
        merge(auth, body);
        return obj("updated", changed, "serverSettings", auth);
    }

    private Object createProvider(Req q) {
        JsonObject body = q.obj();
        String name = str(body, "name");
        String url = str(body, "url");
        reject(name == null || url == null || !url.matches("https?://.+"), 400, "A name and an http(s) url are required");
        JsonObject p = obj("id", st.newId("prov"), "name", name, "mediaType", str(body, "mediaType") == null ? "book" : str(body, "mediaType"),
                "url", url, "authHeaderValue", body.get("authHeaderValue"), "slug", "custom-" + Store.slug(name));
        st.list("providers").add(p);
        return obj("provider", p);
    }
}
