package unnamed;

// Maps progress rows of the local database (third query).
public final class ProgressRowMapperC {
    public static final ProgressRowMapperC INSTANCE = new ProgressRowMapperC();

    private ProgressRowMapperC() {
    }

    @Override
    public String toString() {
        return "ProgressRowMapperC";
    }
}
