package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.jvm.internal.Intrinsics;

// The kotlin.jvm.internal.Intrinsics members that callers reach through this renamed holder.
public final class PrefKeys {
    // The settings store's keys.
    public static final Preferences.Key SERVER_URL = PreferencesKeys.stringKey("server_url");
    public static final Preferences.Key DEVICE_ID = PreferencesKeys.stringKey("device_id");
    public static final Preferences.Key PING = PreferencesKeys.booleanKey("ping");
    public static final Preferences.Key NOTIFY = PreferencesKeys.booleanKey("notify");
    public static final Preferences.Key OPTION = PreferencesKeys.stringKey("option");
    public static final Preferences.Key TAGS = PreferencesKeys.stringSetKey("tags");
    public static final Preferences.Key ITEMS = PreferencesKeys.stringKey("items");
    public static final Preferences.Key ITEMS_CACHE = PreferencesKeys.stringKey("items_cache");
    public static final Preferences.Key MEDIA_TYPE = PreferencesKeys.stringKey("media_type");
    public static final Preferences.Key CATEGORIES = PreferencesKeys.stringKey("categories");
    public static final Preferences.Key TIME_TRACKER = PreferencesKeys.stringKey("time_tracker");
    public static final Preferences.Key LOUDNESS = PreferencesKeys.stringKey("loudness");
    public static final Preferences.Key REWIND = PreferencesKeys.stringKey("rewind");
    public static final Preferences.Key CHAPTER = PreferencesKeys.stringKey("chapter");
    public static final Preferences.Key SORT = PreferencesKeys.stringKey("sort");

    private PrefKeys() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
