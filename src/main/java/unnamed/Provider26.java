package unnamed;

/** Assisted view model factory 4 of 15 (SwitchingProvider index 26): the item editor's, keyed by EditItemViewModel's name. */
public final class Provider26 {
    public final SwitchingProvider provider;

    public Provider26(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The editor of the item, over the item repository (the server API and the local tables' repository).
    public EditItemViewModel create(String itemId) {
        AppComponent component = provider.component;
        return new EditItemViewModel(new EditItemRepository(((ServerGateway) component.apiProvider.get()).api, component.libraryRepository()), itemId);
    }
}
