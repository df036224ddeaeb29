/*
 * Dispatches on a fixed byte code to one of several writes into a shared Compose state holder, so
 * one class can serve as many different callbacks. Most branches cast the argument, store it and
 * return Done.INSTANCE; two instead call an Action held in the state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.KeyEvent;

/**
 * Applies an incoming value to {@link #target}; {@link #mode} selects how the value is applied.
 */
public final class ValueUpdater implements Action {
	/**
	 * Code 7, and any other value without a case, reaches the default branch, which stores the
	 * argument as a Boolean.
	 */
	public final byte mode;
	
	public final MutableState target;
	
	public ValueUpdater(final MutableState target, final byte mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override public final Object invoke(final Object $) {
		switch (mode) {
			// Ignores the argument and flips the stored Boolean.
			case 0: {	target.setValue(	!(Boolean) target.getValue()	);	return Done.INSTANCE;	}
			// When the toggle is off, the role is cleared only if it is Title; for example, a
			// stored Body stays Body.
			case 1: {	target.setValue(	((Toggle) $).isOn()	? TextRole.Title : (TextRole) target.getValue() == TextRole.Title ? null : (TextRole) target.getValue()	);	return Done.INSTANCE;	}
			case 2: {	target.setValue(	((Toggle) $).isOn()	? TextRole.Body : (TextRole) target.getValue() == TextRole.Body ? null : (TextRole) target.getValue()	);	return Done.INSTANCE;	}
			case 3: {	target.setValue(	(Item) $	);	return Done.INSTANCE;	}
			case 4: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 5: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 6: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 8: {	target.setValue(	null	);	return Done.INSTANCE;	}
			// Forwards the Float to the stored Action and returns its result as a float instead of
			// Done.INSTANCE.
			case 9: {	return	((Number) ((Action) target.getValue()).invoke((Float) $)).floatValue();	}
			case 10: {	target.setValue(	(String) $	);	return Done.INSTANCE;	}
			case 11: {	target.setValue(	(String) $	);	return Done.INSTANCE;	}
			case 12: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 13: {	target.setValue(	((Toggle) $).isOn()	);	return Done.INSTANCE;	}
			// The stored Action's result is discarded.
			case 14: {	((Action) target.getValue()).invoke(	(KeyEvent) $	);	return Done.INSTANCE;	}
			case 15: {	target.setValue(	(Item) $	);	return Done.INSTANCE;	}
			default: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
		}
		
	}
	
}
