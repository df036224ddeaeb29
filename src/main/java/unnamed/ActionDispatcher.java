/*
 * Applies one stored string to a state object picked by a byte type code, so a single Action class
 * serves many call sites. invoke switches on type and casts its argument to the receiver that
 * branch expects. Semantics branches set properties on a SemanticsPropertyReceiver and return
 * Unit. Every other branch returns a new copy of an immutable state object with one field replaced
 * by the string. The dispatcher itself never changes, so one instance can be invoked any number of
 * times.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

public final class ActionDispatcher implements Action {
    /**
     * Selects the branch in invoke; any value without its own case, such as 1 to 4, 17, 18, 25 or
     * 26, falls through to the default ScreenState branch.
     */
    public final byte type;
    public final String value;

    public ActionDispatcher(String value, byte type) {
        this.type = type;
        this.value = value;
    }

    /**
     * A mismatched argument type makes the cast throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        switch (b) {
            case 0: {
                SemanticsPropertyReceiver playbackHandle = (SemanticsPropertyReceiver) obj;
                // Calling getClass() on a null receiver throws NullPointerException, so it serves
                // as the null check; cases 6 and 27 skip it.
                playbackHandle.getClass();
                PlaybackUtils.setDescription(playbackHandle, str);
                return unit;
            }
            case 5: {
                QueryState queryState = (QueryState) obj;
                queryState.getClass();
                return QueryState.copy$default(queryState, null, null, str, 15);
            }
            case 6: {
                SemanticsPropertyReceiver playbackHandle2 = (SemanticsPropertyReceiver) obj;
                // Sets the title, then resets the fraction to 0.0f on the same receiver.
                PlaybackUtils.setTitle(playbackHandle2, str);
                PlaybackUtils.setFraction(playbackHandle2, 0.0f);
                return unit;
            }
            case 7: {
                SelectionState selectionState = (SelectionState) obj;
                selectionState.getClass();
                // The new selection is CollectionsKt.H0 applied to str and the current selection;
                // case 8 uses F0 with the two arguments in the opposite order.
                return SelectionState.copy$default(selectionState, null, CollectionsKt.H0(str, selectionState.selection), null, null, false, 247);
            }
            case 8: {
                SelectionState selectionState2 = (SelectionState) obj;
                selectionState2.getClass();
                return SelectionState.copy$default(selectionState2, null, CollectionsKt.F0(selectionState2.selection, str), null, null, false, 247);
            }
            case 9: {
                Details details = (Details) obj;
                details.getClass();
                // In the final mask a set bit keeps the current value and the single clear bit
                // marks the replaced field. 983039 is 0xEFFFF, so only bit 16 is clear, matching
                // str as the seventeenth argument. Each Details case below differs only in which
                // bit is clear.
                return Details.copy$default(details, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, str, null, null, null, 983039);
            }
            case 10: {
                Details details2 = (Details) obj;
                details2.getClass();
                return Details.copy$default(details2, str, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, null, null, null, 1048574);
            }
            case 11: {
                Details details3 = (Details) obj;
                details3.getClass();
                return Details.copy$default(details3, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, str, null, null, 917503);
            }
            case 12: {
                Details details4 = (Details) obj;
                details4.getClass();
                return Details.copy$default(details4, null, null, null, null, null, null, null, null, null, str, null, null, null,
                        false, false, null, null, null, null, null, 1048063);
            }
            case 13: {
                Details details5 = (Details) obj;
                details5.getClass();
                return Details.copy$default(details5, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, str, null, null, null, null, 1015807);
            }
            case 14: {
                Details details6 = (Details) obj;
                details6.getClass();
                return Details.copy$default(details6, null, null, null, null, null, null, null, null, null, null, null, null, str,
                        false, false, null, null, null, null, null, 1044479);
            }
            case 15: {
                Details details7 = (Details) obj;
                details7.getClass();
                return Details.copy$default(details7, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, null, null, str, 524287);
            }
            case 16: {
                Details details8 = (Details) obj;
                details8.getClass();
                return Details.copy$default(details8, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, null, str, null, 786431);
            }
            case 19: {
                FormState formState = (FormState) obj;
                formState.getClass();
                // 59 is binary 111011, which leaves bit 2 clear for str in third position; cases
                // 20 to 23 clear bits 3, 0, 1 and 4 in turn.
                return FormState.copy$default(formState, null, null, str, null, null, false, 59);
            }
            case 20: {
                FormState formState2 = (FormState) obj;
                formState2.getClass();
                return FormState.copy$default(formState2, null, null, null, str, null, false, 55);
            }
            case 21: {
                FormState formState3 = (FormState) obj;
                formState3.getClass();
                return FormState.copy$default(formState3, str, null, null, null, null, false, 62);
            }
            case 22: {
                FormState formState4 = (FormState) obj;
                formState4.getClass();
                return FormState.copy$default(formState4, null, str, null, null, null, false, 61);
            }
            case 23: {
                FormState formState5 = (FormState) obj;
                formState5.getClass();
                return FormState.copy$default(formState5, null, null, null, null, str, false, 47);
            }
            case 24: {
                PodcastSearchState podcastSearchState = (PodcastSearchState) obj;
                podcastSearchState.getClass();
                // Uses copy rather than copy$default. Mask 123 is binary 1111011, with bit 2 clear
                // where str sits.
                return PodcastSearchState.copy(podcastSearchState, null, null, str, null, null, false, 123);
            }
            case 27:
                // Same effect as case 0, but without the null check on the receiver.
                PlaybackUtils.setDescription((SemanticsPropertyReceiver) obj, str);
                return unit;
            case 28: {
                ScreenState screenState = (ScreenState) obj;
                screenState.getClass();
                // Nested copy: options is copied with str in slot 14 (16383 is 0x3FFF, bit 14
                // clear), and the result is passed into a copy of the screen state.
                return ScreenState.copy$default(screenState, null,
                        OptionsState.copy$default(screenState.options, false, false, false, false, false, null, false, false, false, false, false,
                        false, null, null, str, 16383), 23);
            }
            default: {
                ScreenState screenState2 = (ScreenState) obj;
                screenState2.getClass();
                // Writes str into options slot 13 instead (24575 is 0x5FFF, bit 13 clear); this is
                // where every unlisted type code ends up.
                return ScreenState.copy$default(screenState2, null,
                        OptionsState.copy$default(screenState2.options, false, false, false, false, false, null, false, false, false, false, false,
                        false, null, str, null, 24575), 23);
            }
        }
    }
}
