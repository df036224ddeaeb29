package unnamed;

// What an open-by-id effect of the library form names (ItemEffect, OtherItemEffect).
public final class EffectTarget {
    public final String id;

    public EffectTarget(String id) {
        this.id = id;
    }
}
