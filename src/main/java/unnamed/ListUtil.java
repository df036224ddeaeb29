package unnamed;

// kotlin.collections' helpers under the name the track lookup (FormatHelpers.findLastAtOrBefore) uses: ListUtils'.
public final class ListUtil extends ListUtils {
    private ListUtil() {
    }
}
