// Stand-in for the Tinode chat client (co.tinode.tinodesdk), which Maven Central does not serve:
// builds the "get" part of a {"sub"} request.
package co.tinode.tinodesdk

import co.tinode.tinodesdk.model.MsgGetMeta

class MetaGetBuilder {
    private val what = mutableListOf<String>()
    private var dataLimit: Int? = null

    fun withDesc() = apply { what += "desc" }
    fun withSub() = apply { what += "sub" }
    fun withDel() = apply { what += "del" }

    /** Messages newer than the ones held, at most [limit]. */
    fun withLaterData(limit: Int) = apply { what += "data"; dataLimit = limit }

    fun build() = MsgGetMeta(what.joinToString(" "), dataLimit)
}
