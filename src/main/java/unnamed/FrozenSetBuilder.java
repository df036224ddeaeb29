/*
 * Gathers elements into a Guava builder and wraps the finished set in a FrozenSet.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

// Builds a FrozenSet (guava's ImmutableSet.Builder).
public final class FrozenSetBuilder {
    public final ImmutableSet.Builder<Object> builder;

    public FrozenSetBuilder(int expectedSize) {
        // The expected size only presizes the builder, and a negative value throws
        // IllegalArgumentException.
        this.builder = ImmutableSet.builderWithExpectedSize(expectedSize);
    }

    public FrozenSetBuilder add(Object element) {
        // A duplicate element is ignored, and null throws NullPointerException.
        builder.add(element);
        return this;
    }

    public FrozenSet build() {
        return new FrozenSet(builder.build());
    }
}
