package unnamed;

// Maps progress rows of the local database (second query).
public final class ProgressRowMapperB {
    public static final ProgressRowMapperB INSTANCE = new ProgressRowMapperB();

    private ProgressRowMapperB() {
    }

    @Override
    public String toString() {
        return "ProgressRowMapperB";
    }
}
