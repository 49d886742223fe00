package id.bluebird.chat.sdk

import id.bluebird.chat.io.rest.model.body.ClientInfo

/** The organisation's chat credentials, as given to BtalkApp.init. */
object ClientInfoProvider {
    @Volatile
    internal var clientInfo = ClientInfo()

    @JvmStatic
    fun getClientInfo(): ClientInfo = clientInfo
}
