/*
 * Holds the arguments of one Actions.render call and replays that call each time it is invoked
 * with a Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class BoundAction  implements FlowFunction2 {
	 public final Owner owner;
	    public final String key;
	    public final byte kind;  
	     public final Handle source;  
	     public final byte mode;  
	    public final long timeout;  public final int count;
	    
	    public final byte level;  
	  
	/**
	 * kind, mode and level are narrowed to bytes, so values outside -128..127 wrap.
	 */
	public BoundAction(Owner owner, String key, int kind, Handle source, int mode, long timeout, int count, int level) { 
	this.owner=owner;
	this.key=key;
	this.kind= (byte)kind;
	this.source=source;
	this.mode =(byte)mode;
	this.timeout= timeout;
	this.count = count;
	this.level = (byte)  level;}
	
	
	@Override
	public final Object invoke(Object $composer, Object $changed) { Composer composer = (Composer) $composer;
		    ((Integer) $changed).intValue();
		// The incoming changed value is unboxed but not used; the flags passed on are count with
		// its low bit set, run through Actions.updateChangedFlags.
		Actions.render(this.owner, this.key,  this.kind, 
		  this.source, 
		 this.mode,
		 this.timeout, 
		    composer, 
		    Actions.updateChangedFlags(this.count | 1), 
		    this.level);
		return Unit.INSTANCE;
 
	}



}
