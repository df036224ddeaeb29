package unnamed;

import java.util.Map;

/** Downloaded episode files found in MediaStore: candidate paths by file name, content URIs by PodcastEpisodeKey. */
public final class DownloadIndex {
    public final Map pathsByName;
    public final Map urisByKey;

    public DownloadIndex(Map pathsByName, Map urisByKey) {
        this.pathsByName = pathsByName;
        this.urisByKey = urisByKey;
    }
}
