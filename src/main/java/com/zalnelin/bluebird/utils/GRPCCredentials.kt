/*
 * Supplies gRPC call credentials that attach an auth token plus locale, time, app and device
 * headers to every call. For each call, applyRequestMetadata builds a new Metadata on the executor
 * gRPC provides and passes it to metadataApplier. If any step throws, the error is logged and the
 * call fails with UNAUTHENTICATED instead of going out with partial headers. The token is fixed
 * when the object is created, so a different token needs a new GRPCCredentials instance. Context
 * comes from Koin, so Koin must be started before the first call.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.os.Build
import com.zalnelin.bluebird.utils.extension.orDash
import io.grpc.CallCredentials
import io.grpc.Metadata
import io.grpc.Status
import java.util.Date
import java.util.concurrent.Executor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GRPCCredentials(private val token: String) : CallCredentials(), KoinComponent {
    val context: Context by inject()

    /**
     * The body is empty; this override only satisfies the base class.
     */
    override fun thisUsesUnstableApi() {
    }

    override fun applyRequestMetadata(
        requestInfo: RequestInfo?,
        appExecutor: Executor,
        metadataApplier: MetadataApplier
    ) {
        // gRPC requires that metadataApplier be called exactly once for each request, either
        // through apply or through fail. The try/catch makes sure one of the two always runs.
        appExecutor.execute {
            try {
                val headers = Metadata()
                // Falls back to "en" when no app language is stored.
                var language = LocaleHelper.retrieveAppLanguage(context, "en")
                // Rewrites the code "in" to "id", so all three language headers below carry "id"
                // in that case.
                if (language == "in") {
                    language = "id"
                }
                val keyToken: Metadata.Key<String> =
                    Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER)
                val keyDeviceTime: Metadata.Key<String> =
                    Metadata.Key.of("Device-Time", Metadata.ASCII_STRING_MARSHALLER)
                val keyLanguage: Metadata.Key<String> =
                    Metadata.Key.of("Accept-Language", Metadata.ASCII_STRING_MARSHALLER)
                val keyLang: Metadata.Key<String> =
                    Metadata.Key.of("language", Metadata.ASCII_STRING_MARSHALLER)
                val keyLang2: Metadata.Key<String> =
                    Metadata.Key.of("lang", Metadata.ASCII_STRING_MARSHALLER)

                val keyAppVersion: Metadata.Key<String?> =
                    Metadata.Key.of("App-Version", Metadata.ASCII_STRING_MARSHALLER)
                val keyDeviceId: Metadata.Key<String?> =
                    Metadata.Key.of("Device-Id", Metadata.ASCII_STRING_MARSHALLER)
                val keyDeviceManufacture: Metadata.Key<String?> =
                    Metadata.Key.of("Manufacturer", Metadata.ASCII_STRING_MARSHALLER)
                val keyDeviceType: Metadata.Key<String?> =
                    Metadata.Key.of("Device-Type", Metadata.ASCII_STRING_MARSHALLER)
                val keyDeviceModel: Metadata.Key<String?> =
                    Metadata.Key.of("Device-Model", Metadata.ASCII_STRING_MARSHALLER)
                val keyOperatingSystem: Metadata.Key<String?> =
                    Metadata.Key.of("Operating-System", Metadata.ASCII_STRING_MARSHALLER)
                val keyOSVersion: Metadata.Key<String?> =
                    Metadata.Key.of("OS-Version", Metadata.ASCII_STRING_MARSHALLER)

                headers.put(keyToken, token)
                headers.put(keyDeviceTime, getDeviceTime())
                // The same language value is sent under three header names: Accept-Language,
                // language and lang.
                headers.put(keyLanguage, language)
                headers.put(keyLang, language)
                headers.put(keyLang2, language)
                // Keeps only the part before the first "-". For example, "2.0-debug" becomes
                // "2.0". The result goes through orDash.
                headers.put(
                    keyAppVersion,
                    "6.26.1".split("-").getOrNull(0).orDash()
                )
                // A new DeviceUtil is built on every call.
                headers.put(keyDeviceId, DeviceUtil(context).deviceId)
                headers.put(keyDeviceManufacture, Build.MANUFACTURER)
                headers.put(keyDeviceType, Build.BRAND)
                headers.put(keyDeviceModel, Build.MODEL)
                headers.put(keyOperatingSystem, "Android")
                headers.put(keyOSVersion, Build.VERSION.RELEASE)

                metadataApplier.apply(headers)
            } catch (e: Exception) {
                Timber.e(e)
                metadataApplier.fail(Status.UNAUTHENTICATED.withCause(e))
            }
        }
    }

    /**
     * Formats the current moment with DateUtils.DATE_FORMAT_UTC, evaluated fresh for each call.
     */
    fun getDeviceTime(): String {
        return DateUtils.dateToString(
            Date(),
            DateUtils.DATE_FORMAT_UTC
        )
    }
}
