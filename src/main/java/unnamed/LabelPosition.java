package unnamed;

// Where a field's label stands: on top of the field or beside it.
public enum LabelPosition {
    Top, Start
}
