package unnamed

// Navigation keys of the account admin screens that carry arguments (see NavKeySerializers).

// A user to edit (its id), or a new one (null).
data class Users(@JvmField val userId: String?) : ShelfNavKey

// The choice of a server setting among LocaleOptions' entries: "language", "dateFormat" or "timeFormat".
data class Localization(@JvmField val setting: String) : ShelfNavKey

// The e-mail (SMTP) settings form.
data class EmailAdmin(@JvmField val host: String?) : ShelfNavKey

// An e-reader device to edit (its name), or a new one (null).
data class EmailEdit(@JvmField val deviceName: String?) : ShelfNavKey
