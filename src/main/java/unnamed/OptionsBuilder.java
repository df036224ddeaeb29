package unnamed;

// Builder of Options: its duration, policy and data.
public final class OptionsBuilder {
    public final byte kind;
    public long duration;
    public Object policy;
    public Object data;

    public OptionsBuilder(byte kind) {
        this.kind = kind;
    }

    public Options build() {
        return new Options(this);
    }
}
