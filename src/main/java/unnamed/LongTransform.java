/*
 * Single-method interface mapping one long to another, usable as a lambda.
 */
package unnamed;

public interface LongTransform {
    long apply(long value);
}
