/*
 * Places a child along one axis inside a parent according to a bias.
 */
package unnamed;

public final class a20 {
    public final float a;

    public a20(float bias) {
        this.a = bias;
    }

    /**
     * Computes round((1 + bias) * (parent - child) / 2). For a child of 20 in a parent of 100,
     * bias -1 gives 0, bias 0 gives 40 and bias 1 gives 80.
     */
    public final int a(int childSize, int parentSize) {
        return Math.round((1.0f + this.a) * ((parentSize - childSize) / 2.0f));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof a20)) return false;
        a20 vb = (a20) other;
        return Float.compare(this.a, vb.a) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + this.a + ")";
    }
}
