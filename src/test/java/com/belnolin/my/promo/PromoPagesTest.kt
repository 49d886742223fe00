/*
 * Drives the ride and rent promo list view models, the sheets they open (compare, confirmation,
 * code input) and the hosts that embed them. Everything runs against the promo server behind
 * SdkHost. rideList and rentList start a page and collect its side effects into a list. Each test
 * then waits for one specific effect and feeds its validation result to a separately built sheet
 * view model, as the sheet screen would. It then passes the list's callback to the sheet's confirm
 * or cancel. The asserted codes, titles and messages are those the host's server returns for these
 * requests.
 */
package com.belnolin.my.promo

import android.os.Looper
import com.belnolin.my.promo.ride.ui.benefit_code_input.MPRRideBenefitCodeInputViewModel
import com.belnolin.my.promo.ui.benefit_code_input.MPRBenefitCodeInputViewModel
import com.belnolin.my.promo.ui.benefit_compare.MPRBenefitCompareViewModel
import com.belnolin.my.promo.ui.benefit_confirmation.MPRBenefitConfirmationViewModel
import com.belnolin.my.promo.ui.benefit_list.MPRBenefitListSideEffect
import com.belnolin.my.promo.ui.benefit_list.MPRBenefitListViewModel
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPayment
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.promo.ride.ui.benefit_compare.MPRRideBenefitCompareViewModel
import com.belnolin.my.promo.ride.ui.benefit_confirmation.MPRRideBenefitConfirmationViewModel
import com.belnolin.my.promo.ride.ui.benefit_list.MPRRideBenefitListSideEffect
import com.belnolin.my.promo.ride.ui.benefit_list.MPRRideBenefitListSideEffect.BackToConfirmation
import com.belnolin.my.promo.ride.ui.benefit_list.MPRRideBenefitListViewModel
import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.await
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideDropoff
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePickup
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePromotionParameter
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.BundleCompat
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import com.belnolin.my.promo.navigation.LocalMPRBenefitRequest
import com.belnolin.my.promo.navigation.MPRNavigation
import com.belnolin.my.ui.theme.MUITheme
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.belnolin.my.ride.MPRRideHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ride and rent promo pages (jobs.md 3.2) and the SDK promo features under them (4.2), against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class PromoPagesTest {
    /**
     * A fresh SdkHost for each test, stopped in tearDown.
     */
    private lateinit var host: SdkHost
    /**
     * Service type 1, code REG. Tests read back serviceTypeId to tell which fleets a result kept.
     */
    private val regular = MPRRideSelectedFleet(1, "REG")
    /**
     * Service type 3, code VAN. VAN25 is asserted to keep only this fleet.
     */
    private val van = MPRRideSelectedFleet(3, "VAN")

    /**
     * An empty rule: tests give it content through their own activities and use it only to find,
     * wait for and click nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() { host = SdkHost() }
    @After fun tearDown() = host.stop()

    /**
     * current names the promo already applied; the empty default means none is. Language "en"
     * matches the English texts the tests assert.
     */
    private fun rideRequest(fleets: List<MPRRideSelectedFleet>, current: String = "") = MPRRideBenefitListPageRequest(
        "req-1", "trip-1",
        MPRRideBookingInfo(MPRRidePickup(-6.1754, 106.8272, 0), MPRRideDropoff(-6.2297, 106.8295)),
        MPRRidePaymentInfo("cash"), MPRRideUserInfo(host.user.id, "sari@example.com", host.user.phone),
        fleets, MPRRideBenefitRef(current), language = "en"
    )

    private fun rideList(fleets: List<MPRRideSelectedFleet>, current: String = ""): Pair<MPRRideBenefitListViewModel, MutableList<MPRRideBenefitListSideEffect>> {
        val vm = MPRRideBenefitListViewModel()
        val effects = mutableListOf<MPRRideBenefitListSideEffect>()
        // The collector starts before onPageInit, so no effect the page emits while it starts is
        // missed.
        CoroutineScope(Dispatchers.Main).launch { vm.sideEffect.collect { effects += it } }
        vm.onPageInit(rideRequest(fleets, current))
        // TrackPromoPageOpen is taken as the sign that the list has loaded. Callers read uiState
        // only after it.
        await { effects.firstOrNull { it is MPRRideBenefitListSideEffect.TrackPromoPageOpen } }
        return vm to effects
    }

    /**
     * Waits for the first BackToConfirmation, the effect that carries the chosen parameters, toast
     * and fleets back to the order.
     */
    private fun backTo(effects: List<MPRRideBenefitListSideEffect>) = await { effects.filterIsInstance<BackToConfirmation>().firstOrNull() }

    @Test
    fun theRidePromoHostShowsTheListForTheRequestInItsArguments() {
        // As RideConfirmationFragment opens it: the page request under "request".
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The request is parcelled under the "request" key the host reads. commitNow adds the
        // fragment before the waits begin.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MPRRideHostFragment().apply { arguments = bundleOf("request" to rideRequest(listOf(regular))) })
            .commitNow()
        // Both promos are shown for a regular-only request, VAN25 included, even though the list
        // test below finds it not usable for that fleet.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("20% off rides").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("25% off van rides").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPromoForOnlySomeFleetsOpensTheUsePromoSheetWhoseConfirmHandsBackThoseFleets() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var fleets: List<Int>? = null
        // The listener is registered before the fragment is added. It turns the host's parcelled
        // fleet list into service type ids.
        activity.supportFragmentManager.setFragmentResultListener(MPRRideHostFragment.RESULT_REQUEST_KEY, activity) { _, result ->
            fleets = BundleCompat.getParcelableArrayList(result, MPRRideHostFragment.RESULT_SELECTED_FLEETS, MPRRideSelectedFleet::class.java)!!.map { it.serviceTypeId }
        }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MPRRideHostFragment().apply { arguments = bundleOf("request" to rideRequest(listOf(regular, van))) })
            .commitNow()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("25% off van rides").fetchSemanticsNodes().isNotEmpty() }
        // Here the second Use button belongs to VAN25. performScrollTo brings it on screen before
        // the click.
        compose.onAllNodesWithTag("btnUserPromo")[1].performScrollTo().performClick()
        // The server names the services the promo is for: the sheet shows them before it is used.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Use VAN25 on these services only?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("The promo only applies to these services").assertExists()
        compose.onNodeWithText("Yes, change").performClick()
        // Only the van fleet is handed back, although the request offered both.
        assertEquals(listOf(3), await { fleets })
    }

    @Test
    fun rideListOffersThePromosOfTheChosenFleetAndApplyingOneGoesBackToTheOrder() {
        val (vm, effects) = rideList(listOf(regular))
        // Keyed by promo code for direct lookups.
        val cards = vm.uiState.value.benefits.associateBy { it.data.detail.code }
        assertEquals(setOf("HEMAT20", "VAN25"), cards.keys)
        // With only the regular fleet, HEMAT20 is usable and VAN25 is listed but not usable.
        assertTrue(cards.getValue("HEMAT20").data.isEligibleToUse)
        assertFalse(cards.getValue("VAN25").data.isEligibleToUse)

        // With no promo active, applying goes straight back to the order, with no sheet in
        // between.
        vm.onApplyBenefit(cards.getValue("HEMAT20"))
        val back = backTo(effects)
        assertEquals(listOf(MPRRidePromotionParameter("promotion", "HEMAT20")), back.parameters)
        assertEquals(MFDToastType.SUCCESS, back.toast!!.type)
        // The fleet list comes back unchanged, still service type 1 only.
        assertEquals(listOf(1), back.selectedFleets.map { (it as MPRRideSelectedFleet).serviceTypeId })
    }

    @Test
    fun changingTheAppliedPromoComparesBothAndConfirmingTakesTheNewOne() {
        // With HEMAT20 already applied, picking VAN25 opens the compare sheet instead of going
        // straight back.
        val (vm, effects) = rideList(listOf(regular, van), current = "HEMAT20")
        assertEquals("HEMAT20", vm.uiState.value.activeBenefit!!.data.detail.code)
        vm.onApplyBenefit(vm.uiState.value.benefits.single { it.data.detail.code == "VAN25" })
        val compare = await { effects.filterIsInstance<MPRRideBenefitListSideEffect.ShowCompareSheet>().firstOrNull() }

        // The sheet view model is built on its own and given the effect's result, as the compare
        // sheet screen would give it.
        val sheet = MPRRideBenefitCompareViewModel()
        sheet.applyFromValidationResult(compare.result)
        val section = sheet.uiState.value.compareSection!!
        assertEquals("HEMAT20" to "VAN25", section.currentCard.ui.badgeText to section.changedCard.ui.badgeText)
        // Nothing has gone back to the order before the sheet confirms.
        assertTrue(effects.none { it is BackToConfirmation })
        // onConfirm reports to the list's onCompareResult, which then goes back with the new promo
        // as the only parameter.
        sheet.onConfirm(vm::onCompareResult)
        assertEquals("VAN25", (backTo(effects).parameters.single() as MPRRidePromotionParameter).key)
    }

    @Test
    fun aPromoForOnlySomeFleetsIsConfirmedFirstAndKeepsOnlyThoseFleets() {
        val (vm, effects) = rideList(listOf(regular, van))
        // VAN25 covers only the van fleet, so applying it with both fleets requested opens the
        // confirmation sheet.
        vm.onApplyBenefit(vm.uiState.value.benefits.single { it.data.detail.code == "VAN25" })
        val confirm = await { effects.filterIsInstance<MPRRideBenefitListSideEffect.ShowConfirmationSheet>().firstOrNull() }

        val sheet = MPRRideBenefitConfirmationViewModel()
        sheet.applyFromValidationResult(confirm.result)
        assertEquals("Use VAN25 on these services only?", sheet.uiState.value.header!!.title)
        // Cancelling reports to the list on the main looper. Idling it lets any effect arrive
        // before the check that nothing went back.
        sheet.onCancel(vm::onConfirmationResult)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(effects.none { it is BackToConfirmation })

        sheet.onConfirm(vm::onConfirmationResult)
        // Confirming keeps only service type 3 in the fleets handed back.
        assertEquals(listOf(3), backTo(effects).selectedFleets.map { (it as MPRRideSelectedFleet).serviceTypeId })
    }

    @Test
    fun aTypedCodeIsValidatedAndAWrongOneReopensTheInputWithTheServersMessage() {
        val input = MPRRideBenefitCodeInputViewModel()
        // A default request: no initial code and no error message.
        input.loadSheet(MPRRideBenefitCodeInputRequest())
        input.onTextChanged("NOSUCH")
        // The test waits for Apply to become enabled after the text change before calling onApply.
        await { input.uiState.value.applyButton?.takeIf { it.data.isEnabled } }
        var typed = ""
        // onApply hands back the typed text, unchanged here.
        input.onApply { typed = it.promoCode }
        assertEquals("NOSUCH", typed)

        val (vm, effects) = rideList(listOf(regular))
        // An unknown code sends the list back to the code input, carrying the typed code and the
        // server's message, instead of going back to the order.
        vm.onPromoCodeSubmit(typed)
        val reopen = await { effects.filterIsInstance<MPRRideBenefitListSideEffect.OpenBenefitCodeInput>().firstOrNull() }
        assertEquals("NOSUCH" to "This promo code is not valid", reopen.request.initialCode to reopen.request.errorMessage)

        // A lower-case code is accepted and comes back under its upper-case key.
        vm.onPromoCodeSubmit("hemat20")
        assertEquals("HEMAT20", (backTo(effects).parameters.single() as MPRRidePromotionParameter).key)
    }

    @Test
    fun cancellingTheAppliedPromoGoesBackWithoutIt() {
        val (vm, effects) = rideList(listOf(regular), current = "HEMAT20")
        // Cancelling the applied promo goes back with an INFO toast rather than SUCCESS. HEMAT20
        // is no longer among the parameters.
        vm.onCancelActiveBenefit()
        val back = backTo(effects)
        assertEquals(MFDToastType.INFO, back.toast!!.type)
        assertTrue(back.parameters.none { (it as MPRRidePromotionParameter).key == "HEMAT20" })
    }

    /**
     * session is the booking session the rent list validates against. When selected is given, it
     * becomes the applied promo with type "promo".
     */
    private fun rentRequest(session: String, selected: String? = null) = MPRBenefitListPageRequest(
        "req-2", session, "RNT", "trip-2", date = MRTDate("2030-01-02", "2 Jan", true),
        time = MRTTime(MRTHour("09"), MRTMinute("00"), "09:00"), duration = MRTDuration("4", "hourly", "4 hours"),
        payment = MPRValidationPayment(), selectedPromotion = selected?.let { MPRBenefitParam(type = "promo", key = it) }
    )

    private fun rentList(session: String, selected: String? = null): Pair<MPRBenefitListViewModel, MutableList<MPRBenefitListSideEffect>> {
        val vm = MPRBenefitListViewModel()
        val effects = mutableListOf<MPRBenefitListSideEffect>()
        // As in rideList, collecting starts before onPageInit so effects from the start are kept.
        CoroutineScope(Dispatchers.Main).launch { vm.sideEffect.collect { effects += it } }
        vm.onPageInit(rentRequest(session, selected))
        // Returns once loading has ended or any effect has arrived, whichever comes first. That
        // lets the expired-session test return on its effect.
        await { if (vm.uiState.value.isLoading && effects.isEmpty()) null else Unit }
        return vm to effects
    }

    private fun rentBackEffect(effects: List<MPRBenefitListSideEffect>) =
        await { effects.filterIsInstance<MPRBenefitListSideEffect.BackToConfirmation>().firstOrNull() }

    /**
     * Only the promotion parameters of the BackToConfirmation effect.
     */
    private fun rentBack(effects: List<MPRBenefitListSideEffect>) = rentBackEffect(effects).parameters

    @Test
    fun theRentPromoPageListsTheSessionsPromosAndUsingOneHandsItToTheOrder() {
        // As the rent booking's navigation embeds it: MPRNavigation with the page request provided.
        var handed: List<MRTOrderConfirmationPromotionParameter>? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme {
                // The page request reaches MPRNavigation through the composition local, here for
                // session S-3.
                CompositionLocalProvider(LocalMPRBenefitRequest provides rentRequest("S-3")) {
                    MPRNavigation(onApplyBenefitWithResult = { parameters, _ -> handed = parameters })
                }
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("15% off car rental").fetchSemanticsNodes().isNotEmpty() }
        // The first Use applies SEWA15, which goes straight back as a "promo" parameter with
        // nothing else applied.
        compose.onAllNodesWithText("Use")[0].performClick()
        assertEquals(listOf(MRTOrderConfirmationPromotionParameter("promo", "SEWA15")), await { handed })
    }

    @Test
    fun rentListOffersTheRentPromosAndChangingOneComparesItWithTheAppliedOne() {
        // Session S-1 with SEWA15 already applied.
        val (vm, effects) = rentList("S-1", selected = "SEWA15")
        assertEquals("SEWA15", vm.uiState.value.activeBenefit!!.data.detail.code)
        // The applied promo shows as active and is left out of the list, so only SEWA10 remains.
        assertEquals(listOf("SEWA10"), vm.uiState.value.benefits.map { it.data.detail.code })

        vm.onApplyBenefit(vm.uiState.value.benefits.single())
        val compare = await { effects.filterIsInstance<MPRBenefitListSideEffect.ShowCompareSheet>().firstOrNull() }
        val sheet = MPRBenefitCompareViewModel()
        sheet.applyFromValidationResult(compare.result)
        val section = sheet.uiState.value.compareSection!!
        assertEquals("SEWA15" to "SEWA10", section.currentCard.ui.badgeText to section.changedCard.ui.badgeText)
        // Confirming the change hands back SEWA10 alone, in place of SEWA15.
        sheet.onConfirm(vm::onCompareResult)
        assertEquals(listOf(MRTOrderConfirmationPromotionParameter("promo", "SEWA10")), rentBack(effects))
    }

    @Test
    fun aRentPromoForAnotherPaymentIsConfirmedFirstAndSwitchesThePayment() {
        // Session S-4, where applying SEWA10 opens the confirmation sheet because it needs a
        // different payment.
        val (vm, effects) = rentList("S-4")
        vm.onApplyBenefit(vm.uiState.value.benefits.single { it.data.detail.code == "SEWA10" })
        val confirm = await { effects.filterIsInstance<MPRBenefitListSideEffect.ShowConfirmationSheet>().firstOrNull() }

        val sheet = MPRBenefitConfirmationViewModel()
        sheet.applyFromValidationResult(confirm.result)
        assertEquals("Pay with OVO to use SEWA10?", sheet.uiState.value.header!!.title)
        sheet.onConfirm(vm::onConfirmationResult)
        val back = rentBackEffect(effects)
        assertEquals(listOf(MRTOrderConfirmationPromotionParameter("promo", "SEWA10")), back.parameters)
        // The effect also carries the switched payment, whose identifier type is ovo.
        assertEquals("ovo", back.payment.properties.identifier.type)
    }

    @Test
    fun aRentCodeIsValidatedAndAnotherServicesCodeIsRefused() {
        val input = MPRBenefitCodeInputViewModel()
        input.loadSheet(MPRBenefitCodeInputRequest())
        // A ride promo code, typed in lower case.
        input.onTextChanged("hemat20")
        await { input.uiState.value.applyButton?.takeIf { it.data.isEnabled } }
        var typed = ""
        input.onApply { typed = it.promoCode }

        val (vm, effects) = rentList("S-2")
        vm.onPromoCodeSubmit(typed)
        val reopen = await { effects.filterIsInstance<MPRBenefitListSideEffect.OpenBenefitCodeInput>().firstOrNull() }
        // The rent list refuses the ride code with its own message. It keeps the code as typed,
        // still lower case.
        assertEquals("hemat20" to "This promo code is not for this service", reopen.request.initialCode to reopen.request.errorMessage)

        vm.onPromoCodeSubmit("sewa15")
        // A lower-case rent code is accepted and comes back under its upper-case key.
        assertEquals(listOf(MRTOrderConfirmationPromotionParameter("promo", "SEWA15")), rentBack(effects))
    }

    @Test
    fun aRentPageWithoutItsBookingSessionShowsTheSessionExpiredSheet() {
        // An empty session id has no booking session behind it.
        val (vm, effects) = rentList("")
        val expired = await { effects.filterIsInstance<MPRBenefitListSideEffect.SessionExpired>().firstOrNull() }
        assertEquals("Your booking session has expired, please start again", expired.request.message)
        // No promos are listed once the session is found expired.
        assertTrue(vm.uiState.value.benefits.isEmpty())
    }
}
