/*
 * Callback taking a case value with byte and short index-count ranges, returning a boolean.
 */
package unnamed;

public interface IntCallback {
    boolean onEvent(int caseValue, int dataByteIndex, int dataByteCount,
                    int dataShortIndex, int dataShortCount);
}
