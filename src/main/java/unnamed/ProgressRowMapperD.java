package unnamed;

// Maps progress rows of the local database (fourth query).
public final class ProgressRowMapperD {
    public static final ProgressRowMapperD INSTANCE = new ProgressRowMapperD();

    private ProgressRowMapperD() {
    }

    @Override
    public String toString() {
        return "ProgressRowMapperD";
    }
}
