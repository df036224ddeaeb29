package unnamed;

// Where a dropdown field's menu opens, relative to the field.
public enum MenuPosition {
    Top,
    Bottom
}
