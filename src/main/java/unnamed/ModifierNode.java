package unnamed;

import androidx.compose.ui.Modifier;

// androidx.compose.ui.Modifier.Node under a renamed name.
public abstract class ModifierNode extends Modifier.Node {
}
