/*
 * Builds the shared OkHttp client and the app-wide reactions to its responses. One interceptor
 * stamps every request with language, device and app headers. Another inspects each response: it
 * opens the maintenance screen when the server flags maintenance, signs the user out on a 401
 * outside a short list of exempt URLs, and records other failures in the crash log. deviceTime
 * supplies the URL-encoded UTC timestamp header, and onTokenExpired and onGlobalMaintenance
 * restart the UI in a new task.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.zalnelin.bluebird.ui.GlobalMaintenanceActivity
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object NetworkUtil {
    fun buildClient(applicationContext: Context): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        // Language comes from the stored app setting, with "en" as the default. The legacy Java
        // code "in" is sent as "id", so Indonesian always reaches the server as "id".
        val networkInterceptor = Interceptor { chain ->
            // get language code
            val tempLang = LocaleHelper.retrieveAppLanguage(applicationContext, "en")

            // check if temp language is "in" change to "id"
            val lang = if (tempLang == "in") "id" else tempLang

            val original = chain.request()
            // header() replaces any existing value with the same name, while the method and body
            // are copied unchanged. App-Version keeps only the text before the first '-'.
            val request = original.newBuilder()
                .header("Device-Time", deviceTime)
                .header("Accept-Language", lang)
                .header("language", lang)
                .header("lang", lang)
                .header("App-Version", "6.26.1".split("-").getOrNull(0).orDash())
                .header("Device-Id", DeviceUtil(applicationContext).getDeviceId())
                .header("Manufacturer", Build.MANUFACTURER)
                .header("Device-Type", Build.BRAND)
                .header("Device-Model", Build.MODEL)
                .header("Operating-System", "Android")
                .header("OS-Version", Build.VERSION.RELEASE)
                .method(original.method, original.body)
                .build()
            chain.proceed(request)
        }

        val customInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val response = chain.proceed(request)
                // Maintenance is checked first, so a flagged response skips the 401 handling; the
                // response is returned unchanged in every branch.
                when {
                    isGlobalMaintenanceEnabled(response) -> onGlobalMaintenance(applicationContext)
                    !response.isSuccessful -> {

                        // A 401 from one of these URLs does not sign the user out, and any other
                        // 401 does. The match compares the full URL string exactly, so a query
                        // string makes it differ.
                        val obsoleteApiRequest = mutableListOf<String>()
                        obsoleteApiRequest.add("https://gateway.example/api/v6/users/change_password")
                        obsoleteApiRequest.add("https://gateway.example/api/v6/me/verify")
                        obsoleteApiRequest.add("https://gateway.example/api/v6/users/delete/account")

                        when (response.code) {
                            401 -> when (obsoleteApiRequest.contains(request.url.toString())) {
                                false -> onTokenExpired(applicationContext)
                                else -> {
                                    //do nothing
                                }
                            }
                            else -> try {
                                LogUtils.toCrashlytics("Network.Error") {
                                    key("Network.REQUEST_URL", request.url.toString())
                                    key("Network.REQUEST_HEADER", request.headers.toString())
                                    key("Network.REQUEST_BODY", request.body.toString())
                                    key("Network.RESPONSE_BODY", response.body.toString())
                                }
                            } catch (e: Exception) {
                                // NoInspection EmptyCatchBlock
                            }
                        }
                    }
                }
                return response
            }
        }

        // Application interceptors run in the order they are added: headers, then logging, then
        // the response checks. All three timeouts are 20 seconds, and connections use the
        // compatible TLS spec.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addNetworkInterceptor(networkInterceptor)
            .addInterceptor(networkInterceptor)
            .addInterceptor(logging)
            .addInterceptor(customInterceptor)
            .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))
            .build()
    }

    /**
     * Reads maintenance_enabled without regard to case, so "TRUE" gives true. A missing header
     * falls back to "false", and any other text such as "yes" makes toBooleanStrictOrNull return
     * null, which orFalse turns into false.
     */
    fun isGlobalMaintenanceEnabled(response: Response): Boolean {
        return try {
            response.header("maintenance_enabled", "false")
                .orEmpty()
                .lowercase(Locale.ROOT)
                .toBooleanStrictOrNull()
                .orFalse()
        } catch (e: Exception) {
            return false
        }
    }

    fun getDeviceTime() = deviceTime

    val deviceTime: String
        @JvmName("deviceTime") get() {
            val df = DateUtils.dateToString(Date(), DateUtils.DATE_FORMAT_UTC)

            return try {
                val encoded = URLEncoder.encode(df, "utf-8")
                encoded
            } catch (e: Exception) {
                df
            }
        }

    /**
     * Acts only while a token is stored, so further 401s after sign-out do not restart
     * MainActivity again. The new-task flag is needed to start an activity from a non-activity
     * context, and clear-task empties the back stack.
     */
    fun onTokenExpired(context: Context) {
        if (UserUtil.getToken().isNotBlank()) {
            PreferenceUtil.truncateStorage()
            UserUtil.signOut()

            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    fun onGlobalMaintenance(applicationContext: Context) {
        // The isRunning check keeps repeated flagged responses from stacking maintenance screens.
        if (GlobalMaintenanceActivity.isRunning) return

        val intent = Intent(applicationContext, GlobalMaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        applicationContext.startActivity(intent)

    }

}
