/*
 * Adapter bound to a given Source that turns a YearMonthInput descriptor into a YearMonth after
 * YearMonthSupport checks the year and monthNumber fields. Its descriptor is the shared
 * YearMonthSupport.descriptor.
 */
package unnamed;

public final class YearMonthAdapter extends Adapter {
    public final Source source;

    public YearMonthAdapter(Source source) {
        this.source = source;
    }

    @Override // unnamed.Adapter
    public final Source getSource() {
        return this.source;
    }

    @Override // unnamed.Adapter
    public final Descriptor getDescriptor() {
        return YearMonthSupport.descriptor;
    }

    @Override // unnamed.Adapter
    public final Object toYearMonth(Descriptor descriptor) {
        // The cast throws ClassCastException for any other Descriptor, and getClass() throws
        // NullPointerException on a null one before any field is read.
        YearMonthInput input = (YearMonthInput) descriptor;
        input.getClass();
        Number year = input.year;
        YearMonthSupport.checkField(year, "year");
        int intValue = year.intValue();
        Number monthNumber = input.monthNumber;
        YearMonthSupport.checkField(monthNumber, "monthNumber");
        return new YearMonth(intValue, monthNumber.intValue());
    }
}
