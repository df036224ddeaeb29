/*
 * Maps a DateTimeParts input to a DateTimeResult made from its date's get() and its time's
 * getValue(). It declares DateTimeType as its input type and returns the scope given at
 * construction.
 */
package unnamed;

public final class ResultMapper extends MapperBase {
    public final ScopeProvider scope;

    public ResultMapper(ScopeProvider scope) {
        this.scope = scope;
    }

    @Override
    public final ScopeProvider scope() {
        return scope;
    }

    @Override
    public final Input inputType() {
        return DateTimeType.INSTANCE;
    }

    @Override
    public final Object map(Input input) {
        // Any other Input type fails here with ClassCastException.
        var parts = (DateTimeParts) input;

        return new DateTimeResult(parts.date.get(), parts.time.getValue());
    }
}
