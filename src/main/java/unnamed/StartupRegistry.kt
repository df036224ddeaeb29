/*
 * Finds the androidx.startup Initializer classes named in a metadata Bundle and creates each one
 * after its dependencies. getInstance builds the registry on its first call and returns that same
 * registry afterwards. The constructor puts the application context in third, an empty set of
 * found classes in second, and an empty map of created results in first. discoverAndInitialize
 * fills second and calls doInitialize on each class in it. doInitialize works through
 * dependencies() recursively, detects cycles, and caches each create result in first so that later
 * requests reuse it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Trace
import dev.halim.shelfdroid.R
import java.util.HashMap
import java.util.HashSet
import androidx.startup.Initializer

// The app-startup initializer registry (kind 0), moved out of the R8-merged AppCore unchanged.
class StartupRegistry {

    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    companion object {
        @Volatile
        @JvmField
        var instance: StartupRegistry? = null

        @JvmField
        val lock: Any = Any()

        @JvmStatic
        fun getInstance(context: Context): StartupRegistry {
            // The volatile field is read once outside the lock and again inside it, so two callers
            // racing on the first call cannot both construct a registry.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = StartupRegistry(context)
                    }
                }
            }
            val current = instance!!
            return current
        }
    }

    fun discoverAndInitialize(bundle: Bundle?) {
        val discovered = second as HashSet<Class<*>>
        val marker = (third as Context).getString(R.string.androidx_startup)
        if (bundle != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    // A bundle entry is a candidate only when its value equals this marker. A
                    // named class that is not an Initializer is skipped, but a name with no class
                    // behind it throws ClassNotFoundException, which is rethrown as
                    // StartupFailure.
                    if (marker == bundle.getString(key, null)) {
                        val componentType = Initializer::class.java
                        val candidate = Class.forName(key)
                        if (componentType.isAssignableFrom(candidate)) {
                            discovered.add(candidate)
                        }
                    }
                }
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupFailure(e)
            }
        }
    }

    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val initialized = first as HashMap<Class<*>, Any?>
        val tracing = Trace.isEnabled()
        var result: Any? = null
        try {
            if (tracing) {
                TraceSections.begin(component.simpleName)
            }
            // initializing holds the chain that is being built right now. If A depends on B and B
            // depends on A, A is reached again while it is still in the set, and this throws.
            if (initializing.contains(component)) {
                val message = "Cannot initialize " + component.name + ". Cycle detected."
                throw IllegalStateException(message)
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    val instance = component.getDeclaredConstructor().newInstance() as Initializer<*>
                    val dependencies = instance.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing)
                            }
                        }
                    }
                    // create runs only after every dependency has been created, so B's result is
                    // already in the map when A is created. Any throwable on this path, including
                    // a cycle found while creating a dependency, is rethrown wrapped as
                    // StartupFailure.
                    result = instance.create(third as Context)
                    initializing.remove(component)
                    initialized.put(component, result)
                } catch (e: Throwable) {
                    throw StartupFailure(e)
                }
            } else {
                result = initialized.get(component)
            }
        } finally {
            Trace.endSection()
        }
        return result
    }

    constructor(context: Context) {
        kind = 0
        // The application context is kept because it lives as long as the process.
        third = context.applicationContext
        second = HashSet<Class<*>>()
        first = HashMap<Class<*>, Any?>()
    }
}

// The startup library's failure, as the registry throws it.
typealias StartupFailure = androidx.startup.StartupException
