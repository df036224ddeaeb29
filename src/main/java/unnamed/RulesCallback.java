package unnamed;

import java.util.List;

// Receives the notification rules of the settings screen.
public interface RulesCallback {
    void accept(List rules);
}
