package com.belnolin.my.sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDEnvironment
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDPlatform
import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.core.context.startKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/**
 * Starts the SDK as App does (MDK.modules, MDK.initialize), against the stand-in servers, with a
 * signed-up user's token set. Koin is started once for the whole test run, as the app starts it once
 * per process: the SDK's feature objects keep what Koin gave them on first use, so a Koin started
 * again for each test would leave them on the previous one. Each test signs out as the app does.
 */
class SdkHost(appVersion: String = "6.26.1", language: MFDLanguage = MFDLanguage.EN) {
    val standIn = StandIn()
    val user: standin.User
    val token: String

    init {
        AndroidKeyStoreStandIn.install()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.zalnelin.bluebird.resources.AndroidContextProvider")
        StandIn.trustThisMachine()
        System.setProperty(ServerSetting.PROPERTY, standIn.start())
        if (GlobalContext.getOrNull() == null) startKoin { modules(MDK.modules) }
        MDK.initialize(
            ApplicationProvider.getApplicationContext<Application>(),
            MDKConfig(appVersion, MFDPlatform.ANDROID, MFDEnvironment.PRODUCTION, language)
        )
        runBlocking { MFD.setLanguage(language) }
        standIn.store.signUp("0812${System.nanoTime() % 100000000}", "Sari", "sari@example.com", "secret1").let {
            user = it.first
            token = it.second
        }
        MFD.setAuthentication(token)
        MFD.setUser(MFDUserInfo(user.id, "sari@example.com"))
    }

    fun stop() {
        runBlocking { MDK.signOut() }
        MFD.clearAuthentication()
        standIn.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }
}

/** Runs the main looper until [value] gives something (the view models resume there after each call). */
fun <T> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
