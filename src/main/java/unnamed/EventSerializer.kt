/*
 * Persists an event record as encoded text in a key-value store once a session gate opens, and
 * returns that same record to the caller.
 */
package unnamed

import unnamed.FieldSerializer

val lazySerializer = buildJson(ConfigLambda(6))

// Clears the pending entry, waits for the gate, then stores the encoded event.
suspend fun ReplyStreamSerializer(
    settings: SettingsProvider,
    sessionGate: SessionGate,
    storeHolder: ObjectHolder,
    c: String,
    details: EventDetails,
    eventSession: String,
): FieldSerializer {
    settings.store.put(pendingEventKey, null)
    sessionGate.await()
    val fieldSerializer = FieldSerializer(c, details, eventSession)
    // The cast throws if the holder holds anything but a KeyValueStore, and in that case nothing
    // is saved.
    val store = storeHolder.value as KeyValueStore
    val encoded = lazySerializer.encode(FieldSerializer.serializer(), fieldSerializer)
    store.put(savedEventKey, encoded)
    return fieldSerializer
}
