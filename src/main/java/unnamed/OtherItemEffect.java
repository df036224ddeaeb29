package unnamed;

// The library form's second open-by-id effect (see ItemEffect); the form's view model sets none of these yet.
public final class OtherItemEffect implements PendingEffect {
    public final EffectTarget target;

    public OtherItemEffect(EffectTarget target) {
        this.target = target;
    }
}
