/*
 * Calls the shuttle backend for schedule lists, a vessel detail and the search history, and posts
 * new search history entries. Each result is wrapped in a RemoteResponse that ends up carrying a
 * success payload, a ServerErrorEntity or a NetworkErrorEntity. Every method follows the same
 * steps: build an HttpRequestBuilder, take a client from MRGHttpClient, execute the request, then
 * sort the outcome by HTTP status and by whether the body decodes. Nothing is shared between calls
 * except the injected client; each call builds its own Json instance and its own localized error.
 * Coroutine cancellation is rethrown rather than turned into an error response.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleDetailEntity
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleEntity
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleRequestEntity
import com.belnolin.my.sdk.shuttle.data.schedule.SearchEntity
import com.belnolin.my.sdk.shuttle.data.schedule.SearchRequestEntity
import com.belnolin.my.sdk.shuttle.data.schedule.SearchResponseEntity

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Holds no state besides the injected client. The four methods differ only in path, HTTP method,
 * parameters or body, and the serializer used for a 2xx body.
 */
class ScheduleRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) {

    /**
     * A null request sends the GET with no query parameters. The success payload is DataEntity
     * wrapping a list of ScheduleEntity.
     */
    suspend fun getSchedule(
        funcName: String,
        request: ScheduleRequestEntity?
    ): RemoteResponse<DataEntity<List<ScheduleEntity>>> {
        // funcName is handed to client() under the accessToken parameter, so whatever client()
        // does with a token is applied to this string.
        val client = mrgHttpClient.client(accessToken = funcName)
        // Only describes the request; nothing is sent until HttpStatement.execute runs below.
        val urlBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("/api/shuttle/schedule-list")
            // Each pair becomes one query parameter. Ktor's parameter() appends nothing for a null
            // value, so null entries are dropped rather than sent as the text "null".
            request?.toRequestParameter()?.forEach { (key, value) ->
                parameter(key, value)
            }
        }
        // The language is read once per call: MFDLanguage.ID gets the Indonesian text, and every
        // other language gets the English one. This message is what the caller sees for any
        // failure that cannot be decoded.
        val throwable = Throwable(
            message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        // One instance is reused for every network-error exit of this call, so all such exits
        // carry the same message.
        val networkErrorEntity = NetworkErrorEntity(
            error = throwable
        )
        // Any exception from sending or receiving, other than cancellation, ends here. Its message
        // is only logged, and the caller gets the generic localized networkError instead.
        val remoteResponse = runCatching {
            // execute() without a block buffers the whole body in memory before returning. That is
            // why bodyAsText can be read a second time in the fallback decode further down.
            HttpStatement(urlBuilder, client).execute()
        }.onFailure {
            // onFailure runs before getOrElse, so a cancellation is also logged before it is
            // rethrown.
            commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
        }.getOrElse {
            // Rethrowing keeps structured cancellation working. Without it, a cancelled coroutine
            // would carry on with a networkError result.
            if (it is CancellationException) throw it
            return RemoteResponse(
                networkError = networkErrorEntity
            )
        }

        // Starts empty; exactly one of setServerError, setSuccess or setNetworkError is called on
        // each path before it is returned.
        val response = RemoteResponse<DataEntity<List<ScheduleEntity>>>()
        // ignoreUnknownKeys lets the server add fields without breaking decoding of the known
        // ones.
        val json = Json { ignoreUnknownKeys = true }
        // Any final status outside 2xx lands here, for example 404, 500 or an unfollowed 302.
        // Statuses 200 through 299, 204 included, take the success branch.
        if (remoteResponse.status.value !in 200..299) {
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                // If the error body is not ServerErrorEntity JSON, such as an HTML page from a
                // gateway returning 502, decoding throws. The exception is caught by this
                // runCatching.
                val serverError = json.decodeFromString(
                    deserializer = ServerErrorEntity.serializer(),
                    string = responseText
                ) ?: throw throwable
                response.setServerError(serverError = serverError)
            }.onSuccess {
                return response
            }.onFailure {
                commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                // A non-2xx response whose body can't be decoded is reported as networkError, so
                // the caller cannot tell it apart from a failed connection.
                response.setNetworkError(networkError = networkErrorEntity)
                return response
            }
        } else {
            // The expected 2xx shape is the DataEntity envelope around a list of ScheduleEntity.
            val successResponseSerializer = DataEntity.serializer(
                ListSerializer(
                    ScheduleEntity.serializer()
                )
            )
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val success = json.decodeFromString(
                    deserializer = successResponseSerializer,
                    string = responseText
                ) ?: throw throwable
                response.setSuccess(success = success)
            }.onSuccess {
                return response
            }.onFailure {
                // A 2xx body that doesn't match the success shape is logged under the Success tag.
                // The same buffered text is then tried as a ServerErrorEntity.
                commonLog(tag = "HttpClient.fetch:Success", message = it.message.toString())
                runCatching {
                    val responseText = remoteResponse.bodyAsText()
                    val serverError = json.decodeFromString(
                        deserializer = ServerErrorEntity.serializer(),
                        string = responseText
                    ) ?: throw throwable
                    // A 200 response carrying an error-shaped JSON body therefore comes back as
                    // serverError, not as success.
                    response.setServerError(serverError = serverError)
                }.onSuccess {
                    return response
                }.onFailure {
                    commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                    // The network error is reached only when the body matches neither shape; an
                    // empty 204 body is one example.
                    response.setNetworkError(networkError = networkErrorEntity)
                    return response
                }
            }
        }
        throw throwable
    }

    /**
     * Same flow as getSchedule, but against the vessel-detail path. The success payload is a
     * single ScheduleDetailEntity inside DataEntity.
     */
    suspend fun getScheduleDetail(
        funcName: String,
        id: String
    ): RemoteResponse<DataEntity<ScheduleDetailEntity>> {
        val client = mrgHttpClient.client(accessToken = funcName)
        val urlBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("/api/shuttle/vessel-detail")
            // id is sent exactly as given. An empty string still yields the query "id=", and the
            // server decides what that returns.
            parameter("id", id)
        }
        val throwable = Throwable(
            message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkErrorEntity = NetworkErrorEntity(
            error = throwable
        )
        val remoteResponse = runCatching {
            HttpStatement(urlBuilder, client).execute()
        }.onFailure {
            commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
        }.getOrElse {
            if (it is CancellationException) throw it
            return RemoteResponse(
                networkError = networkErrorEntity
            )
        }

        val response = RemoteResponse<DataEntity<ScheduleDetailEntity>>()
        val json = Json { ignoreUnknownKeys = true }
        // Non-2xx handling is identical to getSchedule: a decodable error body gives serverError,
        // and anything else gives networkError.
        if (remoteResponse.status.value !in 200..299) {
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val serverError = json.decodeFromString(
                    deserializer = ServerErrorEntity.serializer(),
                    string = responseText
                ) ?: throw throwable
                response.setServerError(serverError = serverError)
            }.onSuccess {
                return response
            }.onFailure {
                commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                response.setNetworkError(networkError = networkErrorEntity)
                return response
            }
        } else {
            // No list wrapper here; the data inside the envelope is decoded as one
            // ScheduleDetailEntity.
            val successResponseSerializer = DataEntity.serializer(
                ScheduleDetailEntity.serializer()
            )
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val success = json.decodeFromString(
                    deserializer = successResponseSerializer,
                    string = responseText
                ) ?: throw throwable
                response.setSuccess(success = success)
            }.onSuccess {
                return response
            }.onFailure {
                commonLog(tag = "HttpClient.fetch:Success", message = it.message.toString())
                // Same fallback as getSchedule: the buffered body is retried as ServerErrorEntity
                // before giving up with networkError.
                runCatching {
                    val responseText = remoteResponse.bodyAsText()
                    val serverError = json.decodeFromString(
                        deserializer = ServerErrorEntity.serializer(),
                        string = responseText
                    ) ?: throw throwable
                    response.setServerError(serverError = serverError)
                }.onSuccess {
                    return response
                }.onFailure {
                    commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                    response.setNetworkError(networkError = networkErrorEntity)
                    return response
                }
            }
        }
        throw throwable
    }

    /**
     * Sends a GET with no parameters; only funcName changes which client is used. Each decoding
     * level is nullable, so missing or null history is still a success.
     */
    suspend fun getLastSearch(
        funcName: String
    ): RemoteResponse<DataEntity<List<SearchEntity?>?>> {
        val client = mrgHttpClient.client(accessToken = funcName)
        val urlBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            // The path has no leading slash, unlike the schedule paths. How it resolves therefore
            // depends on the client's base URL setup.
            url("api/shuttle/search-history")
        }

        val throwable = Throwable(
            message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkErrorEntity = NetworkErrorEntity(
            error = throwable
        )
        val remoteResponse = runCatching {
            HttpStatement(urlBuilder, client).execute()
        }.onFailure {
            commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
        }.getOrElse {
            if (it is CancellationException) throw it
            return RemoteResponse(
                networkError = networkErrorEntity
            )
        }

        val response = RemoteResponse<DataEntity<List<SearchEntity?>?>>()
        val json = Json { ignoreUnknownKeys = true }
        if (remoteResponse.status.value !in 200..299) {
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val serverError = json.decodeFromString(
                    deserializer = ServerErrorEntity.serializer(),
                    string = responseText
                ) ?: throw throwable
                response.setServerError(serverError = serverError)
            }.onSuccess {
                return response
            }.onFailure {
                commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                response.setNetworkError(networkError = networkErrorEntity)
                return response
            }
        } else {
            // Nullable at three levels, so a null entry in the list or a null list inside the
            // envelope still decodes. A body of the literal JSON null decodes to null, hits the
            // elvis below and throws throwable. The fallback then fails to read null as
            // ServerErrorEntity, and the call returns networkError.
            val successResponseSerializer = DataEntity.serializer(
                ListSerializer(
                    SearchEntity.serializer().nullable
                ).nullable
            ).nullable
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val success = json.decodeFromString(
                    deserializer = successResponseSerializer,
                    string = responseText
                ) ?: throw throwable
                // A success here may still carry null data or null list entries, which the caller
                // has to handle.
                response.setSuccess(success = success)
            }.onSuccess {
                return response
            }.onFailure {
                commonLog(tag = "HttpClient.fetch:Success", message = it.message.toString())
                runCatching {
                    val responseText = remoteResponse.bodyAsText()
                    val serverError = json.decodeFromString(
                        deserializer = ServerErrorEntity.serializer(),
                        string = responseText
                    ) ?: throw throwable
                    response.setServerError(serverError = serverError)
                }.onSuccess {
                    return response
                }.onFailure {
                    commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                    response.setNetworkError(networkError = networkErrorEntity)
                    return response
                }
            }
        }
        throw throwable
    }


    /**
     * Posts a new search entry as JSON. Unlike the GET methods, the 2xx body is decoded straight
     * into SearchResponseEntity, with no DataEntity envelope.
     */
    suspend fun insertLastSearch(
        funcName: String,
        requestEntity: SearchRequestEntity?
    ): RemoteResponse<SearchResponseEntity> {
        val client = mrgHttpClient.client(accessToken = funcName)
        val urlBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("api/shuttle/search-history")
            // The JSON content type is declared before setBody, so the body is sent marked as
            // JSON. How requestEntity is serialized, including when it is null, depends on the
            // client's configuration.
            contentType(ContentType.Application.Json)
            setBody(requestEntity)
        }

        val throwable = Throwable(
            message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkErrorEntity = NetworkErrorEntity(
            error = throwable
        )
        val remoteResponse = runCatching {
            HttpStatement(urlBuilder, client).execute()
        }.onFailure {
            commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
        }.getOrElse {
            if (it is CancellationException) throw it
            return RemoteResponse(
                networkError = networkErrorEntity
            )
        }

        val response = RemoteResponse<SearchResponseEntity>()
        val json = Json { ignoreUnknownKeys = true }
        // A rejected insert, for example a 4xx with an error JSON body, comes back as serverError,
        // and the stored history is whatever the server kept.
        if (remoteResponse.status.value !in 200..299) {
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val serverError = json.decodeFromString(
                    deserializer = ServerErrorEntity.serializer(),
                    string = responseText
                ) ?: throw throwable
                response.setServerError(serverError = serverError)
            }.onSuccess {
                return response
            }.onFailure {
                commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                response.setNetworkError(networkError = networkErrorEntity)
                return response
            }
        } else {
            // The serializer is not nullable, so the body must be a JSON object matching
            // SearchResponseEntity. Otherwise the error-shape fallback below takes over.
            val successResponseSerializer = SearchResponseEntity.serializer()
            runCatching {
                val responseText = remoteResponse.bodyAsText()
                val success = json.decodeFromString(
                    deserializer = successResponseSerializer,
                    string = responseText
                ) ?: throw throwable
                response.setSuccess(success = success)
            }.onSuccess {
                return response
            }.onFailure {
                // Logged under the Success tag because the status was 2xx even though the body did
                // not decode.
                commonLog(tag = "HttpClient.fetch:Success", message = it.message.toString())
                runCatching {
                    val responseText = remoteResponse.bodyAsText()
                    val serverError = json.decodeFromString(
                        deserializer = ServerErrorEntity.serializer(),
                        string = responseText
                    ) ?: throw throwable
                    response.setServerError(serverError = serverError)
                }.onSuccess {
                    return response
                }.onFailure {
                    commonLog(tag = "HttpClient.fetch:ServerError", message = it.message.toString())
                    // The last exit: a 2xx body that matches neither SearchResponseEntity nor
                    // ServerErrorEntity gives the same networkError as a failed connection.
                    response.setNetworkError(networkError = networkErrorEntity)
                    return response
                }
            }
        }
        throw throwable
    }

}
