package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** R8-merged holder: Json { ... } from the default Json, Long.hashCode, the parallelism check of limitedParallelism. */
public class CallEngine {
    public static Json create(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
