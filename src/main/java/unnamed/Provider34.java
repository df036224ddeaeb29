package unnamed;

/**
 * Assisted view model factory 12 of 15 (SwitchingProvider index 34): the download button's view model, over the
 * component's ServerApi and DownloadRepository; keyed by ItemDownloadViewModel's name in HiltViewModelFactory.
 */
public final class Provider34 implements ItemDownloadViewModelFactory {
    public final SwitchingProvider provider;

    public Provider34(SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public ItemDownloadViewModel create(String itemId, String episodeId) {
        AppComponent component = provider.component;
        ServerApi api = ((ServerGateway) component.apiProvider.get()).api;
        return new ItemDownloadViewModel(api, (DownloadRepository) component.downloadRepository.get(), itemId, episodeId);
    }
}
