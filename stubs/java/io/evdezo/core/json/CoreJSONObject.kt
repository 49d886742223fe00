// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) and button parser call, written
// from their callers. Nested objects and arrays are read back as Core types; a missing or mistyped
// value throws CoreJSONException.
package io.evdezo.core.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class CoreJSONException(message: String?) : JSONException(message)

private inline fun <T> core(read: () -> T): T =
    try { read() } catch (e: JSONException) { throw CoreJSONException(e.message) }

private fun toCore(value: Any?): Any? = when (value) {
    is CoreJSONObject, is CoreJSONArray -> value
    is JSONObject -> CoreJSONObject(value.toString())
    is JSONArray -> CoreJSONArray(value.toString())
    else -> value
}

open class CoreJSONObject : JSONObject {
    constructor() : super()
    constructor(json: String) : super(json)

    // A nested value is turned into its Core type once and kept, so changes to it stay in this object.
    override fun opt(name: String?): Any? {
        val value = super.opt(name)
        return toCore(value).also { if (it !== value) super.put(name, it) }
    }

    override fun get(name: String): Any = core { super.get(name); opt(name)!! }

    override fun getString(name: String): String = core { super.getString(name) }

    override fun getJSONObject(name: String): CoreJSONObject =
        get(name) as? CoreJSONObject ?: throw CoreJSONException("$name is not an object")

    override fun optJSONArray(name: String?): CoreJSONArray? = opt(name) as? CoreJSONArray
}

open class CoreJSONArray : JSONArray {
    constructor() : super()
    constructor(json: String) : super(json)

    override fun opt(index: Int): Any? {
        val value = super.opt(index)
        return toCore(value).also { if (it !== value) super.put(index, it) }
    }

    override fun get(index: Int): Any = core { super.get(index); opt(index)!! }

    override fun getJSONObject(index: Int): CoreJSONObject =
        get(index) as? CoreJSONObject ?: throw CoreJSONException("$index is not an object")
}
