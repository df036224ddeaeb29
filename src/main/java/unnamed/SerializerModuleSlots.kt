/*
 * Collects serializer registrations into five maps and answers lookups over them. The maps hold
 * contextual providers by type in source, and polymorphic serializers by base class then actual
 * class in lookup. The same serializers sit by base class then serial name in factories, default
 * serializer providers in cache and default deserializer providers in pending. The register
 * methods fill the maps and refuse a second, different entry for a key. build hands the filled
 * maps to a new instance, and dumpTo replays every entry into another registrar through those same
 * methods.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import java.io.IOException
import java.io.InputStream
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.internal.http.HttpMethod
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlDriver
import okio.buffer
import androidx.compose.ui.unit.Density

// A serializers module: its builder's registrations, build, lookups and dump (split out of ModuleRegistry).
class SerializerModuleSlots : RegistrySlots, SerializerRegistrar {
    constructor() : super()

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) : super(first, second, third, fourth, fifth)

    /**
     * Picks the serializer for a value under a base class: first the one registered for the
     * value's exact runtime class, then the base class's default serializer provider applied to
     * the value, else null; a value that is not an instance of baseClass gets null at once.
     */
    fun findContextualSerializer(baseClass: KClass<*>, value: Any): ValueSerializer? {
        if (baseClass.isInstance(value)) {
            // A base class with no registrations gives null here, so the search goes straight to
            // the default provider.
            val registered = (lookup as Map<*, *>)[baseClass] as Map<*, *>?
            val serializer = registered?.get(value::class) as? ValueSerializer
            // The key is the exact runtime class, so with only Circle registered, a value of a
            // subclass of Circle misses here and falls through to the default provider.
            if (serializer != null) {
                return serializer
            }
            val provider = (cache as Map<*, *>)[baseClass]
            @Suppress("UNCHECKED_CAST")
            val defaultProvider = provider as? (Any?) -> Any?
            if (defaultProvider != null) {
                // The provider's result is cast, so a provider that returns something other than a
                // ValueSerializer throws ClassCastException here.
                return defaultProvider(value) as ValueSerializer?
            }
        }
        return null
    }

    /**
     * Registering the same provider again just stores it again; a different provider for the same
     * base class goes to Errors.alreadyRegistered and is not stored.
     */
    override fun registerDefaultDeserializer(baseClass: KClass<*>, provider: (Any?) -> Any?) {
        val providers = pending as HashMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val existing = providers[baseClass] as ((Any?) -> Any?)?
        if (existing != null && existing != provider) {
            Errors.alreadyRegistered("Default deserializers provider for ", baseClass, " is already registered: ", existing)
            return
        }
        providers[baseClass] = provider
    }

    /**
     * Same rule as registerDefaultDeserializer, applied to the default serializer providers.
     */
    override fun registerDefaultSerializer(baseClass: KClass<*>, provider: (Any?) -> Any?) {
        val providers = cache as HashMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val existing = providers[baseClass] as ((Any?) -> Any?)?
        if (existing != null && existing != provider) {
            Errors.alreadyRegistered("Default serializers provider for ", baseClass, " is already registered: ", existing)
            return
        }
        providers[baseClass] = provider
    }

    /**
     * Keeps lookup and factories in step: each accepted pair goes into both, keyed by actual class
     * in one and by the descriptor's serial name in the other.
     */
    override fun registerPolymorphic(baseClass: KClass<*>, actualClass: KClass<*>, serializer: ValueSerializer) {
        val name = serializer.descriptor.serialName
        val byClass = lookup as HashMap<Any?, Any?>
        var classMap = byClass[baseClass]
        if (classMap == null) {
            classMap = HashMap<Any?, Any?>()
            byClass[baseClass] = classMap
        }
        val serializers = classMap as MutableMap<Any?, Any?>
        val byName = factories as HashMap<Any?, Any?>
        var nameMap = byName[baseClass]
        if (nameMap == null) {
            nameMap = HashMap<Any?, Any?>()
            byName[baseClass] = nameMap
        }
        val names = nameMap as MutableMap<Any?, Any?>
        // The same serializer for the same class passes this check, so registering one module
        // twice does not fail.
        val existing = serializers[actualClass] as ValueSerializer?
        if (existing != null && existing != serializer) {
            throw SerializerConflictException("Serializer for $actualClass already registered in the scope of $baseClass")
        }
        // A serial name already held by another serializer is refused, since a name must lead back
        // to one class; the scan finds the class holding the earlier serializer so the message can
        // name both.
        val previous = names[name] as ValueSerializer?
        if (previous != null && previous != serializer) {
            val iterator = (CollectionOps.view(serializers.entries).items as Iterable<*>).iterator()
            var match: Any? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                // Identity, not equality, ties a class entry to the serializer found in the name
                // map.
                if ((candidate as Map.Entry<*, *>).value === previous) {
                    match = candidate
                    break
                }
            }
            val entry = match as Map.Entry<*, *>?
            if (entry != null) {
                val key = entry.key as KClass<*>?
                if (key != null) {
                    throw IllegalArgumentException(
                        "Multiple polymorphic serializers in a scope of '$baseClass' have the same serial name '$name': $serializer for '$actualClass' and $previous for '$key'"
                    )
                }
            }
            // Reached when the name map holds a serializer that no class entry holds, so the two
            // maps disagree.
            throw IllegalStateException("Name $name is registered in the module but no Kotlin class is associated with it.")
        }
        // Both writes come after every check, so a refused call adds no serializer to either map.
        serializers[actualClass] = serializer
        names[name] = serializer
    }

    override fun registerContextual(type: KClass<*>, serializer: ValueSerializer) {
        putContextual(this, type, FixedContextual(serializer))
    }

    override fun registerContextualProvider(type: KClass<*>, provider: (Any?) -> Any?) {
        putContextual(this, type, ProviderContextual(provider))
    }

    /**
     * Passes the builder's own map objects to the five-argument constructor in slot order source,
     * lookup, cache, factories, pending; the positions must match the slots they are later read
     * from.
     */
    fun build(): SerializerModuleSlots {
        return SerializerModuleSlots(
            source as HashMap<*, *>,
            lookup as HashMap<*, *>,
            cache as HashMap<*, *>,
            factories as HashMap<*, *>,
            pending as HashMap<*, *>,
        )
    }

    /**
     * Replays in the order contextual, polymorphic, default serializers, default deserializers;
     * factories is not replayed because the collector's registerPolymorphic rebuilds the name map
     * from each serializer's descriptor.
     */
    fun dumpTo(collector: SerializerRegistrar) {
        for (entry in (source as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            val value = entry.value as ContextualProvider
            if (value is FixedContextual) {
                collector.registerContextual(key, value.serializer)
                continue
            }
            if (value is ProviderContextual) {
                collector.registerContextualProvider(key, value.provider)
                continue
            }
            // A ContextualProvider that is neither FixedContextual nor ProviderContextual stops
            // the dump here.
            throw NoWhenBranchMatchedException()
        }
        for (entry in (lookup as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            // Each pair becomes its own call: a base class Shape with Circle and Square registered
            // gives two registerPolymorphic calls.
            for (inner in (entry.value as Map<*, *>).entries) {
                val actualClass = inner.key as KClass<*>
                val serializer = inner.value as ValueSerializer
                collector.registerPolymorphic(key, actualClass, serializer)
            }
        }
        for (entry in (cache as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            @Suppress("UNCHECKED_CAST")
            val provider = entry.value as (Any?) -> Any?
            collector.registerDefaultSerializer(key, provider)
        }
        for (entry in (pending as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            @Suppress("UNCHECKED_CAST")
            val provider = entry.value as (Any?) -> Any?
            collector.registerDefaultDeserializer(key, provider)
        }
    }

    companion object {
        /**
         * Shared by both contextual register methods: a provider equal to the one already stored
         * for the type is stored again, while a different one throws SerializerConflictException.
         */
        @JvmStatic
        fun putContextual(registry: SerializerModuleSlots, type: KClass<*>, provider: ContextualProvider) {
            val providers = registry.source as HashMap<Any?, Any?>
            val existing = providers[type] as ContextualProvider?
            if (existing != null && existing != provider) {
                throw SerializerConflictException(
                    "Contextual serializer or serializer provider for $type already registered in this module"
                )
            }
            providers[type] = provider
            type.java.isInterface
        }
    }
}
