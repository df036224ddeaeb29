/*
 * Keeps three untyped slots whose meaning is chosen by kind, which the constructor sets. Every
 * method casts the slots to the types one kind stores and never checks kind, so calling it on
 * another kind fails with ClassCastException. Kind 2 is a style/text/modifier triple, kind 10
 * wraps a BfStore's draw params, kind 16 maps asset keys into a ResourceRegistry, and kind 18
 * keeps three PrefStringPref sets of layout entries. Kind 23 keeps a factory and an entry map, and
 * kind 26 keeps a View. The default byte constructor leaves a SyncGuard that getLocales locks
 * while caching the default locales.
 */
package unnamed

import android.os.LocaleList
import android.view.View
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

// UI parts of the R8-merged AppCore (text style triple, layout tracking, draw params, registry, locales), moved out unchanged.
class UiCore {

    /**
     * Picks what first, second and third hold; no method reads it.
     */
    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    companion object {
        /**
         * A kind-2 triple with all three slots null.
         */
        @JvmField
        val empty: UiCore = UiCore(null, null, null, 2.toByte())

        // Copy with a bit mask: every set bit keeps the source's own value for that slot.
        @JvmStatic
        fun copy(source: UiCore, style: StyleSpec?, text: TextSpec?, modifier: ModifierSpec?, mask: Int): UiCore {
            // Mask bit 1 keeps the style, bit 2 the text and bit 4 the modifier from source; for
            // example, mask 5 keeps source's style and modifier and takes the text argument.
            val styleValue = if ((mask and 1) != 0) source.first as StyleBase? else style
            val textValue = if ((mask and 2) != 0) source.second as TextSpec? else text
            val modifierValue = if ((mask and 4) != 0) source.third as ModifierSpec? else modifier
            return UiCore(styleValue, textValue, modifierValue, 2.toByte())
        }
    }

    /**
     * Kinds 5, 15, 18 and 24 get their starting slots. Any other kind gets only a SyncGuard in
     * third, with first and second null.
     */
    constructor(b: Byte) {
        kind = b
        when (b.toInt()) {
            5 -> {
                first = GrowableArray(16)
                val emptyLongs = LongArrays.EMPTY
                second = EntryList()
                third = SyncGuard(25.toByte())
            }
            15 -> {
                first = Any()
            }
            18 -> {
                first = PrefStringPref(20.toByte())
                second = PrefStringPref(20.toByte())
                third = PrefStringPref(20.toByte())
            }
            24 -> {
                first = EntryList()
            }
            else -> {
                third = SyncGuard(25.toByte())
            }
        }
    }

    /**
     * The draw-param getters and setters need kind 10, where third is a BfStore.
     */
    fun getScale(): ScaleInfo {
        val bfStore = third as BfStore
        return bfStore.params.scale
    }

    fun getDirection(): DirectionInfo {
        val bfStore = third as BfStore
        return bfStore.params.direction
    }

    fun getSize(): Long {
        val bfStore = third as BfStore
        return bfStore.params.size
    }

    /**
     * True when any of the three kind-18 sets is non-empty.
     */
    fun hasPending(): Boolean {
        return !(((first as PrefStringPref).content as ObjectSet).isEmpty() &&
                ((third as PrefStringPref).content as ObjectSet).isEmpty() &&
                ((second as PrefStringPref).content as ObjectSet).isEmpty())
    }

    /**
     * The key must have been mapped, or the cast of the null that remove returns fails. A registry
     * entry that is missing is skipped.
     */
    fun release(key: AssetKey) {
        val resourceKey = (first as HashMap<Any?, Any?>).remove(key) as ResourceKey
        val entry = (third as ResourceRegistry).entries.get(resourceKey) as ResourceEntry?
        if (entry != null) {
            // The decrement runs under the entry's monitor, so it is atomic against any other code
            // that locks the same entry.
            synchronized(entry) {
                entry.refCount--
            }
            return
        }
    }

    fun setTarget(target: DrawTarget) {
        val bfStore = third as BfStore
        bfStore.params.target = target
    }

    fun setScale(scale: ScaleInfo) {
        val bfStore = third as BfStore
        bfStore.params.scale = scale
    }

    fun setDirection(direction: DirectionInfo) {
        val bfStore = third as BfStore
        bfStore.params.direction = direction
    }

    fun setSize(size: Long) {
        val bfStore = third as BfStore
        bfStore.params.size = size
    }

    /**
     * Ordinal 0 adds the entry to first and third, and 1 adds it to second and third. Ordinals 2
     * and 3 put an owned entry only in third, and an ownerless one only in first (2) or second
     * (3).
     */
    fun track(entry: LayoutEntry, change: ChangeKind) {
        val firstSet = first as PrefStringPref
        val secondSet = second as PrefStringPref
        val thirdSet = third as PrefStringPref
        when (change.ordinal) {
            0 -> {
                firstSet.add(entry)
                thirdSet.add(entry)
            }
            1 -> {
                secondSet.add(entry)
                thirdSet.add(entry)
            }
            2 -> {
                if (entry.owner != null) {
                    thirdSet.add(entry)
                    return
                }
                firstSet.add(entry)
            }
            3 -> {
                if (entry.owner != null) {
                    thirdSet.add(entry)
                    return
                }
                secondSet.add(entry)
            }
            else -> Throws.noWhenBranch()
        }
    }

    /**
     * A duplicate clazz goes to Errors.fail, and the first registration stays.
     */
    fun addEntry(clazz: ClassRef, factory: EntryFunction, secondary: EntryFunction, options: EntryOptions) {
        val entries = second as LinkedHashMap<Any?, Any?>
        if (!entries.containsKey(clazz)) {
            entries.put(clazz, RegistryEntry(clazz, factory, secondary, options))
            return
        }
        Errors.fail("An `entry` with the same `clazz` has already been added: " + clazz.displayName() + ".")
    }

    /**
     * An ownerless entry gives false even when it is in a set. An owned entry gives true only if
     * first or second holds it.
     */
    fun isTracked(entry: LayoutEntry): Boolean {
        val detached = if (entry.owner == null) 1 else 0
        val contained = if (!((first as PrefStringPref).content as ObjectSet).contains(entry) &&
            !((second as PrefStringPref).content as ObjectSet).contains(entry)
        ) 0 else 1
        return detached == 0 && contained != 0
    }

    fun getTarget(): DrawTarget {
        val bfStore = third as BfStore
        return bfStore.params.target
    }

    /**
     * The cache is rebuilt only when nothing is cached or the default LocaleList is a different
     * object. The lock keeps the cached list and its LocaleSet updated together.
     */
    fun getLocales(): LocaleSet {
        val locales = LocaleList.getDefault()
        synchronized(third as SyncGuard) {
            val cached = second as LocaleSet?
            if (cached == null || locales !== first as LocaleList?) {
                val size = locales.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (index in 0 until size) {
                    entries.add(LocaleEntry(locales.get(index)))
                }
                val created = LocaleSet(entries)
                first = locales
                second = created
                return created
            }
            return cached
        }
    }

    /**
     * Kind 23: second is the insertion-ordered map that addEntry fills.
     */
    constructor(factory: EntryFunction) {
        kind = 23
        first = factory
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
    }

    constructor(view: View) {
        kind = 26
        first = view
        val callback = ViewCallback(this, 26.toByte())
        // Not thread-safe: the callback computes the value on first access.
        second = lazy(LazyThreadSafetyMode.NONE, callback)
        third = ViewCompatHelper(view)
    }

    constructor(store: BfStore) {
        kind = 10
        third = store
        first = PrefStringPref(this, 12.toByte())
    }

    /**
     * Kind 16: first is the asset-to-resource map that release empties.
     */
    constructor(registry: ResourceRegistry, key: ResourceKey) {
        kind = 16
        third = registry
        first = HashMap<Any?, Any?>()
        second = key
    }

    /**
     * Used by empty and copy, with the slots stored as given.
     */
    constructor(first: Any?, second: Any?, third: Any?, b: Byte) {
        kind = b
        this.first = first
        this.second = second
        this.third = third
    }
}
