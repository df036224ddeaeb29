/*
 * Returns the value held by a ValueInput. It declares ValueType as its input type and returns the
 * scope given at construction.
 */
package unnamed;

public final class ValueExtractor extends MapperBase {
    public final ScopeProvider scope;

    public ValueExtractor(ScopeProvider scope) {
        this.scope = scope;
    }

    @Override
    public final ScopeProvider scope() {
        return scope;
    }

    @Override
    public final Input inputType() {
        return ValueType.INSTANCE;
    }

    @Override
    public final Object map(Input input) {
        // A different Input type fails here with ClassCastException.
        var r = (ValueInput) input;

        return r.getValue();
    }
}
