/*
 * Holds a single CompletionState reference that is set once at construction.
 */
package unnamed;

public final class ValueWrapper {
    public final CompletionState wrapped;

    public ValueWrapper(CompletionState completionState) {
        this.wrapped = completionState;
    }
}
