/*
 * Adapts a provider into a Lazy: of wraps it in DoubleCheck, which runs it once and caches;
 * getValue forwards to get.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** dagger.Lazy over a provider (DoubleCheck.lazy). */
public interface LazyRef extends Lazy<Object> {
    static LazyRef of(Provider provider) {
        Lazy lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }

    default Object getValue() {
        return get();
    }
}
