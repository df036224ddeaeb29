package unnamed;

// Sets the chosen kind of the filter form (kind 11).
public final class ValueSetter implements Action {
    public final Object value;
    public final byte kind;

    public ValueSetter(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        return EditorState.copy((EditorState) input, null, null, value, null, null, 127 & ~16);
    }
}
