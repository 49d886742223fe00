// Stand-in for the NetworkResponse call adapter library (com.haroldadmin:cnradapter), which Maven
// Central does not serve: a Retrofit CallAdapter.Factory for service methods that return
// NetworkResponse<S, E>, as `suspend fun` (Call<NetworkResponse<S, E>>) or as a plain blocking call.
package com.haroldadmin.cnradapter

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

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        val responseType = when (raw) {
            Call::class.java -> (returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) } ?: return null
            NetworkResponse::class.java -> returnType
            else -> return null
        }
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return if (raw == Call::class.java) {
            SuspendAdapter(successType, errorConverter)
        } else {
            BlockingAdapter(successType, errorConverter)
        }
    }

    private class SuspendAdapter(private val successType: Type, private val errorConverter: Converter<ResponseBody, Any>) :
        CallAdapter<Any, Call<NetworkResponse<Any?, Any>>> {
        override fun responseType(): Type = successType
        override fun adapt(call: Call<Any>): Call<NetworkResponse<Any?, Any>> = NetworkResponseCall(call, errorConverter)
    }

    private class BlockingAdapter(private val successType: Type, private val errorConverter: Converter<ResponseBody, Any>) :
        CallAdapter<Any, NetworkResponse<Any?, Any>> {
        override fun responseType(): Type = successType
        override fun adapt(call: Call<Any>): NetworkResponse<Any?, Any> =
            try {
                call.execute().toNetworkResponse(errorConverter)
            } catch (t: Throwable) {
                t.toNetworkResponse()
            }
    }

    private class NetworkResponseCall(private val delegate: Call<Any>, private val errorConverter: Converter<ResponseBody, Any>) :
        Call<NetworkResponse<Any?, Any>> {
        override fun enqueue(callback: Callback<NetworkResponse<Any?, Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(response.toNetworkResponse(errorConverter)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(t.toNetworkResponse()))
                }
            })
        }

        override fun execute(): Response<NetworkResponse<Any?, Any>> = Response.success(
            try {
                delegate.execute().toNetworkResponse(errorConverter)
            } catch (t: Throwable) {
                t.toNetworkResponse()
            }
        )

        override fun clone(): Call<NetworkResponse<Any?, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}

/**
 * Unlike the library, which gives a success for a body-less 2xx answer only when the method's
 * success type is Unit and an error otherwise, this stub wraps Unit as the body for every success
 * type.
 */
private fun Response<Any>.toNetworkResponse(errorConverter: Converter<ResponseBody, Any>): NetworkResponse<Any?, Any> =
    if (isSuccessful) {
        // A body-less 2xx (204, or a Unit method) is still a success.
        NetworkResponse.Success(body() ?: Unit, headers(), code())
    } else {
        val error = try {
            errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
        } catch (e: Exception) {
            null
        }
        NetworkResponse.ServerError(error, code(), headers())
    }

private fun Throwable.toNetworkResponse(): NetworkResponse<Nothing, Nothing> =
    if (this is IOException) NetworkResponse.NetworkError(this) else NetworkResponse.UnknownError(this)
