package unnamed;

import java.util.Objects;

// Base of the screens' bound handler references (what a Kotlin function reference compiles to); l is the
// bound receiver, the view model. Equal when they name the same function of the same receiver.
public abstract class og2 {
    public final int arity;
    public final Object l;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public og2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.l = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        og2 o = (og2) other;
        return Objects.equals(owner, o.owner) && name.equals(o.name) && signature.equals(o.signature)
                && flags == o.flags && arity == o.arity && Objects.equals(l, o.l);
    }

    @Override
    public int hashCode() {
        return ((owner == null ? 0 : owner.hashCode()) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
