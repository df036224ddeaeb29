package unnamed

// The stdlib's IndexedValue, as IndexedEmitter (combine's emitter) names it.
typealias IndexedUpdate = kotlin.collections.IndexedValue<Any?>
