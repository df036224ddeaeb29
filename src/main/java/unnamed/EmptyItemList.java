/*
 * Re-exports one shared empty list as a static constant for Java callers.
 */
package unnamed;

import kotlin.collections.EmptyList;

/** Kotlin's empty list. */
public final class EmptyItemList {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
}
