package unnamed;

// Builder of ReaderSettings (toBuilder copies every field back).
public final class ReaderSettingsBuilder {
    public int textSize;
    public int lineSpacing;
    public int margin;
    public boolean bold;
    public boolean italic;
    public int alignment;
    public ReaderTheme theme;
    public int columns;
    public int pageWidth;
    public boolean justified;
    public boolean hyphenated;
}
