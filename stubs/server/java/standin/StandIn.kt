/*
 * Stand-in for the servers the app talks to, run on this machine (README, "Stand-ins"). It stands
 * for the API gateway (a car-dispatch server: a plain stand-in, not a rebuild), the config bucket,
 * the maintenance check, the CDN icons, the gRPC order-changes, school-bus tracking and OTP
 * failover streams and the chat's Tinode socket (ChatSocket). It keeps in memory what the app
 * sends (Store) and reads operator data from stubs/server/data (Operator).
 *
 * One HTTPS port serves every REST host (paths: /api/... gateway, /production/... config bucket,
 * /myapp/... maintenance, /<module>/icon/... CDN); gRPC (HTTP/2) listens on the next port, the chat
 * socket on the one after. The app finds them through the setting ServerSetting (system property
 * bluebird.server = "localhost:port").
 * The certificate is self-signed, made at start with the JDK's keytool; trustThisMachine() adds it
 * to this JVM's trust store, so only the start command and the tests trust it.
 *
 * Run alone: see README ("Stand-ins"); main() takes an optional port.
 */
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.grpc.Server
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.okhttp.SslSocketFactoryServerCredentials
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StandIn(dataDir: File = File("stubs/server/data")) {
    val store = Store()
    val operator = Operator(dataDir)
    private val routes = Routes(store, operator)
    private var https: HttpsServer? = null
    private var grpc: Server? = null
    val chat = ChatSocket(store)

    /** The value of the setting: "localhost:port" of the running stand-in. */
    lateinit var address: String
        private set

    /** Starts on [port] (0: a free one), gRPC on the port after it and the chat socket on the next; returns [address]. */
    fun start(port: Int = 0): String {
        repeat(20) {
            val server = HttpsServer.create(InetSocketAddress("localhost", port), 0)
            val p = server.address.port
            try {
                grpc = OkHttpServerBuilder.forPort(p + 1, SslSocketFactoryServerCredentials.create(Tls.context.socketFactory))
                    .addService(OrderChanges(store).service())
                    .addService(SchoolBusTicks(store, SchoolBus(store, operator) { it }).service())
                    .addService(OtpFailover(store).service())
                    .build().start()
                chat.start(p + 2, Tls.context.socketFactory)
            } catch (e: java.io.IOException) {
                server.stop(0)
                grpc?.shutdownNow()
                if (port != 0) throw e
                return@repeat
            }
            server.httpsConfigurator = HttpsConfigurator(Tls.context)
            server.createContext("/") { exchange -> handle(exchange) }
            server.executor = Executors.newCachedThreadPool()
            server.start()
            https = server
            address = "localhost:$p"
            routes.host = address
            return address
        }
        error("no free pair of ports")
    }

    fun stop() {
        https?.stop(0)
        grpc?.shutdownNow()
        chat.stop()
        https = null
        grpc = null
    }

    /** Requests being answered, and when the last answer went (the tests wait for the app's startup calls). */
    val inFlight = java.util.concurrent.atomic.AtomicInteger()
    @Volatile var lastReplyAt = 0L

    private fun handle(exchange: HttpExchange) {
        inFlight.incrementAndGet()
        try { answer(exchange) } finally { lastReplyAt = System.nanoTime(); inFlight.decrementAndGet() }
    }

    private fun answer(exchange: HttpExchange) {
        // While the operator's maintenance runs, the gateway refuses its calls and says why in a header.
        val down = exchange.requestURI.rawPath.startsWith("/api/") && store.inMaintenance()
        val reply = if (down) ApiError(503, "API-0503", "The service is under maintenance").reply() else try {
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = raw.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
            val call = Call(
                exchange.requestMethod,
                exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
                    .joinToString("/") { URLDecoder.decode(it, "UTF-8").trim() },
                query(exchange.requestURI.rawQuery),
                exchange.requestHeaders,
                body as? JsonObject ?: JsonObject().also { if (body != null) it.add("value", body) },
                multipart(exchange.requestHeaders.getFirst("Content-Type"), raw)
            )
            routes.dispatch(call)
        } catch (e: ApiError) {
            e.reply()
        } catch (e: Exception) {
            e.printStackTrace()
            ApiError(500, "API-0500", e.toString()).reply()
        }
        val bytes = reply.bytes ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        if (down) exchange.responseHeaders.add("maintenance_enabled", "true")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    /** Text parts of a multipart/form-data body (the profile update), by name. */
    private fun multipart(type: String?, raw: String): Map<String, String> {
        val boundary = type?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        return raw.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
            if (part.contains("filename=")) null else name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
    }

    companion object {
        val gson = GsonBuilder().serializeNulls().create()

        /**
         * Makes this JVM trust the stand-in's certificate besides the JDK's own ones: writes a trust
         * store (the JDK's cacerts plus the stand-in's certificate) and names it in the
         * javax.net.ssl.trustStore properties. For the start command and the tests only.
         */
        fun trustThisMachine() = Tls.trust()

        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = StandIn()
            val address = standIn.start(args.firstOrNull()?.toInt() ?: 8443)
            println("stand-in: serving on https://$address (gRPC on port ${address.substringAfter(':').toInt() + 1}, chat socket on ${address.substringAfter(':').toInt() + 2})")
            println("stand-in: setting: -D${"bluebird.server"}=$address")
            println("stand-in: trust store: -Djavax.net.ssl.trustStore=${Tls.trust()} -Djavax.net.ssl.trustStorePassword=${Tls.PASSWORD}")
            Thread.currentThread().join()
        }
    }
}

/**
 * The stand-in's key: a self-signed certificate for localhost, made once per JVM by keytool (its folder kept in a system
 * property: a test in another Robolectric sandbox loads this class again, and the JVM's TLS keeps the trust store it read first).
 */
private object Tls {
    const val PASSWORD = "standin"
    private val dir: File = (System.getProperty("standin.tls")?.let(::File) ?: Files.createTempDirectory("standin").toFile().apply { deleteOnExit() })
        .also { System.setProperty("standin.tls", it.path) }
    private val keyStoreFile = File(dir, "standin.p12")

    val keyStore: KeyStore by lazy {
        if (!keyStoreFile.isFile) {
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", keyStoreFile.path, "-storepass", PASSWORD, "-keypass", PASSWORD
            ).redirectErrorStream(true).start()
            val out = process.inputStream.readBytes().toString(Charsets.UTF_8)
            check(process.waitFor() == 0) { "keytool failed: $out" }
        }
        KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStoreFile).use { load(it, PASSWORD.toCharArray()) } }
    }

    val context: SSLContext by lazy {
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
        SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private val trustStore: String by lazy {
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        val cacerts = File(System.getProperty("java.home"), "lib/security/cacerts")
        if (cacerts.isFile) {
            val jdk = KeyStore.getInstance(KeyStore.getDefaultType())
            FileInputStream(cacerts).use { jdk.load(it, null) }
            for (alias in jdk.aliases()) trusted.setCertificateEntry(alias, jdk.getCertificate(alias))
        }
        trusted.setCertificateEntry("standin", keyStore.getCertificate("standin"))
        val file = File(dir, "trust.p12")
        FileOutputStream(file).use { trusted.store(it, PASSWORD.toCharArray()) }
        file.path
    }

    fun trust(): String {
        System.setProperty("javax.net.ssl.trustStore", trustStore)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return trustStore
    }
}
