/*
 * Parses the digits between start and end into an int. It checks the digit count against an
 * optional maximum and a required minimum, negates the number when signed is set, and hands it to
 * a converter whose non-null result becomes a ParseSuccess.
 */
package unnamed;

public final class LengthValidator extends ParserBase {

    public final Integer maxLength;
    public final Integer minLength;
    public final ValueConverter valueConverter;
    public final boolean signed;

    public LengthValidator(Integer minLength, Integer maxLength, ValueConverter valueConverter, String fieldName, boolean signed) {
        // The base class gets an exact length only when min equals max. Such an exact length must
        // lie between 1 and 9, or construction fails. minLength must not be null.
        super(minLength.equals(maxLength) ? minLength : null, fieldName);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.valueConverter = valueConverter;
        this.signed = signed;

        Integer exactLength = minLength.equals(maxLength) ? minLength : null;
        if (exactLength != null && !new IntStepRange(1, 9, 1).contains(exactLength)) {
            KindDispatcher.throwIllegalArgumentWithTriple("Invalid length for field ", fieldName, ": ", exactLength);
            throw null;
        }
    }

    @Override
    public final ParseResult parse(Object tracker, CharSequence content, int start, int end) {
        boolean exceedsMax;
        boolean underMin;
        Integer maxLength = this.maxLength;
        if (maxLength != null) {
            exceedsMax = (end - start) > maxLength.intValue();
        } else {
            exceedsMax = false;
        }
        // The maximum is checked before the minimum, and each failure carries the bound it broke.
        if (exceedsMax) {
            return new ParseError(maxLength.intValue(), (byte) 4);
        }

        int segmentLength = end - start;
        int minLength = this.minLength.intValue();
        if (segmentLength < minLength) {
            underMin = true;
        } else {
            underMin = false;
        }
        if (underMin) {
            return new ParseError(minLength, (byte) 3);
        }

        // Accumulate the digits; a negative total means the value overflowed
        int accumulated = 0;
        Integer parsed;
        int i = start;
        while (true) {
            if (i >= end) {
                parsed = Integer.valueOf(accumulated);
                break;
            }
            int digit = content.charAt(i) - '0';
            // Example: "123" gives 1, then 12, then 123.
            accumulated = (accumulated * 10) + digit;
            if (accumulated < 0) {
                parsed = null;
                break;
            }
            i++;
        }
        if (parsed == null) {
            return ParseOverflow.INSTANCE;
        }

        int rawAge = parsed.intValue();
        // Negation happens after parsing, so "42" becomes -42.
        if (this.signed) {
            rawAge = -rawAge;
        }

        Object value = this.valueConverter.convert(tracker, Integer.valueOf(rawAge));
        if (value != null) {
            return new ParseSuccess(value);
        }
        // A null from the converter makes parse return null rather than an error result.
        return null;
    }
}
