package unnamed

// A Kotlin class reference, as AppCore's registry keys its entries.
typealias ClassRef = kotlin.reflect.KClass<*>
