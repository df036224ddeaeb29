package unnamed;

// material3 checkbox token: the state layer size, in dp (CheckboxTokens.StateLayerSize).
public final class ToggleTokens {
    public static final float stateLayerSize = 40.0F;

    private ToggleTokens() {
    }
}
