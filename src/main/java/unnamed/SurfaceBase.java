package unnamed;

import androidx.compose.ui.node.DelegatingNode;

// androidx.compose.ui.node.DelegatingNode under a renamed name.
public abstract class SurfaceBase extends DelegatingNode {
}
