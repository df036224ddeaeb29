package unnamed;

// An action of the theme settings.
public interface ThemeAction {
}
