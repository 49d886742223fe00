package id.bluebird.chat

import com.belnolin.my.sdk.foundation.utils.network.ServerSetting

/**
 * Each value is a bare host name, with no scheme, port or path; with the stand-in setting
 * (ServerSetting) it is the stand-in's chat socket, host:port.
 */
enum class Environment(private val host: String) {
    DEV("dev-tinode.chat.example"),
    STAGING("stg-tinode.chat.example"),
    REGRESS("rgr-tinode.chat.example"),
    PRODUCTION("oapi-tinode.chat.example");

    val value: String
        get() = ServerSetting.chatSocketHost(host)
}
