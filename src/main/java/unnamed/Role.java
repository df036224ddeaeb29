package unnamed;

/**
 * Compose's semantics Role as the tree builds it, by its value (1 is a checkbox); CommonUtils hands it on as the
 * real androidx.compose.ui.semantics.Role, whose constructor Java can't call.
 */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
