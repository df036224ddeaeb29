package unnamed;

// Maps the item rows of the local database.
public final class ItemRowMapper {
    public static final ItemRowMapper INSTANCE = new ItemRowMapper();

    private ItemRowMapper() {
    }

    @Override
    public String toString() {
        return "ItemRowMapper";
    }
}
