/*
 * Stand-in servers (see StandIn.kt): a call as the stand-in's handlers read it, their replies and
 * the error replies in the app's two wire forms (GenericErrorResponse for the app's Retrofit
 * services, MFDErrorResponse for the SDK's Ktor calls).
 */
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.Headers

class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Headers,
    val body: JsonObject,
    private val parts: Map<String, String> = emptyMap()
) {
    var params: Map<String, String> = emptyMap()

    fun param(name: String): String = params.getValue(name)

    fun header(name: String): String? = headers.getFirst(name)?.takeIf { it.isNotBlank() }

    /** The caller's token: the app's Token header, or a bearer token (the SDK's client). */
    val token: String?
        get() = header("Token") ?: header("Authorization")?.removePrefix("Bearer ")?.trim()

    /** True when the main app's client sent this call: its interceptor adds the device headers. */
    val fromApp: Boolean
        get() = header("Manufacturer") != null

    /** A body field by name; snake_case, camelCase and UpperCamelCase spellings all match. */
    fun field(name: String): JsonElement? =
        body.entrySet().firstOrNull { norm(it.key) == norm(name) }?.value?.takeUnless { it.isJsonNull }

    fun str(name: String): String? =
        field(name)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
            ?: parts.entries.firstOrNull { norm(it.key) == norm(name) }?.value

    fun num(name: String): Double? = str(name)?.toDoubleOrNull()

    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }

    private fun norm(key: String) = key.replace("_", "").lowercase()
}

class Reply(val status: Int = 200, val body: Any? = null, val type: String = "application/json", val bytes: ByteArray? = null)

/** An error answer: an HTTP status and one of the error codes the app branches on. */
class ApiError(
    val status: Int,
    val code: String,
    val en: String,
    val id: String = en,
    val data: Map<String, Any?>? = null
) : Exception("$code $en") {
    fun reply(sdk: Boolean = false) = Reply(
        status,
        if (sdk) mapOf("title" to null, "message" to en, "error_code" to code, "error_data" to data.orEmpty().map { (k, v) -> mapOf("key" to k, "value" to v) })
        else mapOf(
            "error_code" to code,
            "localized_message" to mapOf("en" to en, "id" to id),
            "message" to en,
            "error_data" to data
        )
    )
}
