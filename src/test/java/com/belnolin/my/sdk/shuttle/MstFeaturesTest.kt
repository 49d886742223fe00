package com.belnolin.my.sdk.shuttle

import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.bank.MSTBankFeature
import com.belnolin.my.sdk.shuttle.feature.bank.params.SearchBankParam
import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget
import com.belnolin.my.sdk.shuttle.feature.chooseservice.MSTChooseServiceFeature
import com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet.MSTChooseServiceBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/** Shuttle feature objects (jobs.md 4.2) through MST's own modules against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MstFeaturesTest {
    private lateinit var host: SdkHost

    @Before fun setUp() {
        host = SdkHost()
        loadKoinModules(MST.getModules())
    }

    @After fun tearDown() = host.stop()

    private fun banks(keyword: String): List<String> = runBlocking {
        var widget: MSTBanksWidget? = null
        MSTBankFeature.search(SearchBankParam(keyword), {}, { widget = it }, {}, {})
        widget!!.ui.items.map { it.data.bank.code }
    }

    @Test
    fun bankListPutsTheMajorBanksFirstAndTheKeywordsMatchesAhead() {
        assertEquals(listOf("bni", "bca", "mandiri", "bri", "aceh", "jago"), banks(""))
        assertEquals("jago", banks("jago").first())
    }

    @Test
    fun serviceSheetListsAllServicesThenTheOperatorsOnes() = runBlocking {
        var sheet: MSTChooseServiceBottomSheet? = null
        var error = ""
        MSTChooseServiceFeature.applyBottomSheet(false, MSTTravelType.DEPARTURE, { sheet = it }, { error = it.toString() })
        assertEquals("", error)
        assertEquals(listOf("all", "executive", "premium"), sheet!!.ui.services.map { it.data.value.serviceType })
    }
}
