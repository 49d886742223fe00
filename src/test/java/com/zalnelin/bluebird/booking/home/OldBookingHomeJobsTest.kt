/*
 * Drives BookingHomeActivity through its views under Robolectric and checks either the screen it
 * starts next or the order that the standIn store recorded for the signed-in user. Each test gets
 * a host and a user from start(), then launches the home with home(), which hands the map fragment
 * to InertMap and waits for the home's payment and service types. Controls inside the booking
 * panel are used only after openPanel. Several checks read the activity's private fields by name
 * through ReflectionHelpers, so renaming those fields breaks these tests.
 */
package com.zalnelin.bluebird.booking.home

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.google.android.gms.maps.SupportMapFragment
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.booking.advance.AdvanceBookingActivity
import com.zalnelin.bluebird.booking.state.BookingStatesActivity
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity
import com.zalnelin.bluebird.dialog.failedtransaction.TransparentDialog
import com.zalnelin.bluebird.easyride.EasyRideActivity
import com.zalnelin.bluebird.dialog.pickuptime.PickupTimeDialog
import com.zalnelin.bluebird.dialog.servicetype.ServiceTypeDialog
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.cartype.CarType
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.model.promo.PromoCode
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.triphistory.TripHistoryActivity
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.maps.PlayServicesPresent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The older version's booking home: booking a taxi from the map, its favourites, places, pickup time, promo and service type. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = [PlayServicesPresent.CLASS])
class OldBookingHomeJobsTest {
    /**
     * Signed in before each test; orders, favourites and payments are looked up or seeded under
     * this user.
     */
    private lateinit var user: standin.User

    @Before
    fun start() {
        // Runs before every test, so every test signs in its own user on a freshly started host.
        OldAppHost.start()
        user = AppHost.signIn()
    }

    /** The home with the map ready and the pickup's payment and service types loaded, as the post-login router opens it. */
    private fun home(intent: Intent = Intent()): ActivityController<BookingHomeActivity> {
        // Launches the home with the given intent; the default empty intent carries no extras.
        val home = OldAppHost.launch(BookingHomeActivity::class.java, intent)
        InertMap.ready(home.get().supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        // The lambda yields null until paymentMethod is set and serviceTypes is non-empty, so no
        // test clicks before the home has loaded both.
        Views.await { home.get().takeIf { ReflectionHelpers.getField<Any?>(it, "paymentMethod") != null
            && ReflectionHelpers.getField<List<*>?>(it, "serviceTypes")?.isNotEmpty() == true } }
        return home
    }

    /** Opens the booking panel under the map. */
    private fun openPanel(screen: BookingHomeActivity) {
        // Booking controls such as the submit button, the destination row and the pickup time row
        // are used only after this click.
        screen.findViewById<View>(R.id.btn_next_booking).performClick()
        AppHost.idle() // Butter Knife takes the next click once the looper has run
    }

    /** The next screen [screen] started, past the location permission's request, which the home makes first. */
    private fun next(screen: Activity) =
        AppHost.await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component != null } }

    /**
     * Searches the framework fragmentManager, not supportFragmentManager, so it finds only dialogs
     * added there.
     */
    private fun <T> dialog(screen: BookingHomeActivity, type: Class<T>): T =
        Views.await { screen.fragmentManager.fragments.firstOrNull { type.isInstance(it) }?.let(type::cast) }

    @Test
    fun bookingNowSendsTheOrderAndOpensItsLiveState() {
        // without the location permission the pickup is the map's default place
        val screen = home().get()
        openPanel(screen)
        // Sends a "book now" order, because the pickup time is never touched.
        screen.findViewById<View>(R.id.btn_submit_booking).performClick()

        assertEquals(BookingStatesActivity::class.java.name, next(screen).component?.className)
        // single() fails if the user has no order or more than one, so exactly one order must come
        // of the click.
        val order = AppHost.standIn.store.ordersOf(user).single()
        assertEquals("cash", order["payment_method"])
        assertEquals("Central Jakarta, Central Jakarta City, Jakarta, Indonesia", order["pickup_address"])
    }

    @Test
    fun savedFavouriteFillsThePickupAndWithThePanelOpenTheDestination() {
        runBlocking { MACFavoritePlaceFeature.clearMemory() } // the SDK's cache outlives a test in this JVM
        // Seeded before home() launches the screen, so the location bar's first two entries are
        // Office at position 0 and Gym at position 1.
        AppHost.standIn.store.favourites[user.id] = mutableListOf(
            favourite("7", "Office", "Kebayoran Baru, Jakarta Selatan", -6.2443, 106.7982, 0),
            favourite("8", "Gym", "Gambir, Jakarta Pusat", -6.1754, 106.8272, 1))

        val screen = home().get()
        val bar = screen.findViewById<RecyclerView>(R.id.rv_location)
        // Waits until the row exists and its entry in favoritePlaces carries a favoriteId, so a
        // tap never lands on an entry without one.
        fun tap(position: Int) = Views.await { bar.findViewHolderForAdapterPosition(position)
            ?.takeIf { ReflectionHelpers.getField<List<BookingLocation>>(screen, "favoritePlaces")[position].favoriteId != null } }
            .itemView.findViewById<View>(R.id.location_item_container).performClick()
        // With the panel closed, a tapped favourite fills the pickup; once openPanel has run, the
        // same bar fills the destination instead.
        tap(0)
        assertEquals("Kebayoran Baru, Jakarta Selatan", screen.findViewById<TextView>(R.id.tv_pickup_address).text.toString())
        openPanel(screen)
        tap(1)
        assertEquals("Gambir, Jakarta Pusat", screen.findViewById<TextView>(R.id.tv_drop_off_address).text.toString())
    }

    /**
     * Builds one favourite as a mutable map, keyed the way the store holds favourites, and uses
     * the tag as its name too.
     */
    private fun favourite(id: String, tag: String, address: String, latitude: Double, longitude: Double, position: Int) = mutableMapOf<String, Any?>(
        "id" to id, "tag" to tag, "name" to tag, "display_address" to address, "latitude" to latitude, "longitude" to longitude, "position" to position)

    @Test
    fun destinationChosenOnTheMapComesBackToTheHome() {
        val home = home()
        val screen = home.get()
        // Starts ChooseOnMapActivity with request_code set to
        // BookingHomeActivity.dropOffSearchRequest, which the next lines check.
        screen.findViewById<View>(R.id.drop_off_view).performClick()

        val next = next(screen)
        assertEquals(ChooseOnMapActivity::class.java.name, next.component?.className)
        assertEquals(BookingHomeActivity.dropOffSearchRequest, next.getIntExtra("request_code", 0))
        // the chosen place handed back as the rider returns to the home
        home.pause()
        val blokM = BookingLocation("Blok M", -6.2443, 106.7982, "Kebayoran Baru, Jakarta Selatan")
        // The place comes back under the "suggest_place" extra, in the same order of steps that
        // pause, deliver the result and then resume.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, Intent().putExtra("suggest_place", blokM))
        home.resume()
        // Lets posted work run before the drop-off text is read.
        AppHost.idle()
        assertEquals("Kebayoran Baru, Jakarta Selatan", screen.findViewById<TextView>(R.id.tv_drop_off_address).text.toString())
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun bookingForTomorrowSendsTheAdvanceOrderAndOpensItsSchedule() {
        val screen = home().get()
        openPanel(screen)
        Views.touch(screen.findViewById(R.id.cv_pickup_time))
        // The pickup time dialog sits in the framework fragment manager, while the time picker it
        // opens is looked for in the support one.
        dialog(screen, PickupTimeDialog::class.java).view!!.findViewById<View>(R.id.btn_tomorrow).performClick()
        val picker = Views.await { screen.supportFragmentManager.fragments.firstOrNull { it is TimePickerDialog } as TimePickerDialog? }
        Views.await { picker.view?.findViewById<View>(R.id.mdtp_ok) }.performClick() // the picker's first time, 00:00
        AppHost.idle()
        // The expected label is the tomorrow string formatted with "00:00", the time the picker's
        // OK button accepts unchanged.
        assertEquals(screen.getString(R.string.tomorrow_capitalize).format("00:00"), screen.findViewById<TextView>(R.id.tv_pickup_time).text.toString())
        screen.findViewById<View>(R.id.btn_submit_booking).performClick()

        // The order is awaited first, and its order_id is then matched against the Booking handed
        // to AdvanceBookingActivity.
        val order = AppHost.await { AppHost.standIn.store.ordersOf(user).singleOrNull() }
        val next = next(screen)
        assertEquals(AdvanceBookingActivity::class.java.name, next.component?.className)
        assertEquals(order["order_id"], next.getParcelableExtra<Booking>("booking_model")!!.id)
        assertEquals("advance", order["booking_type"])
        assertNotNull(order["pickup_time"])
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun promoCodeEnteredIsCheckedAndApplied() {
        val screen = home().get()
        openPanel(screen)
        shadowOf(screen.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // with no code applied the row reads its label only (no code, no clear icon)
        assertEquals(listOf(screen.getString(R.string.promotion_code_lbl)), Views.all(screen.findViewById(R.id.cv_promotion_code)).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() })
        Views.touch(screen.findViewById(R.id.cv_promotion_code))
        // The promo entry is the latest dialog shown, and it must hold exactly one EditText.
        val entry = ShadowDialog.getLatestDialog() as AlertDialog
        Views.all(entry.window!!.decorView).filterIsInstance<EditText>().single().setText("hemat20")
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The promo row stays empty until the code has been checked. The code was typed as
        // "hemat20" but is read back upper-cased.
        val shown = Views.await { screen.findViewById<TextView>(R.id.tv_promotion_code).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("HEMAT20", shown)
        assertEquals(true, ReflectionHelpers.getField<PromoCode>(screen, "promotion").isValid)
    }

    @Test
    fun chosenServiceTypeIsTheOneBooked() {
        val screen = home().get()
        // Read before the dialog opens; the later checks use index 1, so at least two service
        // types must be loaded.
        val types = ReflectionHelpers.getField<List<CarType>>(screen, "serviceTypes")
        screen.findViewById<View>(R.id.choose_car_btn).performClick()
        val list = dialog(screen, ServiceTypeDialog::class.java).view!!.findViewById<RecyclerView>(R.id.rv_options)
        Views.await { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        AppHost.idle()
        openPanel(screen)
        assertEquals(types[1].name, screen.findViewById<TextView>(R.id.tv_service_type).text.toString())
        screen.findViewById<View>(R.id.btn_submit_booking).performClick()

        val order = AppHost.await { AppHost.standIn.store.ordersOf(user).singleOrNull() }
        // The stored id is read as a Number and converted, because the JSON may hold it as another
        // numeric type than Int.
        assertEquals(types[1].serviceTypeId, (order["service_type_id"] as Number).toInt())
    }

    @Test
    fun failedTransactionNoticeOpensTheUnpaidTrips() {
        // as the post-login router opens it for a rider with an unpaid trip
        val screen = home(Intent().putExtra("failed_transaction_exist", true)).get()
        val notice = dialog(screen, TransparentDialog::class.java)
        assertEquals(screen.getString(R.string.failed_transaction_message),
            notice.view!!.findViewById<TextView>(R.id.tv_dialog_description).text.toString())
        notice.view!!.findViewById<View>(R.id.btn_dialog).performClick()

        val next = next(screen)
        assertEquals(TripHistoryActivity::class.java.name, next.component?.className)
        // The trip history is opened on its unpaid tab through this extra.
        assertTrue(next.getBooleanExtra("select_unpaid_tab", false))
    }

    @Test
    fun easyRideOpensWithTheRidersActiveEPayment() {
        // Added before home() launches the screen, so the home loads this payment as the rider's
        // default.
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "4111111111111111", "display" to "Visa 1111",
            "available" to true, "status" to "active", "category" to "personal", "is_default" to true, "is_deletable" to true))
        val screen = home().get()
        // Easy Ride is tapped only once paymentMethods is non-empty and currentLocation is set.
        Views.await { screen.takeIf { ReflectionHelpers.getField<List<*>?>(it, "paymentMethods")?.isNotEmpty() == true
            && ReflectionHelpers.getField<Any?>(it, "currentLocation") != null } }
        screen.findViewById<View>(R.id.iv_easy_ride).performClick()

        assertEquals(EasyRideActivity::class.java.name, next(screen).component?.className)
    }
}
