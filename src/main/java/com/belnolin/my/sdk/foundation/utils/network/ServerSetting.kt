package com.belnolin.my.sdk.foundation.utils.network

/**
 * The one setting that points the app at the stand-in server on this machine (README, "Stand-ins"):
 * the Java system property `bluebird.server`, the stand-in's "host:port" (e.g. "localhost:8443").
 * When it is set, every server address (API gateway, config bucket, maintenance, CDN, chat) keeps
 * its scheme and path and takes this host and port, the gRPC channel takes this host and the next
 * port, and the chat's Tinode socket the port after that. When it is not set, each address stays as the code writes it.
 */
object ServerSetting {
    const val PROPERTY = "bluebird.server"

    /** The stand-in's "host:port", or null when the setting is absent. */
    val server: String?
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** [url] ("https://host/path") with its host and port replaced by the stand-in's. */
    fun url(url: String): String =
        server?.let { url.replaceFirst(Regex("^([a-z]+://)[^/]+"), "$1$it") } ?: url

    /** The chat socket's bare [host] ("name" or "name:port"): the stand-in's host name and the port after the gRPC one. */
    fun chatSocketHost(host: String): String =
        server?.let { "${it.substringBeforeLast(':')}:${it.substringAfterLast(':').toInt() + 2}" } ?: host

    /** The gRPC host: the stand-in's host name, or [host]. */
    fun grpcHost(host: String): String = server?.substringBeforeLast(':') ?: host

    /** The gRPC port: the one after the stand-in's HTTPS port, or [port]. */
    fun grpcPort(port: String): String =
        server?.let { (it.substringAfterLast(':').toInt() + 1).toString() } ?: port
}
