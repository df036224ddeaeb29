package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

// Node of LazyLayoutAnimateItemElement: hands its three item animation specs to the lazy layout as parent data.
public final class LazyLayoutAnimateItemNode extends ModifierNode implements ParentDataModifierNode {
    public AnimationSpec fadeInSpec;
    public AnimationSpec placementSpec;
    public AnimationSpec fadeOutSpec;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
