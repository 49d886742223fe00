/*
 * Retrofit asks the factory once per service method; the adapter it returns wraps the real call so
 * every outcome arrives as a successful Response carrying a NetworkResponse. A suspend method
 * therefore resumes with Success, ApiError, NetworkError or UnknownError instead of throwing for
 * HTTP or transport failures. Error bodies are parsed by the converter chain for the error type.
 */
package id.bluebird.chat.network.adapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a `suspend fun` service method return [NetworkResponse]: Retrofit sees it as
 * Call<NetworkResponse<S, E>>. Plain Call<T> methods are left to Retrofit's own adapter.
 */
internal class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null declines, letting Retrofit try the next factory, as for the blocking
        // Call<TokenResponse> refresh.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        // Reported as responseType, so Retrofit parses a 2xx body as this type, for example
        // TokenResponse.
        val successType = getParameterUpperBound(0, responseType)
        // Lookup starts at the head of the converter chain, so NullAdapter handles error bodies as
        // well.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return object : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
            override fun responseType(): Type = successType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
        }
    }
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Both paths call onResponse and never onFailure, so the suspending caller gets a
                // value rather than an exception.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<Any, Any>> = Response.success(
        try {
            toNetworkResponse(delegate.execute())
        } catch (t: Throwable) {
            toNetworkResponse(t)
        }
    )

    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> {
        if (response.isSuccessful) {
            // A 2xx without a body (NullAdapter gives null for an empty one) is not a success.
            return response.body()?.let { NetworkResponse.Success(it) }
                ?: NetworkResponse.UnknownError(IllegalStateException("Empty body, HTTP ${response.code()}"))
        }
        // An error body the converter cannot read is treated like a missing one.
        val error = try {
            response.errorBody()?.let { errorConverter.convert(it) }
        } catch (e: Exception) {
            null
        }
        // Example: a 500 whose body does not parse gives UnknownError with message "HTTP 500"; a
        // 400 with a parsable body gives ApiError(body, 400).
        return if (error != null) {
            NetworkResponse.ApiError(error, response.code())
        } else {
            NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()}"))
        }
    }

    /**
     * An IOException, such as a timeout or a refused connection, becomes NetworkError; any other
     * throwable becomes UnknownError.
     */
    private fun toNetworkResponse(t: Throwable): NetworkResponse<Any, Any> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    /**
     * The clone wraps a clone of the delegate with the same error converter, since a Retrofit call
     * can run only once.
     */
    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
