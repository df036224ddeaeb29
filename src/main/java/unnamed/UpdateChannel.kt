package unnamed

import kotlinx.coroutines.channels.SendChannel

// kotlinx.coroutines' SendChannel, as IndexedEmitter (combine's emitter) names it.
typealias UpdateChannel = SendChannel<Any?>
