package unnamed;

// Maps progress rows of the local database.
public final class ProgressRowMapper {
    public static final ProgressRowMapper INSTANCE = new ProgressRowMapper();

    private ProgressRowMapper() {
    }

    @Override
    public String toString() {
        return "ProgressRowMapper";
    }
}
