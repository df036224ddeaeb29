@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.res.Resources
import androidx.compose.runtime.Composer
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

// A string resource read in composition: moved out of the R8-merged GeneralUtils (left out), whose other
// members are unrelated.
object GeneralUtils {
  @JvmStatic fun getStringRes(id: Int, composer: Composer): String {
    val v = composer.consume(Actions.localResources)
    val v1 = v as Resources
    return v1.getString(id)
  }

  // A plural string resource read in composition, moved out unchanged of the merged GeneralUtils (left out).
  @JvmStatic
  fun getPluralString(
    id: Int,
    quantity: Int,
    composer: Composer,
  ): String {
    val v = composer.consume(Actions.localResources)
    val v1 = v as Resources
    return v1.getQuantityString(id, quantity)
  }

  // A string resource formatted with the arguments, read in composition (the library schedule's next run).
  @JvmStatic fun getFormattedString(id: Int, args: Array<out Any?>, composer: Composer): String =
    (composer.consume(Actions.localResources) as Resources).getString(id, *args)

  // The library form's path checks, moved out unchanged of the merged GeneralUtils (left out).
  // True when path equals prefix or lies below it
  @JvmStatic fun isPathPrefix(prefix: String, path: String): Boolean {
    val trimmedPrefix = normalizeCase(prefix).trimEnd('/')
    val trimmedPath = normalizeCase(path).trimEnd('/')
    // The appended "/" stops "/foo" from matching "/foobar". Trailing slashes are trimmed first,
    // so "a/" equals "a".
    return trimmedPrefix == trimmedPath ||
      trimmedPath.startsWith("$trimmedPrefix/")
  }


  @JvmStatic fun addToMultiMap(map: LinkedHashMap<Any, Any>, key: Any, value: Any) {
    var list: MutableList<Any>? = map[key] as MutableList<Any>?

    if (list == null) {
      list = ArrayList()
      map[key] = list
    }

    list.add(value)
  }

  /**
   * Backslashes become '/', a leading "/" or "//" is kept, and empty and "." segments are dropped.
   * ".." is left as is. Example: "C:\\dir\\.\\f\\" gives "C:/dir/f", and a bare drive "C:" gives
   * "C:/".
   */
  @JvmStatic fun normalizePath(path: String): String {
    val trimmed = path.trim().replace('\\', '/')
    if (trimmed.isEmpty()) {
      return ""
    }

    val prefix = when {
      trimmed.startsWith("//") -> "//"
      trimmed.startsWith("/") -> "/"
      else -> ""
    }

    // Process segments, dropping empty and "." ones
    val parts = trimmed
      .removePrefix("//")
      .removePrefix("/")
      .split('/')
      .fold(mutableListOf<String>()) { acc, part ->
        acc.also {
          if (!part.isEmpty() && part != ".") {
            it.add(part)
          }
        }
      }

    // Reconstruct path
    val resultBuilder = StringBuilder()
    resultBuilder.append(prefix)

    for (i in parts.indices) {
      resultBuilder.append(parts[i])
      if (i < parts.size - 1) {
        resultBuilder.append("/")
      }
    }

    val result = resultBuilder.toString()

    // Handle special cases
    return when {
      result == "/" -> result
      result == "//" -> result
      result.matches(Regex("^[A-Za-z]:$")) -> "$result/"
      else -> result.trimEnd('/')
    }
  }

  @JvmStatic fun findMatchingPath(path: String, allowedPaths: List<String>): String? {
    val normalizedPath = normalizePath(path)
    // Returns the first allowed path that is an ancestor or a descendant of path, or null when
    // there is none.
    return allowedPaths.find { prefix ->
      val normalizedPrefix = normalizePath(prefix)
      isPathPrefix(normalizedPrefix, normalizedPath) ||
        isPathPrefix(normalizedPath, normalizedPrefix)
    }
  }

  @JvmStatic fun normalizeCase(path: String): String {
    // Only drive-letter paths ("X:/...") and paths starting with "//" are compared
    // case-insensitively. All other paths keep their case.
    return if (Pattern.compile("^[A-Za-z]:/.*").matcher(path).matches() || path.startsWith("//")) {
      path.lowercase(Locale.ROOT)
    } else {
      path
    }
  }
}
