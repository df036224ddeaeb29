package unnamed;

// The tabs of the item edit screen.
public enum EditTab2 {
    Details,
    Cover,
    Match,
    Schedule
}
