package unnamed;

// The custom metadata providers screen's intent on leaving it, under the name its disposer (MetadataProviderDispose)
// sends: ResetForm, which clears the form and the selection.
public final class DisposeIntent {
    public static final MetadataProviderIntent INSTANCE = ResetForm.INSTANCE;

    private DisposeIntent() {
    }
}
