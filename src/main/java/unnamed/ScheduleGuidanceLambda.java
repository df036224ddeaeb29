package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The podcast schedule editor's guidance line (its preview, or what keeps the simple schedule from being one), moved
// unchanged out of the R8-merged DispatchingLambda (its case 19): the label in the body style, in the error colour
// while the simple draft has a problem. The payload is the editor's state, the owner the label.
public final class ScheduleGuidanceLambda implements Function3 {
	public final byte kind;
	public final Object payload;
	public final Object owner;

	public ScheduleGuidanceLambda(EditItemUiState payload, String owner, byte kind) {
		this.kind = kind;
		this.payload = payload;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		// Or-ed into the flags when the scope argument changed; unchanged ORs in 2 instead.
		int changedBit = 4;
		Modifier base = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		Object owner = this.owner;
		Object payload = this.payload;
		switch(kind) {
			case 19: {
				EditItemUiState uiState = (EditItemUiState)payload;
				String label = (String)owner;
				LazyItemScope scope = (LazyItemScope)first;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if((flags & 6) == 0) {
					flags |= !composer.changed(scope) ? 2 : changedBit;
				}
				if(composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					Modifier modifier = LazyItemAnimations.withSpringAnimation(scope, base);
					TextStyle style = ((TypeScale)composer.consume(TypeScaleKey.local)).bodyStyle;
					long color;
					// Any validation error switches the label to the error color. Each branch uses
					// its own replace-group key.
					if(Validators.errorFor(uiState.fieldValue) != null) {
						composer.startReplaceGroup(1481592030);
						color = ((Palette)composer.consume(PaletteKey.local)).error;
						composer.endReplaceGroup();
					}
					else {
						composer.startReplaceGroup(1481593545);
						color = ((Palette)composer.consume(PaletteKey.local)).normal;
						composer.endReplaceGroup();
					}
					TextViews.text(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default:
				return unit;
		}
	}
}
