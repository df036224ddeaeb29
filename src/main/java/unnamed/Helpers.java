/*
 * Static forwarders to Kotlin collections, Guava lists, Compose modifier materialization and the
 * kotlinx.serialization list serializer; the holder keeps no state of its own.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8-merged holder: the stdlib members and the Compose/serialization ones its callers use. */
public final class Helpers {

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Returns the iterable's size when it is a Collection and defaultSize otherwise, which lets
     * callers presize a list before copying into it.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static ArrayList newArrayList() {
        return Lists.newArrayList();
    }

    /**
     * Guava's copyOf throws NullPointerException if any element is null.
     */
    public static ImmutableList toImmutableList(Collection elements) {
        return ImmutableList.copyOf(elements);
    }

    /**
     * Always throws an ArithmeticException; it is called when a counted loop passes Int.MAX_VALUE.
     */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * Expands any composed modifiers in the chain against the given composer before they are
     * applied.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static KSerializer listSerializer(KSerializer elementSerializer) {
        return BuiltinSerializersKt.ListSerializer(elementSerializer);
    }
}
