package unnamed;

// A date-time format builder's literal character.
public final class CharSteps {
    private CharSteps() {
    }

    public static void appendChar(TimestampFormatBuilder builder, char c) {
        builder.builder.chars(String.valueOf(c));
    }
}
