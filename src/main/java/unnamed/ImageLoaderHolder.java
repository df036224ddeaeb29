package unnamed;

/** View model of SwitchingProvider index 13, over an ImageRepository. */
public final class ImageLoaderHolder extends BaseViewModel {
    public final ImageRepository repository;

    public ImageLoaderHolder(ImageRepository repository) {
        this.repository = repository;
    }
}
