/*
 * Exposes Kotlin's Intrinsics helpers under several static names: null-safe equality, the
 * uninitialized-property error, int comparison, and an AnimationState factory.
 */
package unnamed;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import kotlin.jvm.internal.Intrinsics;

// The kotlin.jvm.internal.Intrinsics members that callers reach through this renamed holder.
public final class Objects2 {
    // Read by FeatureFlags.buildFlags as a class-initialization marker.
    public static int marker;

    private Objects2() {
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls first.equals(second);
     * equal, equalValues, matches and x below return the same result.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalValues(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean x(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Never returns normally: Intrinsics throws UninitializedPropertyAccessException naming the
     * property, and X does the same.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void X(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The result is negative, zero or positive as first is below, equal to or above second.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    // AnimationState(initialValue, initialVelocity) with the other parameters defaulted (mask 28).
    public static AnimationState animationSpec(float initialValue, float initialVelocity, int mask) {
        // Both the last frame time and the finished time start as UnspecifiedTime and isRunning as
        // false, so the state begins as one that has not run yet.
        return AnimationStateKt.AnimationState(initialValue, initialVelocity, AnimationConstants.UnspecifiedTime,
                AnimationConstants.UnspecifiedTime, false);
    }
}
