/*
 * Selectable entry holding its index, a shared list it may belong to, and start and end anchors
 * and bounds that begin unset. It counts as selected only while that list contains it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectableItem implements SelectableBase {
   public Float endAnchor;
   public final int index;
   public final List list;
   public Float startAnchor;
   public SelectionBound startBound;
   public SelectionBound endBound;

   public SelectableItem(int index, ArrayList list) {
      this.index = index;
      this.list = list;
      this.startAnchor = null;
      this.endAnchor = null;
      this.startBound = null;
      this.endBound = null;
   }

   @Override
   public final boolean isSelected() {
      return this.list.contains(this);
   }
}
