/*
 * Gives kotlinx.serialization types local alias names and adds two thin Json extensions. These
 * call encodeToString and decodeFromString with an explicit serializer.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// kotlinx.serialization's types under the names the Kotlin files use.
typealias JsonCodec = Json
typealias JsonConverter = Json
typealias JsonSerializer = KSerializer<Any?>
typealias JsonArrayValue = JsonArray
typealias JsonObjectValue = JsonObject
typealias JsonPrimitiveValue = JsonPrimitive
typealias ValueSerializer = KSerializer<*>
/**
 * This is only an alias. Throwing it throws a plain IllegalArgumentException, and catching it
 * catches every IllegalArgumentException.
 */
typealias SerializerConflictException = IllegalArgumentException

fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

/**
 * Errors from decodeFromString reach the caller unchanged.
 */
fun <T> Json.decode(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)
