package unnamed;

// The match search of the item edit screen, for books or podcasts.
public interface MatchState {
    java.util.List getProviders();

    String getSelectedProvider();

    boolean isSearching();
}
