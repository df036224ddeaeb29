/*
 * Turns one server library event into a change for LibraryEventRouter. invoke reads the event key
 * from receiver, the router from argument and the event's values array from its input. It maps the
 * key to ADDED, UPDATED or REMOVED and decodes the first value's text as a Library with the
 * router's Json. It then builds a ChangeKind from the mapped item and a hash of the re-encoded
 * library. A ChangeTask is launched in the router's scope only if recentChanges.offer accepts the
 * change. No change is built for an unknown key, a missing first value, text that ij6.u0 rejects,
 * a decode failure or a library id that ij6.u0 rejects.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The libraries' socket router's listener (ActionFunction kind 5, moved out unchanged): a library event of the
 * server (its key: added, updated or removed; its first value: the library's JSON) becomes a change that, unless the
 * router's refresher recorded it lately, is handed to the router's onChange in its scope.
 */
public final class LibraryEventListener implements Action {
    public final Object receiver;
    public final Object argument;

    public LibraryEventListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
                ItemKey itemKey = (ItemKey) this.receiver;
                LibraryEventRouter itemSource = (LibraryEventRouter) this.argument;
                Object[] values = (Object[]) arg;
                Unit unit = Unit.INSTANCE;
                values.getClass();
                Json serializerHolder = itemSource.serializers;
                itemKey.getClass();
                serializerHolder.getClass();
                ChangeKind changeKind;
                parse: {
                    ChangeType changeType;
                    // Keys are compared with equals against the three singleton objects. Any other
                    // key leaves the labelled block at once with changeKind null.
                    if (itemKey.equals(KeyAdded.INSTANCE)) {
                        changeType = ChangeType.ADDED;
                    } else if (itemKey.equals(KeyUpdated.INSTANCE)) {
                        changeType = ChangeType.UPDATED;
                    } else {
                        if (!itemKey.equals(KeyRemoved.INSTANCE)) {
                            changeKind = null;
                            break parse;
                        }
                        changeType = ChangeType.REMOVED;
                    }
                    Object first;
                    // An empty values array gives no first value, and no change follows.
                    if (values.length == 0) {
                        first = null;
                    } else {
                        first = values[0];
                    }
                    if (first != null) {
                        // Any value object is used through its toString text, so a non-String
                        // payload is still decoded from its text form.
                        String text = first.toString();
                        if (text != null) {
                            if (ij6.u0(text)) {
                                text = null;
                            }
                            if (text != null) {
                                Object decoded;
                                // A decode failure is caught as any Throwable, so a malformed
                                // payload does not escape invoke. The instanceof check that
                                // follows keeps only an actual Library.
                                try {
                                    decoded = (Library) serializerHolder.decodeFromString((KSerializer) Library.Companion.serializer(), text);
                                } catch (Throwable e) {
                                    decoded = pa5.h(e);
                                }
                                Library envelope = decoded instanceof Library ? (Library) decoded : null;
                                if (envelope != null && !ij6.u0(envelope.id)) {
                                    // The hash comes from the library re-encoded by the same
                                    // serializer, not from the incoming text. Payloads that decode
                                    // to equal Library values therefore hash the same, even if
                                    // their whitespace or key order differ.
                                    changeKind = new ChangeKind(changeType, ItemMapper.toItem(envelope), serializerHolder.encodeToString((KSerializer) Library.Companion.serializer(), envelope).hashCode(), 12);
                                } else {
                                    changeKind = null;
                                }
                            } else {
                                changeKind = null;
                            }
                        } else {
                            changeKind = null;
                        }
                    } else {
                        changeKind = null;
                    }
                }
                // offer is called only for a non-null change, and its result alone decides whether
                // anything is launched.
                if (changeKind != null && itemSource.recentChanges.offer(changeKind)) {
                    // ChangeTask, when invoked, hands the change's AdminEvent, built from its type
                    // name and library, to the router's onChange.
                    to.a0(itemSource.scope, null, new ChangeTask(itemSource, changeKind, null, (byte) 1), 3);
                }
                return unit;
    }
}
