package unnamed;

// A cache policy (HttpRetryCodes holds the response codes that one retries on).
public interface CachePolicy {
}
