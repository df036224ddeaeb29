package unnamed;

// A chapter as FormatHelpers.findLastAtOrBelow reads it: its position (its start in the item, seconds).
public class PositionMark extends Chapter {
    public final double position;

    public PositionMark(double position) {
        super(position);
        this.position = position;
    }
}
