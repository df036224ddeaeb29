package unnamed;

// Something that can be selected (SelectableItem: selected while its list holds it).
public interface SelectableBase {
    boolean isSelected();
}
