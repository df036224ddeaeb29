/*
 * Holds a fixed set of seven HTTP status codes, built once from an array.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class HttpRetryCodes implements CachePolicy {
  public static final Set<Integer> RETRY_CODES = ArraysKt.toSet(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
