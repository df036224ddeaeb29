/*
 * Applies one stored string to an input chosen by a byte kind. Kinds 0 to 18 cast the input to a
 * form or state object and return that class's copy with one slot set to the argument, or with the
 * argument added to or removed from its items list. Every other kind casts the input to a
 * SemanticsPropertyReceiver, writes the argument as text through PlaybackUtils, and returns
 * Unit.INSTANCE. Both fields are final and set once, and invoke reads no other state.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;
import kotlin.Unit;

public final class ArgumentDispatcher implements Action {

    /**
     * Chooses the branch in invoke; any value without its own case, such as 20, 22 or a negative
     * byte, takes the default branch.
     */
    public final byte kind;
    /**
     * May be null: kinds 26, 27 and the default branch replace null with an empty string, while
     * the other kinds pass it on unchanged.
     */
    public final String argument;

    /**
     * Parameters come as argument then kind, the reverse of the field order, so callers must not
     * swap them.
     */
    public ArgumentDispatcher(String argument, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * The input must be the type that the kind's branch casts to, or a ClassCastException is
     * thrown. State kinds return whatever copy returns. PlaybackHandle kinds change the handle and
     * return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object input) {

        // Kinds 0 to 2 expect EntryForm, 3 TextForm, 4 to 8 FilterState, 9 to 12 EditorState, 13
        // to 18 DetailsForm, and the rest SemanticsPropertyReceiver; a mismatched input fails at
        // the cast.
        switch (this.kind) {

            case (byte) 0: {

                EntryForm item = (EntryForm) input;

                // Calling getClass on a null item throws NullPointerException, so a null input
                // fails here before copy is reached.
                item.getClass();
                // Each case passes a different last number with a single cleared bit whose
                // position matches the argument's slot: 254 = 0b11111110 clears bit 0 for the
                // first slot, 191 = 255 - 64 clears bit 6 for the seventh, 251 clears bit 2 for
                // the third.
                return EntryForm.copy(item, this.argument, null, null, null, null, null, null, 254);
            }


            case (byte) 1: {

                EntryForm item = (EntryForm) input;

                item.getClass();
                return EntryForm.copy(item, null, null, null, null, null, null, this.argument, 191);
            }


            case (byte) 2: {

                EntryForm item = (EntryForm) input;

                item.getClass();
                return EntryForm.copy(item, null, null, this.argument, null, null, null, null, 251);
            }


            case (byte) 3: {

                TextForm item = (TextForm) input;
                String argument = this.argument;
                item.getClass();
                // 30 = 0b11110 leaves bit 0 clear, paired with the argument in TextForm.copy's
                // single value slot.
                return TextForm.copy(item, argument, 30);
            }


            case (byte) 4: {

                FilterState item = (FilterState) input;

                item.getClass();
                // Kinds 4 to 6 store the argument only after StringOps.normalize and toString,
                // unlike the EntryForm and DetailsForm kinds, which store it as is.
                return FilterState.copy(item, null, StringOps.normalize(this.argument).toString(), null, null, false, null, null, false, 1019);
            }


            case (byte) 5: {

                FilterState item = (FilterState) input;

                item.getClass();
                return FilterState.copy(item, StringOps.normalize(this.argument).toString(), null, null, null, false, null, null, false, 1021);
            }


            case (byte) 6: {

                FilterState item = (FilterState) input;

                item.getClass();
                return FilterState.copy(item, null, null, StringOps.normalize(this.argument).toString(), null, false, null, null, false, 1015);
            }


            case (byte) 7: {

                FilterState item = (FilterState) input;
                String argument = this.argument;
                item.getClass();
                // Kind 7 only removes: the items list goes through ListOps.minus whether or not it
                // holds the argument, and the result fills the same slot kind 8 uses, with mask
                // 895.
                return FilterState.copy(item, null, null, null, null, false, null, ListOps.minus(item.items, argument), false, 895);
            }


            case (byte) 8: {

                FilterState item = (FilterState) input;
                String argument = this.argument;

                item.getClass();
                // With items [a, b], an argument of b takes the minus branch and c takes the plus
                // branch.
                List list = item.items;
                // Toggle the argument in the list
                if (list.contains(argument)) {
                    list = ListOps.minus(list, argument);
                } else {
                    list = ListOps.plus(argument, list);
                }

                return FilterState.copy(item, null, null, null, null, false, null, list, false, 895);
            }


            case (byte) 9: {

                EditorState item = (EditorState) input;

                item.getClass();
                return EditorState.copy(item, this.argument, null, null, null, null, 123);
            }


            case (byte) 10: {

                EditorState item = (EditorState) input;
                String argument = this.argument;
                item.getClass();
                // Same removal as kind 7, applied to EditorState.items, with mask 95 for the list
                // slot that kind 12 also uses.
                return EditorState.copy(item, null, null, null, ListOps.minus(item.items, argument), null, 95);
            }


            case (byte) 11: {

                EditorState item = (EditorState) input;

                item.getClass();
                return EditorState.copy(item, null, this.argument, null, null, null, 119);
            }


            case (byte) 12: {

                EditorState item = (EditorState) input;
                String argument = this.argument;

                item.getClass();
                // Same toggle as kind 8, applied to EditorState.items; the result replaces the
                // list through mask 95.
                List list = item.items;
                // Toggle the argument in the list
                if (list.contains(argument)) {
                    list = ListOps.minus(list, argument);
                } else {
                    list = ListOps.plus(argument, list);
                }

                return EditorState.copy(item, null, null, null, list, null, 95);
            }


            case (byte) 13: {

                DetailsForm item = (DetailsForm) input;

                item.getClass();
                // Kinds 13 to 18 each put the unmodified argument in one of six DetailsForm slots,
                // and each mask's cleared bit equals that slot's position.
                return DetailsForm.copy(item, null, null, false, false, null, null, this.argument, null, 191);
            }


            case (byte) 14: {

                DetailsForm item = (DetailsForm) input;

                item.getClass();
                return DetailsForm.copy(item, null, null, false, false, this.argument, null, null, null, 239);
            }


            case (byte) 15: {

                DetailsForm item = (DetailsForm) input;

                item.getClass();
                return DetailsForm.copy(item, this.argument, null, false, false, null, null, null, null, 254);
            }


            case (byte) 16: {

                DetailsForm item = (DetailsForm) input;

                item.getClass();
                return DetailsForm.copy(item, null, null, false, false, null, this.argument, null, null, 223);
            }


            case (byte) 17: {

                DetailsForm item = (DetailsForm) input;

                item.getClass();
                return DetailsForm.copy(item, null, null, false, false, null, null, null, this.argument, 127);
            }


            case (byte) 18: {

                DetailsForm item = (DetailsForm) input;

                item.getClass();
                return DetailsForm.copy(item, null, this.argument, false, false, null, null, null, null, 253);
            }


            case (byte) 19: {

                // Kind 19 neither checks the receiver for null nor replaces a null argument, and
                // after the text it also sets type 5 through PlaybackUtils.setType.
                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;
                String query = this.argument;

                PlaybackUtils.setText(handle, query);
                PlaybackUtils.setType(handle, 5);

                return Unit.INSTANCE;
            }

            case (byte) 21: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;

                // Kinds 21 to 25 behave identically: a null check on the receiver, then the
                // argument as text with no null replacement.
                handle.getClass();
                PlaybackUtils.setText(handle, this.argument);

                return Unit.INSTANCE;
            }

            case (byte) 23: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;

                handle.getClass();
                PlaybackUtils.setText(handle, this.argument);

                return Unit.INSTANCE;
            }

            case (byte) 24: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;

                handle.getClass();
                PlaybackUtils.setText(handle, this.argument);

                return Unit.INSTANCE;
            }

            case (byte) 25: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;

                handle.getClass();
                PlaybackUtils.setText(handle, this.argument);

                return Unit.INSTANCE;
            }

            case (byte) 26: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;
                String query = this.argument;

                // A null argument becomes an empty string, so setText never gets null from this
                // kind.
                PlaybackUtils.setText(handle, query != null ? query : "");
                return Unit.INSTANCE;
            }

            case (byte) 27: {

                // Same as kind 26, except the receiver is checked for null first.
                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;

                handle.getClass();
                String argument = this.argument;

                PlaybackUtils.setText(handle, argument != null ? argument : "");
                return Unit.INSTANCE;
            }

            case (byte) 28: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;
                String query = this.argument;

                // Passes the argument unchanged, null included, and checks nothing.
                PlaybackUtils.setText(handle, query);
                return Unit.INSTANCE;
            }


            // Reached by every kind without its own case, including 20 and 22, and behaves like
            // kind 26.
            default: {

                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) input;

                String query = this.argument;

                PlaybackUtils.setText(handle, query != null ? query : "");
                return Unit.INSTANCE;
            }
        }
    }

}
