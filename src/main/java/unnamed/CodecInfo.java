package unnamed;

/** A media codec as the format helpers see it: its name. */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
