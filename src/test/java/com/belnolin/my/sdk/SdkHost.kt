package com.belnolin.my.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belnolin.my.sdk.account.MAC
import com.belnolin.my.sdk.carpool_web.MCW
import com.belnolin.my.sdk.delivery.MDV
import com.belnolin.my.sdk.ezride.MEZ
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDConfig
import com.belnolin.my.sdk.foundation.domain.common.MFDEnvironment
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDPlatform
import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import com.belnolin.my.sdk.order.MOR
import com.belnolin.my.sdk.payment.MPM
import com.belnolin.my.sdk.place.MPL
import com.belnolin.my.sdk.ride.MRD
import com.belnolin.my.sdk.schoolbus.MSB
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import standin.StandIn

/**
 * Starts the SDK parts the way MDK.modules and MDK.initialize join them (MDK itself waits on the
 * rent and shuttle parts), against the stand-in servers, with a signed-up user's token set.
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
        val parts = listOf(MPL, MPM, MOR, MEZ, MRD, MDV, MSB, MAC, MCW)
        startKoin { modules(MFD.getModules() + parts.flatMap { it.getModules() }) }
        MFD.initialize(
            ApplicationProvider.getApplicationContext<Application>(),
            MFDConfig(appVersion, MFDPlatform.ANDROID, MFDEnvironment.PRODUCTION, language)
        )
        parts.forEach { it.initialize() }
        runBlocking { MFD.setLanguage(language) }
        standIn.store.signUp("0812${System.nanoTime() % 100000000}", "Sari", "sari@example.com", "secret1").let {
            user = it.first
            token = it.second
        }
        MFD.setAuthentication(token)
        MFD.setUser(MFDUserInfo(user.id, "sari@example.com"))
    }

    fun stop() {
        stopKoin()
        standIn.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }
}
