package unnamed;

// The bound function references (FunctionRef) as the libraries screen's body casts them before handing them on.
public interface FunctionRefBase {
}
