package unnamed

// A failed screen state, as the state's panel reads it (BackupStateLambda kind 1): it shows the message, or that
// the server could not be reached when there is none.
abstract class StatusHolder(@JvmField val message: String?) : BackupState

// Screen state: loading failed with the given message.
class ErrorDetail(message: String?) : StatusHolder(message), LoadState {
    override fun equals(other: Any?): Boolean = other is ErrorDetail && other.message == message

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "ErrorDetail(message=$message)"
}
