package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import java.io.IOException;

// Compose members of an R8-merged holder: Updater.set of a layout node, materializeModifier.
public final class ShelfHelpers {
    public static void updateIfChanged(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    public static void update(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    // A node-update step of the older Layout; the 1.9 Layout has none.
    public static void initRootNode(Composer composer) {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static String groupedString(Composer composer, int key, int id, Composer inner, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, inner, 0);
        composer.endReplaceGroup();
        return text;
    }

    public static SerialDescriptor createWrappedSerialDescriptor(String serialName, SerialDescriptor original) {
        return SerialDescriptorsKt.SerialDescriptor(serialName, original);
    }

    // The JSON metadata a download request carries in its data (see DownloadRepository).
    public static ItemMetadata parseItemJson(Download download) {
        return ItemMetadata.parse(download.request.data);
    }

    // All downloads of the index; an IOException passes on unchecked, as from Kotlin.
    public static DownloadCursor openCursor(DownloadIndex index) {
        try {
            return index.getDownloads();
        } catch (IOException e) {
            throw ShelfHelpers.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
