package unnamed;

// Build-A name of the payload that ActionCallback hands on in one of its two slots (b or c).
public class v5 {
    public Object b;
    public Object c;
}
