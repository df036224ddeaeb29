package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The library form's weekday chips (its simple scan schedule's Custom interval), moved unchanged out of the R8-merged
// DispatchingLambda (its case 12): a filter chip per weekday, selected while the day is in the schedule, whose tap
// switches it. The payload is the scan schedule (read as a SectionState), the owner the form's action handler.
public final class WeekdayChipsLambda implements Function3 {
	public final byte kind;
	public final Object payload;
	public final Object owner;

	public WeekdayChipsLambda(Object owner, Object payload, byte kind) {
		this.kind = kind;
		this.payload = owner;
		this.owner = payload;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		Object empty = Composer.Companion.getEmpty();
		Unit unit = Unit.INSTANCE;
		Object owner = this.owner;
		Object payload = this.payload;
		switch(kind) {
			case 12: {
				SectionState sectionState = (SectionState)payload;
				Action action = (Action)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					for(Pair option : (List<Pair>)SectionConstants.options) {
						int value = ((Number)option.getFirst()).intValue();
						int labelRes = ((Number)option.getSecond()).intValue();
						boolean selected = sectionState.selection.ids.contains(value);
						// Uses non-short-circuit | so all three changed checks run every time and
						// record their values even when an earlier one is already true.
						boolean changed = composer.changed(action) | composer.changed(value) | composer.changedInstance(sectionState);
						Object remembered = composer.rememberedValue();
						if(changed || remembered == empty) {
							remembered = new ToggleSelection((byte)2, value, action, sectionState);
							composer.updateRememberedValue(remembered);
						}
						FilterChips.chip(selected, (NoArgCallback)remembered, LayoutUtils.composableLambda(-1385419966, new LabelContent(labelRes, (byte)2), composer), null, false, null, null, null, null, null, composer, 384, 4088);
					}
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
