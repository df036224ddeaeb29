package unnamed;

/**
 * The library form's two argument lambdas, moved out unchanged of the R8-merged ArgumentDispatcher (left out):
 * kind 20 creates the form's view model through its assisted factory (the creation callback), kind 22 adds a
 * folder path to the form.
 */
public final class LibraryFormArguments implements Action {

    public final byte kind;
    public final String argument;

    public LibraryFormArguments(String argument, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {

        switch (this.kind) {

            case (byte) 20: {

                ScopeHolder holder = (ScopeHolder) input;
                String name = this.argument;

                holder.getClass();
                // The provider is read on every call, so each new view model gets whatever get()
                // returns at that moment.
                return new LibraryEditViewModel(name, holder.owner.provider.get());
            }


            case (byte) 22: {

                LibraryDetails details = (LibraryDetails) input;
                String query = this.argument;

                details.getClass();
                // Only the entries field changes. The query is added through ListOps.plus.
                return LibraryDetails.copy(
                        details,
                        null,
                        null,
                        null,
                        ListOps.plus(query, details.paths),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        1015
                );
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
