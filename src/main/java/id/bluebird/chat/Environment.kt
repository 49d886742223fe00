package id.bluebird.chat

/**
 * Each value is a bare host name, with no scheme, port or path.
 */
enum class Environment(val value: String) {
    DEV("dev-tinode.chat.example"),
    STAGING("stg-tinode.chat.example"),
    REGRESS("rgr-tinode.chat.example"),
    PRODUCTION("oapi-tinode.chat.example")
}
