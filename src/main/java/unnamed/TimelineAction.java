/*
 * Zero-argument action on a Timeline whose effect is fixed by mode: 0 refreshes the timeline, 1
 * wraps its position in a KeyEvent2, and any other value wraps the root position of the item's
 * layout coordinates.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;

public final class TimelineAction implements ComposerRef {
	  public final byte mode;
	   public final Timeline timeline;

    public TimelineAction(Timeline timeline,
    byte mode) { this.mode=mode;
    this.timeline=timeline ;

}
    
    
    @Override
    public final Object invoke() {
   byte mode = this.mode;
        Timeline timeline = this.timeline;
        
      switch(mode) {
      
      case 0: timeline.refresh();
      return Unit.INSTANCE;
      
      case 1: { long timestamp =  timeline.position ;
      return new KeyEvent2(timestamp); }
      
      default: 
      {
     final LayoutCoordinates value = (LayoutCoordinates) timeline.itemState.getValue();
    final  long timestamp;
      if(value != null) {
// 0L is the packed origin offset, so the result is where the item's top-left corner lies in root
// coordinates.
timestamp = value.mapToRoot(0L);}
      else {
      // no item: unspecified position
      timestamp = 0x7fc000007fc00000L;
      }
      
      return new KeyEvent2(timestamp);}
      }
    }}
