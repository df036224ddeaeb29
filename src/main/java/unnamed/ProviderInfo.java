package unnamed;

// A metadata provider the library editor can pick, by id.
public final class ProviderInfo {
    public final String id;

    public ProviderInfo(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ProviderInfo && id.equals(((ProviderInfo) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "ProviderInfo(id=" + id + ")";
    }
}
