/*
 * Boots process-wide services when the application starts, before any activity runs. It installs
 * multidex, makes Conscrypt the top security provider and registers Tink. It then starts Koin with
 * the app's modules and MDK's modules, runs tracking and chat setup, and configures the MDK SDK
 * from the stored language, app version, environment and saved credentials. The class also serves
 * as the in-app HTML listener: it forwards each click to an optional tracker callback and opens
 * the deep link as a new task.
 */
package com.zalnelin.bluebird

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.belnolin.my.carpool_web.di.carpoolWebModule
import com.belnolin.my.rent.di.rentModule
import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.MDKConfig
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDDeveloperOptions
import com.belnolin.my.sdk.foundation.domain.common.MFDEnvironment
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDPlatform
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.isNotNullAndBlank
import com.facebook.stetho.Stetho
import com.google.crypto.tink.config.TinkConfig
import com.pritanor.android.inapp.InAppCustomHTMLListener
import com.zalnelin.bluebird.utils.AppLifecycleObserver
import com.zalnelin.bluebird.utils.InAppMessageTrackerCallback
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.EnvironmentEnum
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.toCrashlytics
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import com.zalnelin.bluebird.utils.library.sdk.SDKAnalyticsSetup
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventInstance
import com.zalnelin.bluebird.utils.modules.domainModule
import com.zalnelin.bluebird.utils.modules.helperModule
import com.zalnelin.bluebird.utils.modules.networkModule
import com.zalnelin.bluebird.utils.modules.repositoryModule
import com.zalnelin.bluebird.utils.modules.viewModelModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.conscrypt.Conscrypt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger
import timber.log.Timber
import java.security.Security
import java.util.HashMap

class App : MultiDexApplication(), InAppCustomHTMLListener{

    /**
     * Null until setInAppTrackerCallback is called; while null, clicks are still opened as deep
     * links but nothing is notified.
     */
    private var inAppTrackerCallback: InAppMessageTrackerCallback? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Done in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs any code from them.
        MultiDex.install(this@App)
    }

    override fun onCreate() {
        // Registered before super.onCreate(), so the callbacks are in place before any activity is
        // created.
        ActivityLifecycleCallback.register(this@App)
        super.onCreate()

        // Position 1 puts Conscrypt ahead of the platform providers, so JCA lookups that don't
        // name a provider, such as TLS and ciphers, resolve to it first.
        Security.insertProviderAt(Conscrypt.newProvider(), 1)
        initSecurityCryptoTink()

        startKoin{
            EmptyLogger()
            androidContext(applicationContext)
            // Add the modules we're listing here
            val list = arrayListOf(
                viewModelModule,
                domainModule,
                networkModule,
                repositoryModule,
                helperModule,
                rentModule,
                carpoolWebModule
            )
            modules(list)
            // MDK's own modules are loaded into the same container after the app's list.
            modules(MDK.modules)
        }

        TrackingEventInstance(this@App).init()
        MyBBChatInstance(this@App).init()
        initMyBluebirdSDK(this@App)
        // Observes the whole process's lifecycle, so it sees app-wide foreground and background
        // changes rather than per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        LocationUtil.prewarmCurrentCity(applicationContext)
    }

    private fun initSecurityCryptoTink() {
        try {
            TinkConfig.register()
        } catch (ex: Exception) {
            LogUtils.toCrashlytics(ex) {
                // Records the cause's message, or an empty string when the exception has no cause;
                // startup then continues without rethrowing.
                key("initSecurityCryptoTink", ex.cause?.message.orEmpty())
            }
        }
    }

    private fun initDebugTools() {
        Timber.plant(Timber.DebugTree())
        Stetho.initializeWithDefaults(this)
        WebView.setWebContentsDebuggingEnabled(true)
    }

    private fun initMyBluebirdSDK(context: Context){
        // Both "in" (the older Java code for Indonesian) and "id" map to Indonesian; every other
        // value, including the "en" fallback passed here, maps to English.
        val language = when (LocaleHelper.retrieveAppLanguage(context, "en")) {
            "in",
            "id" -> MFDLanguage.ID
            else -> MFDLanguage.EN
        }
        // Keeps only the part before the first hyphen: "6.26.1" stays "6.26.1", while
        // "6.26.1-beta" would become "6.26.1".
        val appVersion = "6.26.1".split("-").getOrNull(0).orDash()
        // The first matching check wins; if neither environment's type equals "store", production
        // is used.
        val environment = when {
            EnvironmentEnum.STAGE.type == "store" -> MFDEnvironment.STAGE
            EnvironmentEnum.REGRESS.type == "store" -> MFDEnvironment.REGRESS
            else -> MFDEnvironment.PRODUCTION
        }
        val platform = MFDPlatform.ANDROID
        val developerOptions = MFDDeveloperOptions(false)

        val config = MDKConfig(
            appVersion = appVersion,
            platform = platform,
            environment = environment,
            language = language,
            developerOptions = developerOptions
        )
        // The authentication, user and HTTP client calls below all run after this initialize call.
        MDK.initialize(applicationContext = context, config = config)
        //set auth
        UserUtil.getToken().takeIf { !it.isNullOrBlank() }?.let {
            MDK.setAuthentication(it)
        }
        //set user
        UserUtil.getUser()
            .takeIf {
                // Both userId and email must be non-blank, so the orEmpty calls below never
                // actually substitute an empty string.
                it?.userId != null && it.userId?.isNotNullAndBlank() == true &&
                        it.email != null && it.email?.isNotNullAndBlank() == true
            }
            ?.let {
                MDK.setUser(MFDUserInfo(it.userId.orEmpty(), it.email.orEmpty()))
        }

        setupSDKLogger(context)

        //MDK Analytics
        SDKAnalyticsSetup.configure(this)
    }

    private fun setupSDKLogger(context: Context){
        try {
            // Ktor client on an OkHttp engine
            val engine = OkHttp.create {
            }
            // The Ktor client uses an OkHttp engine with default settings; any exception while
            // building or applying it is reported and not rethrown.
            val customClient = HttpClient(engine)

            // Then pass it to MDK
            MDK.applyHttpClient(customClient)

        } catch (e: Exception) {
            e.toCrashlytics {
            }
        }
    }

    override fun onCustomHtmlInAppClick(deepLink: String?, data: String?) {
        inAppTrackerCallback?.onInAppMessageClicked(deepLink, data)

        // With a null deep link, only the tracker callback is notified and nothing is opened.
        deepLink?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            // NEW_TASK is required because the activity is started from the Application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.toCrashlytics {
                }
            }
        }
    }

    override fun customHTMLCallback(hashMap: HashMap<String, Any?>) {

    }

    /**
     * Replaces any earlier callback; passing null stops click notifications.
     */
    fun setInAppTrackerCallback(inAppTrackerCallback: InAppMessageTrackerCallback?) {
        this.inAppTrackerCallback = inAppTrackerCallback
    }

}
