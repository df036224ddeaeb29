package unnamed;

// A library form effect that opens an entry by its id (the effect runner's second callback); the form's view model
// sets none of these yet.
public final class ItemEffect implements PendingEffect {
    public final EffectTarget target;

    public ItemEffect(EffectTarget target) {
        this.target = target;
    }
}
