/*
 * Walks the delivery screens in a Robolectric-run MainActivity after a signed-in launch has
 * reached the main tabs, with the PreOrder draft cleared and its pickup set to Monas before every
 * test. Tests either open a page directly or reach it by touches from the home's Delivery row,
 * then wait with AppHost.await or Views.await for sheets, navigation, the draft or the store's
 * orders. touchLink, choose and enter act on views where they are drawn, so the tests that use
 * them fix a phone-sized screen through Config qualifiers. Pixel and fare checks compare against
 * what the draft and AppHost.standIn hold.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationFragment
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormFragment
import com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentFragment
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesFragment
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidFragment
import com.zalnelin.bluebird.utils.extension.showCovidModal
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {
    /**
     * Signed in by start; its orders in the store are what the booking test reads back.
     */
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity
    /**
     * Builds a place whose id doubles as its name, in Jakarta, with no subplaces and an empty
     * polygon.
     */
    private fun place(id: String, lat: Double, lng: Double) =
        MPLData(id, null, id, MPLCoordinate(lat, lng), "Jakarta", isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())

    @Before
    fun start() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
        // the splash takes the signed-in user to the main tabs
        AppHost.await { AppHost.navHost(activity).navController.currentDestination?.takeIf { it.id == R.id.mainFragment } }
        // Cleared so each test starts from an empty draft rather than one a previous test filled.
        PreOrder.delete()
        // The Monas coordinates set here are the pickup the fare test later passes to the
        // operator's fare.
        PreOrder.updatePickUp(place("Monas", -6.1754, 106.8272))
    }

    /**
     * A guidelines sheet sits one level down, inside a BottomSheetDialogWidget child of the page,
     * so the search goes through each wrapper's own fragments; await repeats until one appears.
     */
    private fun guidelinesIn(page: Fragment): ModalPackageGuidelinesFragment = AppHost.await {
        page.childFragmentManager.fragments.filterIsInstance<BottomSheetDialogWidget>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ModalPackageGuidelinesFragment>().firstOrNull()
    }

    /**
     * Calls the first ClickableSpan's onClick directly without a touch; it throws if the text is
     * not Spanned or holds no such span.
     */
    private fun tapLink(text: TextView) =
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)

    /** Delivery home lists the user's saved places (from the gateway) for a quick drop-off. */
    @Test
    fun deliveryHomeShowsSavedPlaces() {
        // One saved place with tag Office, stored for this user before the page loads.
        AppHost.standIn.store.favourites[user.id] = mutableListOf(mutableMapOf("id" to "7", "tag" to "Office", "name" to "Menara BCA",
            "display_address" to "Jl. Thamrin 1", "latitude" to -6.19, "longitude" to 106.82, "position" to 0))
        runBlocking { MACFavoritePlaceFeature.clearMemory() } // the list the home tab kept is read again
        val page = AppHost.open(activity, R.id.deliveryHomeFragment) as DeliveryHomeFragment
        val list = page.binding.favoriteListWidget.binding.rvFavoriteList
        // Waits until the first row is bound before reading the list's texts.
        AppHost.await { list.findViewHolderForAdapterPosition(0) }
        // Only the tag shows as text in the row here, not the name or address.
        assertEquals(listOf("Office"), AppHost.texts(list))
    }

    /** Touches the link [words] of [text] where they are drawn. */
    private fun touchLink(text: TextView, words: String) {
        // The first occurrence of [words]; the touch lands on its first character.
        val start = text.text.indexOf(words)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val line = text.layout.getLineForOffset(start)
        // Window x of that character plus 2 px, so the touch falls inside the glyph rather than on
        // its left edge.
        val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(start) + 2
        // Middle of the character's line: a line from 0 to 60 px, for instance, gives 30 px below
        // the text's top padding.
        val y = at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up at the same time and spot are dispatched from the root view, so the link is
        // reached through normal touch handling.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { text.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
        // Lets a frame run so the link's action takes effect before the caller goes on.
        Views.frame()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun packageGuidelinesOpenFromTheDeliveryHomeOpaqueAndClose() {
        Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, "Delivery")
        val page = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? DeliveryHomeFragment }
        // touchLink needs the text laid out, so the wait holds until its layout exists and it is
        // shown.
        touchLink(Views.await { page.binding.tvHomeContentFragment.takeIf { it.isShown && it.layout != null } }, activity.getString(R.string.delivery_home_content_see_guidlines))
        val modal = guidelinesIn(page)
        // The sheet hides the page behind it: its pixels beside the content's texts are opaque.
        val window = (modal.parentFragment as BottomSheetDialogWidget).dialog!!.window!!.decorView
        // The bitmap is created only once the modal has a height, then the whole window is drawn
        // into it.
        val shot = Views.await { Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).takeIf { modal.requireView().height > 0 } }.also { window.draw(Canvas(it)) }
        val at = IntArray(2).also { modal.requireView().getLocationInWindow(it) }
        // A point 2 px inside the modal's left edge at half its height must be fully opaque, alpha
        // 255.
        assertEquals(255, Color.alpha(shot.getPixel(at[0] + 2, at[1] + modal.requireView().height / 2)))
        Views.touch(modal.binding.btnModalPackage)
        // The close button removes the sheet; the wait ends when its tag is no longer found in the
        // page's fragments.
        AppHost.await { (page.childFragmentManager.findFragmentByTag("MODAL_PACKAGE_GUIDELINES_MODAL") == null).takeIf { it } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theBackKeyClosesTheDestinationSearchThenLeavesToTheHome() {
        Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, "Delivery")
        // Waits for the delivery home to be resumed before its fields are touched.
        val page = Views.await { (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? DeliveryHomeFragment)?.takeIf { it.isResumed } }
        // the destination field touched: the sheet drawn up, the search in it
        Views.touch(Views.await { page.binding.pickUpDestinationEditText.binding.etDestination.takeIf { it.isShown && it.height > 0 } })
        // The search container showing marks that the search has opened.
        Views.await { page.binding.searchFragmentContainer.takeIf { it.isShown } }
        // the device's back key closes the search, as the page's on-screen back does, and the page stays
        Views.back(activity)
        // Closed: the pickup and destination fields show again and the search container is gone.
        Views.await { page.binding.pickUpDestinationEditText.takeIf { it.isShown && !page.binding.searchFragmentContainer.isShown } }
        // The same page instance is still on top, so the first back did not leave it.
        assertEquals(page, AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment)
        // again: the home
        Views.back(activity)
        // Ends when the home fragment exists and navigation is back on mainFragment.
        Views.await { Screens.find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { AppHost.navHost(activity).navController.currentDestination?.id == R.id.mainFragment } }
    }

    @Test
    fun homeContentPanelLinksToTheGuidelines() {
        val page = AppHost.open(activity, R.id.deliveryHomeFragment)
        val content = DeliveryHomeContentFragment()
        // Added with a tag but no container, so its view is created without being placed in the
        // page's layout; commitNow makes its binding ready before the next line.
        page.childFragmentManager.beginTransaction().add(content, "content").commitNow()
        tapLink(content.binding.tvHomeContentFragment)
        // The link opens the guidelines sheet under the content panel itself, not under the page.
        guidelinesIn(content)
    }

    /** [place] typed into the search's field in focus, and its result row touched. */
    private fun choose(place: String) {
        val screen = activity.window.decorView
        (Views.await { Views.all(screen).firstOrNull { it is EditText && it.isShown && it.hasFocus() } } as EditText).setText(place)
        // The touched row must be a shown, laid-out TextView, not an EditText, whose text equals
        // [place] exactly.
        Views.touch(Views.await { Views.all(screen).firstOrNull { it is TextView && it !is EditText && it.text.toString() == place && it.isShown && it.height > 0 } })
    }

    /** Touches [field] where it is drawn and types [text] into it. */
    private fun enter(field: EditText, text: String) {
        Views.touch(field)
        // Typed after the touch, so the field has focus as it would for a rider.
        field.setText(text)
        Views.frame()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDeliveryIsBookedFromTheSenderAndRecipientForms() {
        // from the home's Delivery row: the pickup field, Monas chosen in the search, then Blok M: the sender's form
        Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, "Delivery")
        val nav = AppHost.navHost(activity).childFragmentManager
        val home = Views.await { (nav.primaryNavigationFragment as? DeliveryHomeFragment)?.takeIf { it.isResumed } }
        Views.touch(Views.await { home.binding.pickUpDestinationEditText.binding.etPickup.takeIf { it.isShown && it.height > 0 } })
        // The first choice fills the pickup, and focus then moves on for the second.
        choose("Monumen Nasional")
        choose("Blok M")
        // The sender's form is the one whose place type is PICKUP.
        val form = Views.await { (nav.primaryNavigationFragment as? DeliveryFormFragment)?.takeIf { it.args.param.placeType == MPLPlaceType.PICKUP && it.isResumed } }
        enter(form.binding.etInputName, "Rini Hapsari")
        // Entered without the country prefix; the live page later shows it as +6281299887766.
        enter(form.binding.etInputPhone, "81299887766")
        val document = activity.getString(R.string.delivery_form_chip_document)
        Views.touch(form.binding.chipGroup, document)
        Views.touch(form.binding.btnNext)
        // Next writes the sender and the chosen chip's label into the shared draft.
        assertEquals("Rini Hapsari", PreOrder.get().sender?.name)
        assertEquals(document, PreOrder.get().packetType)
        // The recipient's form is the same fragment class, this time with place type DROP_OFF.
        val recipient = Views.await { (nav.primaryNavigationFragment as? DeliveryFormFragment)?.takeIf { it.args.param.placeType == MPLPlaceType.DROP_OFF && it.isResumed } }
        enter(recipient.binding.etInputName, "Yusuf Pratama")
        enter(recipient.binding.etInputPhone, "87711223344")
        Views.touch(recipient.binding.btnNext)
        val page = Views.await { (nav.primaryNavigationFragment as? DeliveryConfirmationFragment)?.takeIf { it.isResumed } }
        // The order button's root must be enabled before it is touched.
        Views.await { page.binding.btnOrder.takeIf { it.binding.root.isEnabled } }
        // the chosen fleet's row shows its name and the stand-in's fare for Monas to Blok M on the screen, above the stand
        val stand = IntArray(2).also { page.binding.actionContainer.getLocationInWindow(it) }[1]
        for (text in listOf("Package", "Rp38.000")) {
            val view = Views.shown(page.binding.fleetListWidget, text)
            val drawn = Rect()
            // Fully drawn means the visible rect's height equals the view's height, and its bottom
            // must not pass the stand's top.
            assertTrue("$text at $drawn, the stand at $stand", view.getGlobalVisibleRect(drawn) && drawn.height() == view.height && drawn.bottom <= stand)
        }
        Views.touch(page.binding.btnOrder)
        // the create-order page sends the order after its 3 s for cancelling: the clock moves a frame a round
        val booked = Views.await { AppHost.standIn.store.ordersOf(user).singleOrNull() }
        // the live page, its sheet drawn up, shows the sender and the recipient as entered
        val live = Views.await { (nav.primaryNavigationFragment as? OrderCreatedFragment)?.takeIf { it.isResumed } }
        // a finger drawn up from the sheet's handle by half the screen
        Views.await { live.binding.swipeUpArea.takeIf { it.isShown && it.height > 0 } }.let { Views.drag(it, it.rootView.height / 2f) }
        for ((name, phone) in listOf("Rini Hapsari" to "+6281299887766", "Yusuf Pratama" to "+6287711223344")) {
            // Each contact line is the localized string built from the name and the prefixed
            // phone; the wait ends when a shown TextView matches it.
            val contact = activity.getString(R.string.delivery_confirmation_info_contact, name, phone)
            Views.await { Views.all(live.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == contact } }
        }
        // Moves the booked order on to DROP_OFF at the end of the test.
        AppHost.standIn.store.driverUpdate(booked["order_id"] as Long, standin.State.DROP_OFF)
        // The order is stored under the delivery category with the drop-off address the search
        // returned for Blok M.
        assertEquals("delivery" to "Blok M, Kebayoran Baru, Jakarta Selatan", booked["category"] to booked["dropoff_address"])
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun confirmationQuotesTheDeliveryFleetForTheRoute() {
        // Sets up the draft that the confirmation page reads: delivery category, with Blok M as
        // drop-off after the Monas pickup from start.
        PreOrder.updateCategory(CategoryEnum.DELIVERY)
        PreOrder.updateDropOff(place("Blok M", -6.2443, 106.7982))
        val page = AppHost.open(activity, R.id.deliveryConfirmationFragment) as DeliveryConfirmationFragment
        val fleets = AppHost.await { page.viewModel.fleetListWidgetParam.value?.fleetList?.takeIf { it.isNotEmpty() } }
        // Exactly one fleet is quoted, with service type id 4.
        assertEquals(listOf(4), fleets.map { it.serviceType?.id })
        val op = AppHost.standIn.operator
        // The quoted fixed fare must equal, exactly, the operator's fare for that service type
        // between the pickup and drop-off coordinates.
        assertEquals(op.fare(op.serviceType(4)!!, -6.1754 to 106.8272, -6.2443 to 106.7982), fleets.first().fare?.fixed!!, 0.0)
        // at a phone's size the schedule and order buttons keep their room below the scrolled content
        Views.await { page.binding.btnOrder.takeIf { it.isShown && it.height > 0 && page.binding.orderScheduleWidget.height > 0 } }
    }

    @Test
    fun homeSchedulesThePickupWithThePicker() {
        val page = AppHost.open(activity, R.id.deliveryHomeFragment) as DeliveryHomeFragment
        // Opens the picker, whose action button then accepts the time it shows.
        page.binding.btnScheduleOrder.performClick()
        Screens.shown<SchedulePickerFragment>(activity).binding.btnAction.performClick()
        // Lets the picker's result reach the page and the draft.
        AppHost.idle()
        val at = PreOrder.get().scheduledTime?.date
        assertTrue(PreOrder.get().isScheduled)
        val label = page.binding.tvScheduleOrder.text.toString()
        // The page's label must contain the scheduled time as HH:mm, such as 14:30.
        assertTrue(label, label.contains(android.text.format.DateFormat.format("HH:mm", at!!)))
    }

    @Test
    fun healthProtocolModalListsTheBucketsRules() {
        val page = AppHost.open(activity, R.id.deliveryHomeFragment) as DeliveryHomeFragment
        // Opens the modal from the delivery home page.
        page.showCovidModal()
        val modal = Screens.shown<ModalCovidFragment>(activity)
        // Runs a frame on each round until the list holds its two rules.
        AppHost.await { Screens.frame(); modal.binding.listContent.takeIf { it.childCount == 2 } }
        assertEquals("Health protocol", modal.viewModel.titleDialog.value)
        assertEquals(listOf("Wear a mask", "Keep the windows open"), AppHost.texts(modal.binding.listContent))
        modal.binding.btnOke.performClick()
        // OK closes the modal; the wait ends once the activity's fragments no longer include it.
        AppHost.await { (Screens.find(activity.supportFragmentManager, ModalCovidFragment::class.java) == null).takeIf { it } }
    }
}
