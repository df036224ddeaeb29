package unnamed;

// ItemDialog: marker type of a family of UI events/states.
public interface ItemDialog {
}
