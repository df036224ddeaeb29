package unnamed;

// Maps progress rows of the local database (fifth query).
public final class ProgressRowMapperE {
    public static final ProgressRowMapperE INSTANCE = new ProgressRowMapperE();

    private ProgressRowMapperE() {
    }

    @Override
    public String toString() {
        return "ProgressRowMapperE";
    }
}
