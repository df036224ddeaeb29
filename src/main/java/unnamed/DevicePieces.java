/*
 * Compose functions for the device form, all following one pattern: open a restart group, fold the
 * caller's changed bits with the composer's own per-argument checks into a dirty mask, skip the
 * body when nothing relevant changed, and on exit register a restart block that replays the call.
 * DeviceEditSheet wraps its content in a modal bottom sheet; DeviceEditor lays out title, name and
 * e-mail fields, the availability dropdown, an optional users picker, a loading bar and
 * Cancel/Save buttons. AvailabilityDropdown owns only its expanded flag, and availabilityLabel
 * turns each option into a localized string.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import dev.halim.shelfdroid.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// The e-reader device editor's pieces, moved unchanged out of the R8-merged ComposeUiHelpers (left out): the form
// (DeviceEditor), the bottom sheet that holds it (DeviceEditSheet), the availability dropdown and its labels.
public final class DevicePieces {
    /**
     * Only static functions live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private DevicePieces() {
    }

    /**
     * Draws a full-width exposed dropdown box whose open state is a remembered boolean owned by
     * this call; the selected option, options, labels and onSelected go to the box's content
     * lambda, and the caller's changed bits are merged into the dirty mask rather than recomputed.
     */
    public static final void AvailabilityDropdown(AvailabilityOption selected, List options, LinkedHashMap labels, Function1 onSelected,
            Composer composer, int changed) {
        // Every path below must reach endRestartGroup, including the skip path, or the composer's
        // group stack would be left unbalanced.
        composer.startRestartGroup(1255431549);
        // Each parameter takes a 3-bit slot starting at bit 1; a value of 4 in a slot means
        // changed and 2 means unchanged. The mask 0x493 keeps bit 0 plus the low bit of the four
        // slots, and 1170 = 2 + 16 + 128 + 1024 means all four are unchanged, so the body is
        // skipped only then.
        int dirty = changed | (composer.changed(selected.ordinal()) ? 4 : 2) | (composer.changedInstance(options) ? 32 : 16)
                | (composer.changedInstance(labels) ? 256 : 128) | (composer.changedInstance(onSelected) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The expanded flag is remembered, so it survives recomposition and resets only when
            // this call leaves the composition.
            Object expandedValue = composer.rememberedValue();
            // The empty sentinel marks a slot written for the first time, so the identity check
            // separates the first composition from later ones that return the stored object.
            Object empty = Composer.Companion.getEmpty();
            if (expandedValue == empty) {
                // The flag starts false, so the menu is closed on first composition.
                expandedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expanded = (MutableState) expandedValue;
            // Reading the state's value during composition subscribes this scope, so toggling the
            // flag recomposes the dropdown with the new value.
            boolean isExpanded = (Boolean) expanded.getValue();
            // Remembered slots are handed back in the order they were written, so this second
            // rememberedValue call must always follow the first; reordering them would give each
            // the other's object.
            Object onExpandedChange = composer.rememberedValue();
            if (onExpandedChange == empty) {
                // Built once and remembered, so the box receives the same callback instance on
                // every recomposition.
                onExpandedChange = new a7(expanded, (byte) 22);
                composer.updateRememberedValue(onExpandedChange);
            }
            // The box gets the current boolean, not the state object, so it sees a new value only
            // through recomposition.
            Dropdowns.ExposedDropdownBox(isExpanded, (Function1) onExpandedChange, SizeModifiers.FILL_MAX_WIDTH,
                    ComposeDsl.rememberComposableLambda(1710133139, new g6(labels, selected, expanded, options, onSelected), composer),
                    composer, 3504, 0);
        } else {
            // Nothing changed, so the composer keeps the previous output of this group untouched.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when no restart is needed, and then no restart block is
        // registered.
        if (scope != null) {
            // The restart block re-runs this function with the same arguments when its scope is
            // invalidated.
            scope.updateScope((Function2) new c7(selected, options, labels, onSelected, changed, (byte) 9));
        }
    }

    /**
     * Lays out the device form from state and sends edits to onEvent. Bit 2 of defaults means
     * onEvent was omitted; it is then replaced by a remembered object built once, and that
     * replacement is what the callbacks and the restart block receive.
     */
    public static final void DeviceEditor(DeviceEditState state, Function1 onEvent, Composer composer, int changed, int defaults) {
        // getClass() forces a NullPointerException for a null state before any group is opened.
        state.getClass();
        Iterable users = state.users;
        composer.startRestartGroup(-453407889);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        int onEventDefault = defaults & 2;
        int minCapacity = 16;
        int dirty1;
        Function1 onEventValue;
        if (onEventDefault != 0) {
            // A defaulted onEvent gets slot value 0x30, which never equals the 32 that the
            // callback checks below look for, so no callback is rebuilt on its account.
            dirty1 = dirty | 0x30;
            onEventValue = onEvent;
        } else {
            onEventValue = onEvent;
            dirty1 = dirty | (composer.changedInstance(onEvent) ? 32 : 16);
        }
        Function1 finalOnEvent;
        // 0x13 keeps bit 0 and the low bit of the state and onEvent slots; 18 = 2 + 16 means both
        // are unchanged, so only then can the body be skipped.
        if (composer.shouldExecute((dirty1 & 0x13) != 18, dirty1 & 1)) {
            Object empty = Composer.Companion.getEmpty();
            if (onEventDefault != 0) {
                Object noOp = composer.rememberedValue();
                if (noOp == empty) {
                    // Remembered so the defaulted handler stays the same instance across
                    // recompositions.
                    noOp = new t61((byte) 21);
                    composer.updateRememberedValue(noOp);
                }
                onEventValue = (Function1) noOp;
            }
            ShareDraft input = state.input;
            Object optionsValue = composer.rememberedValue();
            AvailabilityOption specificUsers = AvailabilityOption.SpecificUsers;
            // Only the empty check guards this slot, so the four-option list is built on the first
            // composition and reused afterwards.
            if (optionsValue == empty) {
                // The option order here must follow the enum ordinals that availabilityLabel
                // switches on.
                AvailabilityOption[] all = new AvailabilityOption[4];
                AvailabilityOption userOrUp = AvailabilityOption.UserOrUp;
                AvailabilityOption guestOrUp = AvailabilityOption.GuestOrUp;
                all[0] = AvailabilityOption.AdminOrUp;
                all[1] = userOrUp;
                all[2] = guestOrUp;
                all[3] = specificUsers;
                optionsValue = CommonUtils.listOf(all);
                composer.updateRememberedValue(optionsValue);
            }
            List options = (List) optionsValue;
            composer.startReplaceGroup(-1933270588);
            int capacity;
            // The capacity is at least 16. LinkedHashMap keeps the options' order for the
            // dropdown.
            LinkedHashMap labels = new LinkedHashMap<>((capacity = KotlinUtils.mapCapacity(CommonUtils.collectionSizeOrDefault(options, 10))) >= 16
                    ? capacity : minCapacity);
            // The labels are read on every composition, in the options' order, with one
            // availabilityLabel call per option.
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                Object option;
                labels.put(option = iterator.next(), availabilityLabel((AvailabilityOption) option, composer));
            }
            composer.endReplaceGroup();
            List userIds = input.users;
            ValidationResult errors = input.validation;
            boolean usersChanged = composer.changed(users);
            // The non-short-circuit | keeps both changed calls running on every composition; each
            // call uses its own slot, so skipping one would shift the slots read after it.
            boolean selectedChanged = composer.changed(userIds) | usersChanged;
            Object selectedValue = composer.rememberedValue();
            // Stays null unless the users picker is shown and one of its errors applies.
            String usersError = null;
            // Selected names are rebuilt when users or ids change. Ids without a matching user are
            // dropped, so ids "a" and "x" with only user "a" known give one name.
            if (selectedChanged || selectedValue == empty) {
                Iterable ids = input.users;
                ArrayList names = new ArrayList<>();
                selectedValue = names;
                // For each id the inner loop walks users until an id matches; a matched user with
                // a null name is dropped too. The search costs ids times users comparisons.
                for (String id : (Iterable<String>) ids) {
                    Iterator userIterator = users.iterator();
                    Object match;
                    do {
                        if (!userIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = userIterator.next();
                    } while (!Intrinsics.areEqual(((UserOption) match).id, id));
                    UserOption user = (UserOption) match;
                    String name;
                    if (user != null) {
                        name = user.name;
                    } else {
                        name = null;
                    }
                    if (name != null) {
                        names.add(name);
                    }
                }
                composer.updateRememberedValue(selectedValue);
            }
            List selectedNames = (List) selectedValue;
            // A second changed(users) reads its own slot, so the full name list is invalidated
            // independently of the selected-name cache above.
            boolean allUsersChanged = composer.changed(users);
            Object allNamesValue = composer.rememberedValue();
            if (allUsersChanged || allNamesValue == empty) {
                // Names keep the users' order, and every user contributes one entry.
                ArrayList allNames = new ArrayList<>(CommonUtils.collectionSizeOrDefault(users, 10));
                allNamesValue = allNames;
                for (UserOption user : (Iterable<UserOption>) users) {
                    allNames.add(user.name);
                }
                composer.updateRememberedValue(allNamesValue);
            }
            List allUserNames = (List) allNamesValue;
            Modifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            Modifier padded = ComposeDsl.paddingEach(ComposeDsl.paddingSymmetric(fillWidth, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ProfileVersions.ARRANGEMENT_TOP, UiConstants.START, composer, 0);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // A new layout node is created only while inserting on first composition; later
            // compositions reuse the existing one, and the following Updaters.set calls apply the
            // column's measure policy, locals, key hash and modifier to it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = UiConstants.SET_LOCALS;
            Updaters.set(setLocals, composer, locals);
            Integer hashValue = hash;
            Function2 setHash = UiConstants.SET_COMPOSITE_KEY_HASH;
            Updaters.set(setHash, composer, hashValue);
            Updaters.reconcileNode(composer);
            Function2 setModifier = UiConstants.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            String title;
            // A draft without existingId is treated as a new device and gets the add title; any id
            // switches it to the edit title.
            if (input.existingId == null) {
                title = ComposeHelpers.stringResourceInGroup(composer, -1160066712, R.string.add_device, composer, false);
            } else {
                title = ComposeHelpers.stringResourceInGroup(composer, -1160065143, R.string.edit_device, composer, false);
            }
            TextWidgets.SheetTitle(null, title, 0L, composer, 0, 5);
            Modifier companion = Modifier.Companion;
            LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 16.0F));
            // The name field shows input.id and the e-mail field input.title, each with a
            // remembered change callback built from the current handler.
            String name = input.id;
            String nameLabel = StringResources.stringResource(R.string.name, composer);
            boolean nameMissing = errors.nameMissing;
            boolean nameTaken = errors.nameTaken;
            boolean nameError;
            // Either error marks the field. A taken name's message takes precedence over a missing
            // one.
            if (!nameMissing && !nameTaken) {
                nameError = false;
            } else {
                nameError = true;
            }
            String nameErrorText;
            // Example: with both nameMissing and nameTaken set the already-exists message shows,
            // while nameError is true in either case.
            if (nameTaken) {
                nameErrorText = ComposeHelpers.stringResourceInGroup(composer, -1160049960, R.string.device_name_already_exists, composer, false);
            } else if (nameMissing) {
                nameErrorText = ComposeHelpers.stringResourceInGroup(composer, -1160046990, R.string.device_name_required, composer, false);
            } else {
                // An empty group on the no-error path keeps the group structure the same on every
                // branch.
                composer.startReplaceGroup(-1601656104);
                composer.endReplaceGroup();
                nameErrorText = null;
            }
            KeyboardConfig nameKeyboard = new KeyboardConfig(1, 6, 115);
            int onEventBits = dirty1 & 0x70;
            // The onEvent slot reads 32 only when it is marked changed, and then the callback is
            // rebuilt so it holds the current handler; otherwise the remembered object is reused.
            int nameChanged = onEventBits == 32 ? 1 : 0;
            Object onNameChange = composer.rememberedValue();
            if (nameChanged != 0 || onNameChange == empty) {
                onNameChange = new sq1(onEventValue, (byte) 20);
                composer.updateRememberedValue(onNameChange);
            }
            FormFields.InputField(null, false, name, (Function1) onNameChange, nameLabel, null, nameErrorText, nameError, nameKeyboard, null, null, null,
                    null, composer, 805306368, 0, 15459);
            LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 12.0F));
            String email = input.title;
            String emailLabel = StringResources.stringResource(R.string.email_address, composer);
            boolean emailMissing = errors.emailMissing;
            String emailErrorText;
            if (emailMissing) {
                emailErrorText = ComposeHelpers.stringResourceInGroup(composer, -1160027981, R.string.device_email_required, composer, false);
            } else {
                composer.startReplaceGroup(-1601078760);
                composer.endReplaceGroup();
                emailErrorText = null;
            }
            KeyboardConfig emailKeyboard = new KeyboardConfig(6, 6, 115);
            int emailChanged = onEventBits == 32 ? 1 : 0;
            Object onEmailChange = composer.rememberedValue();
            Function1 afterEmail;
            // afterEmail, afterAvailability and finalOnEvent all end up holding onEventValue; they
            // carry that same handler forward to the later callbacks and the restart block.
            if (emailChanged == 0 && onEmailChange != empty) {
                afterEmail = onEventValue;
            } else {
                onEmailChange = new sq1(afterEmail = onEventValue, (byte) 21);
                composer.updateRememberedValue(onEmailChange);
            }
            FormFields.InputField(null, false, email, (Function1) onEmailChange, emailLabel, null, emailErrorText, emailMissing, emailKeyboard, null, null,
                    null, null, composer, 805306368, 0, 15459);
            LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 12.0F));
            AvailabilityOption availability = input.visibility;
            int availabilityChanged = onEventBits == 32 ? 1 : 0;
            Object onAvailabilityChange = composer.rememberedValue();
            Function1 afterAvailability;
            if (availabilityChanged == 0 && onAvailabilityChange != empty) {
                afterAvailability = afterEmail;
            } else {
                onAvailabilityChange = new sq1(afterAvailability = afterEmail, (byte) 22);
                composer.updateRememberedValue(onAvailabilityChange);
            }
            // The dropdown gets changed 0, so it checks all four of its arguments itself.
            AvailabilityDropdown(availability, options, labels, (Function1) onAvailabilityChange, composer, 0);
            int noFlags;
            // The users picker appears only for SpecificUsers.
            if (input.visibility == specificUsers) {
                composer.startReplaceGroup(-1600023643);
                LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 12.0F));
                List selected = IterableUtils.toList(selectedNames);
                // Rebuilt when the state instance or onEvent changes, since the object is built
                // from both; the deselect callback below follows the same rule.
                boolean selectChanged = composer.changedInstance(state) | onEventBits == 32;
                Object onSelect = composer.rememberedValue();
                if (selectChanged || onSelect == empty) {
                    onSelect = new ow1(state, afterAvailability, (byte) 0);
                    composer.updateRememberedValue(onSelect);
                }
                Function1 onUserSelected = (Function1) onSelect;
                boolean deselectChanged = composer.changedInstance(state) | onEventBits == 32;
                Object onDeselect = composer.rememberedValue();
                if (deselectChanged || onDeselect == empty) {
                    onDeselect = new ow1(state, afterAvailability, (byte) 1);
                    composer.updateRememberedValue(onDeselect);
                }
                Function1 onUserRemoved = (Function1) onDeselect;
                String usersLabel = StringResources.stringResource(R.string.users, composer);
                // The placeholder reads loading users until usersLoaded is true, then select
                // users.
                String placeholder = state.isLoadingUsers()
                        ? ComposeHelpers.stringResourceInGroup(composer, -1598977827, R.string.loading_users, composer, false)
                        : ComposeHelpers.stringResourceInGroup(composer, -1598908418, R.string.select_users, composer, false);
                // The no-user-selected error takes precedence over the no-users-available message.
                if (errors.noUserSelected) {
                    usersError = ComposeHelpers.stringResourceInGroup(composer, -1159950826, R.string.select_at_least_one_user, composer, false);
                } else if (allUserNames.isEmpty() && state.usersLoaded) {
                    usersError = ComposeHelpers.stringResourceInGroup(composer, -1159946768, R.string.no_users_available, composer, false);
                } else {
                    composer.startReplaceGroup(-1598549160);
                    composer.endReplaceGroup();
                }
                boolean noUserSelected = errors.noUserSelected;
                // noFlags is 0 on both branches and serves as the zero for saveChanged below.
                noFlags = 0;
                FormFields.MultiSelectField(null, selected, onUserSelected, onUserRemoved, usersLabel, allUserNames, placeholder, usersError,
                        noUserSelected, composer, 0, 1);
                composer.endReplaceGroup();
            } else {
                noFlags = 0;
                composer.startReplaceGroup(-1598462979);
                composer.endReplaceGroup();
            }
            // The bar sits below the availability controls and disappears once usersLoaded becomes
            // true.
            if (state.isLoadingUsers()) {
                composer.startReplaceGroup(-1598426492);
                LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 12.0F));
                ProgressIndicators.LinearProgressIndicator(fillWidth, 0L, 0L, 0, 0.0F, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1598310211);
                composer.endReplaceGroup();
            }
            LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 16.0F));
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(ProfileVersions.END_ARRANGEMENT, UiConstants.TOP, composer, 6);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = CommonUtils.materializeModifier(composer, fillWidth);
            // The button row is a second reusable node nested in the column, built with the same
            // node constructor.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            ComposeHelpers.setCompositeKeyHash(rowHash, composer, setHash, composer);
            Updaters.set(setModifier, composer, rowMaterialized);
            int cancelChanged = onEventBits == 32 ? 1 : 0;
            Object onCancel = composer.rememberedValue();
            if (cancelChanged == 0 && onCancel != empty) {
                finalOnEvent = afterAvailability;
            } else {
                onCancel = new s50(finalOnEvent = afterAvailability, (byte) 24);
                composer.updateRememberedValue(onCancel);
            }
            ActionButtons.TextButton((Function0) onCancel, null, false, null, null, null, ComposeDsl.CANCEL_LABEL, composer, 805306368, 510);
            // Example: ApiLoading for UpdateDevices disables Save; any other apiState value leaves
            // it enabled.
            ApiState apiState = state.apiState;
            // Save is disabled only while an UpdateDevices operation is loading.
            boolean saveEnabled = !(apiState instanceof ApiLoading && ((ApiLoading) apiState).operation == DeviceOperation.UpdateDevices);
            int saveChanged = onEventBits == 32 ? 1 : noFlags;
            Object onSave = composer.rememberedValue();
            if (saveChanged != 0 || onSave == empty) {
                onSave = new s50(finalOnEvent, (byte) 25);
                composer.updateRememberedValue(onSave);
            }
            ActionButtons.Button((Function0) onSave, null, saveEnabled, null, null, null, null, null, ComposeDsl.SAVE_LABEL, composer, 805306368, 506);
            // The first endNode closes the button row and the second the column opened above; they
            // must stay in that order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On the skip path no default is resolved, so the restart block keeps the onEvent
            // argument as received.
            finalOnEvent = onEventValue;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block also keeps the defaults bits, so a replayed call resolves a
            // defaulted onEvent again.
            scope.updateScope((Function2) new pw1(state, finalOnEvent, changed, defaults, (byte) 0));
        }
    }

    /**
     * Shows state in a modal bottom sheet controlled by sheetState; the dismiss callback is built
     * from onEvent and the sheet's content lambda from state and onEvent.
     */
    public static final void DeviceEditSheet(DeviceEditState state, SheetState sheetState, Function1 onEvent, Composer composer, int changed) {
        state.getClass();
        // Both non-optional objects are null-checked through getClass() before the group opens.
        sheetState.getClass();
        composer.startRestartGroup(1936033879);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changed(sheetState) ? 32 : 16);
        // Non-zero bits in 0x180 mean the caller already reported onEvent's status, so the
        // composer's own check is skipped; with changed 0 it always checks.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        int noFlags = 0;
        // 0x93 = 1 + 2 + 16 + 128 keeps bit 0 and the low bit of each of the three slots; 146
        // means all three are unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Only the onEvent slot matters for the dismiss callback, so just a changed onEvent
            // (256) rebuilds it.
            int onEventChanged = (dirty & 0x380) == 256 ? 1 : noFlags;
            Object onDismiss = composer.rememberedValue();
            if (onEventChanged != 0 || onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = new s50(onEvent, (byte) 23);
                composer.updateRememberedValue(onDismiss);
            }
            // Shifting by 3 moves sheetState's slot (0x70) into the third argument slot (0x380) of
            // ModalBottomSheet.
            BottomSheets.ModalBottomSheet((Function0) onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                    ComposeDsl.rememberComposableLambda(1211574201, new ex0(state, onEvent, (byte) 11), composer), composer,
                    dirty << 3 & 0x380, 8186);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new f40(state, sheetState, onEvent, changed, (byte) 1));
        }
    }

    /**
     * Ordinals 0 to 3 map to labels. Any other ordinal throws.
     */
    public static final String availabilityLabel(AvailabilityOption option, Composer composer) {
        // A null option fails here with a NullPointerException.
        option.getClass();
        int ordinal = option.ordinal();
        int resId;
        int groupKey;
        // Ordinal 0 gives admins_only, 1 users_excluding_guests, 2 users_including_guests and 3
        // select_users, each under its own group key.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // For an ordinal above 3 the call builds the exception that is thrown, so
                        // no string is read.
                        throw ComposeHelpers.noWhenBranch(composer, 1163786563, false);
                    }
                    resId = R.string.select_users;
                    groupKey = 1163796479;
                } else {
                    resId = R.string.users_including_guests;
                    groupKey = 1163793481;
                }
            } else {
                resId = R.string.users_excluding_guests;
                groupKey = 1163790601;
            }
        } else {
            resId = R.string.admins_only;
            groupKey = 1163788094;
        }
        // Each option reads its string inside its own group key, so switching options replaces the
        // group instead of reusing another option's slot.
        return ComposeHelpers.stringResourceInGroup(composer, groupKey, resId, composer, false);
    }
}
