package unnamed;

/** Visits ranges of a text in order; visit returns false to stop, result gives the outcome. */
public interface RangeVisitor {
    boolean visit(CharSequence input, int startIndex, int endIndex, RangeSink collector);

    Object result();
}
