/*
 * Lets a Retrofit service method return Call<Result<T>>. The factory matches that shape, and each
 * call it adapts runs the real call and turns every outcome into a successful Response carrying
 * either the decoded body or a failure. Network errors and non-2xx answers thus arrive as values;
 * this adapter never calls onFailure, and execute never throws.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/** Call adapters for API calls answered as a kotlin Result: HTTP errors and failures become Result.failure. */
class ScopedCallAdapterFactory(@JvmField val scope: CoroutineScope, @JvmField val kind: Byte) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next factory; a raw Call, or one whose argument is not Result, is passed over.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any?, Call<Result<Any?>>> {
            // The converter decodes the body as the inner T, not as Result.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any?>): Call<Result<Any?>> = ResultCall(call, bodyType)
        }
    }
}

/** A call whose answer is always a successful Response holding the Result of the delegate call. */
class ResultCall(private val delegate: Call<Any?>, private val bodyType: Type) : Call<Result<Any?>> {
    override fun enqueue(callback: Callback<Result<Any?>>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })
    }

    override fun execute(): Response<Result<Any?>> = try {
        Response.success(toResult(delegate.execute()))
    } catch (t: Throwable) {
        Response.success(Result.failure(t))
    }

    private fun toResult(response: Response<Any?>): Result<Any?> {
        if (response.isSuccessful) {
            val body = response.body()
            // A success with no body, such as a 204, becomes Result.success(Unit) when T is Unit;
            // for any other T the null body is kept as success(null).
            return if (body == null && bodyType == Unit::class.java) Result.success(Unit) else Result.success(body)
        }
        // The error body is read once here and kept, so every reader of the exception sees it.
        val error = response.errorBody()
        // A missing error body becomes an empty array, so contentLength is 0 and source yields no
        // bytes.
        val bytes = error?.bytes() ?: ByteArray(0)
        val replay = object : ResponseBody() {
            override fun contentType() = error?.contentType()
            override fun contentLength() = bytes.size.toLong()
            override fun source(): BufferedSource = Buffer().write(bytes)
        }
        return Result.failure(ApiStatusException(Response.error<Any?>(replay, response.raw())))
    }

    /**
     * A clone wraps a clone of the delegate, so it can be executed again on its own.
     */
    override fun clone(): Call<Result<Any?>> = ResultCall(delegate.clone(), bodyType)
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
