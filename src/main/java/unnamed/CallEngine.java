/*
 * Static forwarders that add no logic beyond one range check: a Json built from the default
 * configuration, a long hash, a parallelism guard and an exposed dropdown box.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * R8-merged holder: Json { ... } from the default Json, Long.hashCode, the parallelism check of limitedParallelism,
 * material3's ExposedDropdownMenuBox (Dropdowns.ExposedDropdownBox) of the schedule editors.
 */
public class CallEngine {
    public static Json create(Function1 builderAction) {
        // Starts from Json.Default, so any setting that builderAction leaves alone keeps its
        // default value.
        return JsonKt.Json(Json.Default, builderAction);
    }

    public static int hash(long value) {
        // Long.hashCode XORs the high and low 32 bits; hashLong returns the same result.
        return Long.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static void checkParallelism(int parallelism) {
        // Zero or any negative level throws, so 0 fails and 1 passes.
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static void toggle(boolean expanded, Function1 onExpandedChange, Modifier modifier, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        // Same call as expandableBox; both masks pass straight to Dropdowns.
        Dropdowns.ExposedDropdownBox(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    public static void expandableBox(boolean expanded, Function1 onExpandedChange, Modifier modifier, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        Dropdowns.ExposedDropdownBox(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }
}
