/*
 * Single-method interface through which an object hands out its Handle.
 */
package unnamed;

public interface HandleProvider {
    Handle getSpan();
}
