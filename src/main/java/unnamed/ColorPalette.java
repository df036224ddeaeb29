package unnamed;

// The app's colours as the library schedule's preview reads them (its accent): the base of Palette.
public class ColorPalette {
    public final long accent;

    public ColorPalette(long accent) {
        this.accent = accent;
    }
}
