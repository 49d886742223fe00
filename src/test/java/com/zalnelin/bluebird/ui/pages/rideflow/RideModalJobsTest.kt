/*
 * Checks the ride-ordering bottom sheets and one coach mark under Robolectric, each shown from the
 * signed-out onboarding page. Most tests build a sheet's param with a callback that flips a local
 * flag, show the sheet through sheet(), read texts off its binding, tap a button, and assert the
 * flag. Where the sheet should close, they then wait in gone() until no BottomSheetDialogWidget is
 * left in the activity's fragment manager. start() must run first, because sheet() and gone() both
 * read the activity and page it sets. Several checks compare amounts formatted with dot grouping,
 * such as 15000.0 shown as "Rp15.000".
 */
package com.zalnelin.bluebird.ui.pages.rideflow

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationFragment
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationParam
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeFragment
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeParam
import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsFragment
import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationFeeDetailsParam
import com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient.ModalCorporateInsufficientFragment
import com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient.ModalCorporateInsufficientParam
import com.zalnelin.bluebird.ui.pages.modalewalletnodestination.ModalEwalletNoDestinationFragment
import com.zalnelin.bluebird.ui.pages.modalewalletnodestination.ModalEwalletNoDestinationParam
import com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeParam
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.modaloperationarea.ModalOperationAreaFragment
import com.zalnelin.bluebird.ui.pages.modaloperationarea.ModalOperationAreaParam
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationFragment
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationParam
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferFragment
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferParam
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.CoachMarkSustainabilityFund
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundFragment
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalPagerAdapter.ModalEnum
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ride ordering sheets (1.4), shown from the first screen as their callers show them. */
@RunWith(RobolectricTestRunner::class)
class RideModalJobsTest {
    /**
     * Fresh for each test: set by start() from Screens.startSignedOut.
     */
    private lateinit var activity: MainActivity
    /**
     * The onboarding fragment that every sheet and the coach mark are shown from, since
     * showBottomSheetWidget and showCoachMark are extensions called on it.
     */
    private lateinit var page: BaseFragment

    @Before
    fun start() {
        activity = Screens.startSignedOut()
        page = Screens.reach(activity, R.id.onBoardingFragment) as BaseFragment
    }

    /**
     * Shows the fragment through the page's showBottomSheetWidget, passing false, then returns the
     * instance Screens.shown<T> finds in the activity, so the test goes on with its binding;
     * reified so the lookup can use T.
     */
    private inline fun <reified T : Fragment> sheet(fragment: T): T {
        page.showBottomSheetWidget(fragment, false)
        return Screens.shown<T>(activity)
    }

    /**
     * Waits until Screens.find no longer finds a fragment of the type; takeIf turns a false check
     * into null, which AppHost.await treats as not done yet. The default covers sheets, and the
     * coach mark test passes CoachMarkWidget instead.
     */
    private fun gone(type: Class<out Fragment> = BottomSheetDialogWidget::class.java) =
        AppHost.await { (Screens.find(activity.supportFragmentManager, type) == null).takeIf { it } }

    /**
     * TextView.text is a CharSequence, which would not equal a String literal in assertEquals, so
     * it is turned into a String first.
     */
    private fun text(view: TextView) = view.text.toString()

    @Test
    fun scheduleOfferRunsTheChosenAction() {
        var scheduled = false
        // The title is the second argument and the primary button's label the last; the blank
        // strings fill the other positional slots.
        val param = ScheduleOfferParam("", "Busy hours", "Book for later", "", "", "Taxi", "", "", "", "", "Order now", "Schedule")
            .apply { onPrimaryClicked = { scheduled = true } }
        val modal = sheet(ScheduleOfferFragment.newInstance(param))
        // Title and button label are paired in one assertEquals, so a failure shows both at once.
        assertEquals("Busy hours" to "Schedule", text(modal.binding.tvTitle) to text(modal.binding.btnPrimary))
        modal.binding.btnPrimary.performClick()
        assertTrue(scheduled)
        // The primary button both runs the callback and closes the sheet.
        gone()
    }

    @Test
    fun distanceWarningLetsTheOrderContinue() {
        var continued = false
        // With distanceWarning = true, the sheet should show Continue and hide Understand; the
        // next line checks both visibilities as one pair.
        val modal = sheet(DistanceInformationFragment.newInstance(DistanceInformationParam(distanceWarning = true).apply { onContinueOrderClicked = { continued = true } }))
        assertEquals(View.VISIBLE to View.GONE, modal.binding.btnContinue.visibility to modal.binding.btnUnderstand.visibility)
        modal.binding.btnContinue.performClick()
        assertTrue(continued)
        gone()
    }

    @Test
    fun feeInfoSheetsCloseWithTheirButton() {
        // Each fee sheet is closed by its own button and waited out before the next one is shown,
        // so every gone() checks a single sheet.
        sheet(ModalExtraFeeInfoFragment.newInstance()).binding.btnModalExtraFeeInfo.performClick()
        gone()
        sheet(ModalHandlingFeeInfoFragment.newInstance()).binding.btnModalHandlingFeeInfo.performClick()
        gone()
        sheet(ModalPlatformFeeInfoFragment.newInstance()).binding.btnModalPlatformFeeInfo.performClick()
        gone()
    }

    @Test
    fun sustainabilityFundSwitchKeepsTheUsersChoice() {
        // 2000.0 is the fund amount; it should appear only once the switch is on.
        val modal = sheet(ModalSustainabilityFundFragment.newInstance(ModalSustainabilityFundParam(2000.0)))
        val amount = modal.requireView().findViewById<TextView>(R.id.tv_fund_amount)
        // isShown is false while the switch is off, whether the view is gone or only its parent is
        // hidden.
        assertFalse(amount.isShown)
        // Setting isChecked from code fires the switch's change listener as a tap would.
        modal.requireView().findViewById<CompoundButton>(R.id.switch_fund).isChecked = true
        // Waits for the global SustainabilityFundState.state to turn true, the sign that the
        // switch's listener has run.
        AppHost.await { SustainabilityFundState.state.takeIf { it } }
        assertEquals(View.VISIBLE, amount.visibility)
        // 2000.0 is expected to read as "2.000" with a dot as the grouping mark; the actual text
        // is the failure message.
        assertTrue(text(amount), "2.000" in text(amount))
    }

    @Test
    fun sustainabilityCoachMarkRunsItsPrimaryAction() {
        var primary = false
        // The coach mark is anchored on the onboarding page's llPhoneNumber view; the second
        // callback is left empty because only the primary action is checked.
        page.showCoachMark(activity.findViewById(R.id.llPhoneNumber), CoachMarkSustainabilityFund.newInstance({ primary = true }, {}))
        val coach = Screens.shown<CoachMarkSustainabilityFund>(activity).binding
        // it says what its buttons answer
        assertTrue(coach.tvTitleCoachMark.isShown && coach.tvTitleCoachMark.text.isNotBlank())
        coach.btnPrimaryCoachMark.performClick()
        assertTrue(primary)
        // A coach mark is not a bottom sheet, so gone() is given CoachMarkWidget as the type to
        // wait out.
        gone(CoachMarkWidget::class.java)
    }

    @Test
    fun operationAreaListsTheCitiesInColumnsOfFour() {
        var details = false
        val modal = sheet(ModalOperationAreaFragment.newInstance(ModalOperationAreaParam().apply { onBluebirdSeeDetailsClicked = { details = true } }))
        // Each child of gridGb is a LinearLayout column, and this maps each column to the number
        // of cities in it.
        val columns = (0 until modal.binding.gridGb.childCount).map { (modal.binding.gridGb.getChildAt(it) as LinearLayout).childCount }
        // Ten cities in columns of four give 4, 4 and the remaining 2.
        assertEquals(listOf(4, 4, 2), columns)
        modal.binding.tvBluebirdLink.performClick()
        // No gone() here: the link only runs its callback and the sheet is not expected to close.
        assertTrue(details)
    }

    @Test
    fun eWalletWithoutDestinationAsksForOne() {
        var add = false
        val modal = sheet(ModalEwalletNoDestinationFragment.newInstance(ModalEwalletNoDestinationParam().apply { onAddDestination = { add = true } }))
        modal.binding.btnAddDestination.performClick()
        assertTrue(add)
        gone()
    }

    @Test
    fun insufficientBalanceShowsTheShortfallAndOffersTopUp() {
        var topUp = false
        // 15000.0 is the shortfall, expected in the description as "Rp15.000".
        val modal = sheet(ModalInsufficientBalanceFragment.newInstance(ModalInsufficientBalanceParam(15000.0).apply { onTopUp = { topUp = true } }))
        assertTrue(text(modal.binding.tvDescription), "Rp15.000" in text(modal.binding.tvDescription))
        modal.binding.btnTopup.performClick()
        assertTrue(topUp)
        gone()
    }

    @Test
    fun corporateInsufficientNamesWhatRanShort() {
        var change = false
        // isInsufficientTrip = true selects the trip wording for the title, checked against the
        // string resource.
        val modal = sheet(ModalCorporateInsufficientFragment.newInstance(ModalCorporateInsufficientParam(isInsufficientTrip = true).apply { onChangePayment = { change = true } }))
        assertEquals(activity.getString(R.string.corporate_insufficient_trip_title), text(modal.binding.tvTitle))
        modal.binding.btnChangePayment.performClick()
        assertTrue(change)
        gone()
    }

    @Test
    fun cancellationFeeNoticeShowsTheFeeAndConfirms() {
        var sure = false
        // CancellationFee(10000.0, 2500.0): the notice should show their sum, 12500, as
        // "Rp12.500".
        val modal = sheet(ModalCancelationFeeFragment.newInstance(ModalCancelationFeeParam(CancellationFee(10000.0, 2500.0)).apply { onButtonClicked = { sure = true } }))
        assertTrue(text(modal.binding.description), "Rp12.500" in text(modal.binding.description))
        modal.binding.btnSure.performClick()
        assertTrue(sure)
        gone()
    }

    @Test
    fun cancellationDetailsShowTheRefund() {
        // The trip fare the refund is worked out from.
        val order = OrderDetail().apply { tripFare = 50000.0 }
        val modal = sheet(ModalCancellationDetailsFragment.newInstance(ModalCancellationFeeDetailsParam(order, CancellationFee(10000.0, 2500.0))))
        // The admin fee of 2500 reads "- Rp2.500", and the refund is 50000 - 10000 - 2500 = 37500,
        // shown as "Rp37.500".
        assertEquals("- Rp2.500" to "Rp37.500", text(modal.binding.textAdminFee) to text(modal.binding.textTotalRefund))
    }

    @Test
    fun rearrangeGuidePagesThroughItsSteps() {
        val modal = sheet(ModalRearrangeLocationFragment.newInstance(ModalRearrangeLocationParam()))
        // The pager holds one page per ModalEnum value; the adapter is set by the time the sheet
        // is shown, hence the !!.
        assertEquals(ModalEnum.values().size, modal.binding.pager.adapter!!.itemCount)
        modal.binding.buttonOK.performClick()
        gone()
    }

    @Test
    fun tripPurposeOffersTheUsersLastPurposes() {
        // Signs in so there is a user to own the earlier order that is created next.
        val user = Screens.signIn()
        // An earlier corporate ride order with trip_purpose "Client meeting" is what the sheet
        // should offer as a past purpose; the trailing lambda answers null.
        AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "ride", "payment_method" to "corporate", "trip_purpose" to "Client meeting")) { null }
        var purpose: String? = null
        val modal = sheet(ModalInputTripPurposeFragment.newInstance(ModalInputTripPurposeParam("Trip purpose", "").apply { onResult = { purpose = it } }))
        // Each pass runs a frame so the list can bind, then returns the first row only once its
        // texts hold the purpose; null until then keeps the wait going.
        val row = AppHost.await { Screens.frame(); modal.binding.rvTripPurpose.getChildAt(0)?.takeIf { AppHost.texts(it).contains("Client meeting") } }
        row.findViewById<View>(R.id.clContainer).performClick()
        // Lets the row's selection settle before Save is tapped, so Save hands the chosen text to
        // onResult.
        AppHost.idle()
        modal.binding.btnSave.performClick()
        assertEquals("Client meeting", purpose)
    }
}
