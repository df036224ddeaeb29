/*
 * Holds five untyped, public, mutable slots, either filled at once by the five-argument
 * constructor or left null by the empty one and set later.
 */
package unnamed

open class RegistrySlots {
    @JvmField
    var source: Any? = null

    @JvmField
    var lookup: Any? = null

    @JvmField
    var pending: Any? = null

    @JvmField
    var cache: Any? = null

    @JvmField
    var factories: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        source = first
        lookup = second
        // Arguments three to five go to cache, factories and pending, which is not the order the
        // fields are declared in.
        cache = third
        factories = fourth
        pending = fifth
    }

    constructor()
}
