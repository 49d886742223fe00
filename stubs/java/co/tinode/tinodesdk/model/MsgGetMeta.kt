// Stand-in for the Tinode chat client (co.tinode.tinodesdk), which Maven Central does not serve:
// the "get" query of a subscription.
package co.tinode.tinodesdk.model

import org.json.JSONObject

class MsgGetMeta(val what: String, val dataLimit: Int?) {
    fun toJson(): JSONObject = JSONObject().put("what", what).apply {
        dataLimit?.let { put("data", JSONObject().put("limit", it)) }
    }
}
