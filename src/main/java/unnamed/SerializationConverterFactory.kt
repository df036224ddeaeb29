/*
 * Retrofit converter factory. For each declared Java type it asks the Json's serializers module
 * for a serializer, then uses it to decode response text or encode request values. The Json comes
 * from format and is resolved once.
 */
package unnamed

import java.lang.reflect.Type
import javax.inject.Provider
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Converters that encode request bodies and decode answers with the app's kotlinx Json and the types' serializers. */
class SerializationConverterFactory(@JvmField val contentType: MediaType, @JvmField val format: Any?) : Converter.Factory() {
    /** The Json, held directly or behind a lazy or a provider. */
    val json: Json by lazy {
        // The lazy delegate means a Lazy, Provider or function is not evaluated until a converter
        // is first needed. Any other kind of format throws IllegalStateException at that point.
        when (format) {
            is Json -> format
            is Lazy<*> -> format.value as Json
            is Provider<*> -> format.get() as Json
            is Function0<*> -> format() as Json
            else -> throw IllegalStateException("No Json in $format")
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val loader = json.serializersModule.serializer(type)
        // body.use closes the response body after reading it, even when decoding throws.
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(loader, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver = json.serializersModule.serializer(type)
        // Each encoded body is tagged with the contentType given to the factory.
        return Converter<Any?, RequestBody> { value -> json.encodeToString(saver, value).toRequestBody(contentType) }
    }
}
