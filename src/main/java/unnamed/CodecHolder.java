package unnamed;

// Two values held together: a row writer's two column codecs, or what a progress replace reads its queries from
// (second).
public final class CodecHolder {
    public final Object first;
    public final Object second;

    public CodecHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
