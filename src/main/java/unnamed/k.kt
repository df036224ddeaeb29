package unnamed

import kotlin.jvm.internal.FunctionReference

// A bound function reference (kind 29: LogsViewModel.onEvent, as the logs screen hands it to its content).
class k(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (boundReceiver as LogsViewModel).onEvent(p1 as LogsEvent)
        return Unit
    }
}
