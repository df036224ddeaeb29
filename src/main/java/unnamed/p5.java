package unnamed;

// Build-A name of the two-slot value that ActionCallback hands to its action.
public final class p5 {
    public final Object a;
    public final Object b;

    public p5(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
