package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// A screen's load state, moved unchanged out of the R8-merged DispatchingLambda (its cases 1 and 2): kind 1 the failed
// state's panel (its message, or that the server could not be reached), whose retry hands the screen's action its
// reload (ReloadEmitter); kind 2 a label with the loading indicator, turning while the state is the first one
// (DefaultState). The payload is the state, the owner the screen's action (kind 1) or the label (kind 2).
public final class BackupStateLambda implements Function3 {
	public final byte kind;
	public final Object payload;
	public final Object owner;

	public BackupStateLambda(BackupState payload, Object owner, byte kind) {
		this.kind = kind;
		this.payload = payload;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		Object empty = Composer.Companion.getEmpty();
		Unit unit = Unit.INSTANCE;
		Object owner = this.owner;
		Object payload = this.payload;
		switch(kind) {
			case 1: {
				BackupState backupState = (BackupState)payload;
				Action action = (Action)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				// When the test fails, the else branch skips to the group end so content emitted
				// on the earlier pass is kept.
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					Modifier modifier = LayoutUtils.paddingAll(SizeModifiers.fillMaxWidth, 16.0F);
					String message = ((StatusHolder)backupState).message;
					if(message == null) {
						// A null message falls back to the generic server-unreachable string.
						message = ShelfHelpers.groupedString(composer, 2131510039, R.string.server_could_not_be_reached, composer, false);
					}
					else {
						// Each branch opens its own group with its own key, so the composer can
						// tell which branch ran on the previous pass.
						composer.startReplaceGroup(2131509357);
						composer.endReplaceGroup();
					}
					boolean changed = composer.changed(action);
					Object remembered = composer.rememberedValue();
					if(changed || remembered == empty) {
						remembered = new ReloadEmitter(action);
						composer.updateRememberedValue(remembered);
					}
					ErrorText.errorPanel(modifier, message, (NoArgCallback)remembered, composer, 6, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				BackupState backupState = (BackupState)payload;
				String label = (String)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					// The indicator is active only while the state equals the default instance.
					boolean loading = Objects2.areEqual(backupState, DefaultState.INSTANCE);
					ProgressViews.indicator(48, ProgressViews.defaultStyle, composer, loading);
					TextViews.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
		}
		return unit;
	}
}
