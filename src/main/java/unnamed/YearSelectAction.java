package unnamed;

import kotlin.Unit;

// Click on a year of the date picker: hands the year to the year-selected action.
public final class YearSelectAction implements ComposerRef {
    public final Action action;
    public final int year;
    public final byte kind;

    public YearSelectAction(Action action, int year, byte kind) {
        this.action = action;
        this.year = year;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke(year);
        return Unit.INSTANCE;
    }
}
