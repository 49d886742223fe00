/*
 * Exercises the promo pages under Robolectric, each test starting from a MainActivity that setUp
 * launches after AppHost has started and signed a user in. A test reaches its page in one of three
 * ways: adding PromoV2Fragment directly, opening a destination through AppHost.open with generated
 * arguments, or showing a sheet over the nav host's primary page. It then finds the fragment with
 * findFragment and polls with AppHost.await or Views.await until a view model or view holds the
 * expected value. Callbacks passed to sheets write into local vars, which the assertions read once
 * the tapped button has run them.
 */
package com.zalnelin.bluebird.ui.pages.promov2

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoFragment
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoParam
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Fragment
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2FragmentArgs
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Param
import com.zalnelin.bluebird.ui.pages.promoforyou.PromoForYouFragment
import com.zalnelin.bluebird.ui.pages.promoforyou.PromoForYouParam
import com.zalnelin.bluebird.ui.pages.promov2.promov2tab.PromoV2TabFragment
import com.zalnelin.bluebird.ui.pages.promov2.promov2tab.PromoV2TabFragmentDirections
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationSelectionBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationDialog
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.data.promo.response.PromoLocationCentroidResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationFragment
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationAdapter
import com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationParam
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListFragment
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.ui.pages.confirmationpromo.ConfirmationPromoFragment
import com.zalnelin.bluebird.ui.pages.modalpromolocationchange.ModalPromoLocationChangeFragment
import com.zalnelin.bluebird.ui.pages.modalpromolocationselection.ModalPromoLocationSelectionFragment
import com.zalnelin.bluebird.ui.pages.modalpromofilter.ModalPromoFilterFragment
import com.zalnelin.bluebird.ui.pages.modalpromofilter.ModalPromoFilterDebitFragment
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The promo tab's page (main_navigation's promoV2Fragment) over MainActivity's screen: the main page
 * itself can't start here, as its view model asks Firebase Messaging for a token and no Firebase app
 * is set up under Robolectric.
 */
internal fun openPromoTab(activity: MainActivity): PromoV2Fragment {
    // The arguments come from the generated args class with its defaults, so the fragment finds a
    // bundle of the shape it expects.
    val promo = PromoV2Fragment().apply { arguments = PromoV2FragmentArgs().toBundle() }
    // commitNow runs the transaction before returning, so the fragment is attached over the
    // activity's content when the caller starts searching its child manager.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, promo).commitNow()
    return promo
}

/** The first fragment of [type] under [fm], its children's managers included (sheets hold their page as a child). */
internal fun <T : Fragment> findFragment(fm: FragmentManager, type: Class<T>): T? =
    fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else findFragment(it.childFragmentManager, type) }

/** The promo jobs (promo tab, promos for you, detail, promo code entry) run from MainActivity against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PromoJobsTest {
    /**
     * Set in setUp, so each test gets a fresh activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The order matters: the host starts, then the user signs in, then the activity launches,
        // so it opens with a session already present.
        AppHost.start()
        AppHost.signIn()
        activity = AppHost.launch().get()
    }

    @Test
    fun promoTabShowsTheOperatorsPromos() {
        val promo = openPromoTab(activity)
        // The tab page is created after the promo fragment, so the lookup is polled until it
        // returns non-null.
        val tab = AppHost.await { findFragment(promo.childFragmentManager, PromoV2TabFragment::class.java) }
        // takeIf keeps the wait going while the live data is null or still empty; a first empty
        // emission does not end it.
        val codes = AppHost.await { tab.viewModel.promoVoucherLiveData.value?.takeIf { it.isNotEmpty() } }.map { it.code }
        // containsAll rather than equality, so further promos in the list do not fail the check;
        // the message prints the codes found.
        assertTrue("$codes", codes.containsAll(listOf("HEMAT20", "KIRIM10")))
    }

    @Test
    fun promoFilterListsTheChosenServicesPromosAndResetListsThemAll() {
        // The home's Promo tab, touched in the bottom bar.
        val main = Screens.find(activity.supportFragmentManager, MainFragment::class.java)!!
        Views.touch(main.binding.navView.findViewById(R.id.promoV2Fragment))
        // Waiting for isResumed ensures the tab's binding exists before the test reads its
        // widgets.
        val tab = Views.await { findFragment(main.childFragmentManager, PromoV2TabFragment::class.java)?.takeIf { it.isResumed } }
        val all = setOf("HEMAT20", "KIRIM10", "VAN25", "SEWA15", "SEWA10")
        // Waits until the adapter's codes, as a set, equal the given set exactly; order and
        // duplicates are ignored, and any extra or missing code keeps it waiting.
        fun listed(codes: Set<String>) = Views.await { tab.binding.promoWidget.adapter.items.map { it.code }.toSet().takeIf { it == codes } }
        // The unfiltered tab must show all five promos first, so the later checks measure the
        // filter's effect.
        listed(all)
        // The filter opener, by its label; Send, applied: its promos alone.
        Views.touch(tab.binding.promoFilterWidget.binding.root, activity.getString(R.string.promo_filter_title))
        // Taking the sheet only once its view exists lets its binding be read safely.
        val filter = Views.await { findFragment(activity.supportFragmentManager, ModalPromoFilterFragment::class.java)?.takeIf { it.view != null } }
        Views.touch(filter.binding.flService, activity.getString(CategoryEnum.DELIVERY.displayName))
        Views.touch(filter.binding.btnApply)
        // With Delivery chosen and applied, the set must shrink to KIRIM10 alone.
        listed(setOf("KIRIM10"))
        // Reset, applied: all of them again.
        Views.touch(tab.binding.promoFilterWidget.binding.root, activity.getString(R.string.promo_filter_title))
        // `it !== filter` skips the earlier sheet instance, which may still sit in the manager,
        // and waits for the newly opened one.
        val again = Views.await { findFragment(activity.supportFragmentManager, ModalPromoFilterFragment::class.java)?.takeIf { it !== filter && it.view != null } }
        Views.touch(again.binding.btnReset)
        // Reset alone is not enough; Apply hands the cleared choice back to the tab.
        Views.touch(again.binding.btnApply)
        listed(all)
    }

    @Test
    fun debitFilterSheetAddsTheChosenBankToTheTabsFilters() {
        val promo = openPromoTab(activity)
        val tab = AppHost.await { findFragment(promo.childFragmentManager, PromoV2TabFragment::class.java) }
        // The filter sheet is opened only after the tab's promos have arrived.
        AppHost.await { tab.viewModel.promoVoucherLiveData.value?.takeIf { it.isNotEmpty() } }
        // Calls the tab's own opener method instead of touching the filter widget.
        tab.callingPromoFilterUI()
        val filter = Views.await { findFragment(activity.supportFragmentManager, ModalPromoFilterFragment::class.java)?.takeIf { it.view != null } }
        // The payment method's debit chip opens the whole sheet; the stand-in's eight partner banks are
        // more than the sheet shows, so "see all" opens the debit list.
        Views.touch(filter.binding.flPaymentMethod, activity.getString(R.string.promo_filter_debit_credit))
        Views.touch(Views.await { filter.binding.tvDebitSeeAll.takeIf { it.isShown } })
        val debit = Views.await { findFragment(activity.supportFragmentManager, ModalPromoFilterDebitFragment::class.java)?.takeIf { it.view != null } }
        Views.touch(debit.binding.rvPaymentMethod, "Mandiri")
        // The debit list's Apply returns to the filter sheet; that sheet's Apply then passes the
        // choice to the tab, so both taps are needed.
        Views.touch(debit.binding.btnApply)
        Views.touch(filter.binding.btnApply)
        // The label touched is "Mandiri" but the stored query is lower case, and it must be the
        // only selected filter.
        assertEquals(listOf("mandiri"), tab.viewModel.selectedFilters.map { it.query })
    }

    /** The promo tab as the main page shows it, under its bottom navigation. */
    private fun mainPromoTab(): PromoV2TabFragment {
        // PROMO_V2 as the navigation argument opens the main page on its promo tab, not its
        // default tab.
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.PROMO_V2)).toBundle())
        return Views.await { findFragment(main.childFragmentManager, PromoV2TabFragment::class.java)?.takeIf { it.isResumed } }
    }

    /** The tab's first promo row, as its list binds it (the list may not be laid out yet). */
    private fun firstPromoRow(tab: PromoV2TabFragment): android.view.View {
        // The list inside the tab's promo widget.
        val list = tab.binding.promoWidget.binding.rvPromo
        @Suppress("UNCHECKED_CAST")
        val adapter = Views.await { list.adapter?.takeIf { it.itemCount > 0 } } as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is built and bound at position 0 by hand, so the row's click listener is set
        // even if the RecyclerView has not laid out any children.
        return adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
    }

    @Test
    fun promoTabPromoOpensItsDetail() {
        // A click on the hand-bound row runs the listener the adapter attached to it.
        firstPromoRow(mainPromoTab()).performClick()
        Screens.reach(activity, R.id.promoDetailV2Fragment)
    }

    @Test
    fun promoTabSeeMoreOpensThePromosForYou() {
        val tab = mainPromoTab()
        // Called only for its wait: a non-empty adapter means promoVoucherLiveData already holds
        // the promos passed on the next line.
        firstPromoRow(tab)
        // The promos for you are named by CleverTap's display units, not served here: the tab shows the operator's promos as fetched for them.
        tab.handlePromoForYouFetched(tab.viewModel.promoVoucherLiveData.value)
        // See more is tapped once it is shown, which needs the promos-for-you section filled
        // first.
        Views.await { tab.binding.promoForYouWidget.binding.tvSeeMore.takeIf { it.isShown } }.performClick()
        Screens.reach(activity, R.id.promoForYouFragment)
    }

    @Test
    fun promosForYouShowTheCampaignsPromos() {
        // The bundle is built by the tab's generated action, as the tab would build it, naming
        // KIRIM10 as the only promo id.
        val page = AppHost.open(activity, R.id.promoForYouFragment, PromoV2TabFragmentDirections.actionToPromoForYouFragment(PromoForYouParam(promoIds = "KIRIM10")).arguments)
            as PromoForYouFragment
        // The page lists exactly the promos named in promoIds: here only KIRIM10.
        assertEquals(listOf("KIRIM10"), AppHost.await { page.viewModel.promoItemsLiveData.value?.takeIf { it.isNotEmpty() } }.map { it.code })
    }

    @Test
    fun promoDetailShowsItsTerms() {
        val page = AppHost.open(activity, R.id.promoDetailV2Fragment, PromoDetailV2FragmentArgs(PromoDetailV2Param(promoCode = "HEMAT20")).toBundle())
            as PromoDetailV2Fragment
        val detail = AppHost.await { page.viewModel.promoDetailLiveData.value }
        assertEquals("20% off rides", detail.title)
        // A delta of 0.0 requires the maximum discount to equal 15000.0 exactly.
        assertEquals(15000.0, detail.keys.maxDiscount, 0.0)
    }

    @Test
    fun promoCodeEntryHandsOnTheCodeInCapitals() {
        // Only the code, the first of the callback's five arguments, is recorded.
        var applied: String? = null
        val param = AddPromoParam(sourceCategory = CategoryEnum.RIDE).apply { onApplyClicked = { code, _, _, _, _ -> applied = code } }
        val sheet = AddPromoFragment.newInstance(param)
        // The sheet is shown over the nav host's primary page, as a page in the app would show it.
        AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!.showBottomSheetWidget(sheet)
        // Waiting for a non-null view makes the binding usable.
        AppHost.await { sheet.view }
        // The input is found by walking the view tree; the code is typed in lower case with a
        // space.
        findEdit(sheet).setText("hemat 20")
        sheet.binding.btnApply.performClick()
        // The callback must receive "HEMAT20": "hemat 20" with its letters raised to capitals and
        // its space dropped.
        assertEquals("HEMAT20", applied)
    }

    /**
     * The page the sheets below are shown over; !! fails the test if the nav host has no primary
     * fragment.
     */
    private fun page() = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * Sheets shown by the page are searched under its child manager and returned once their view
     * exists.
     */
    private fun <T : Fragment> sheet(type: Class<T>) = AppHost.await { findFragment(page().childFragmentManager, type)?.takeIf { it.view != null } }

    @Test
    fun promoChangeConfirmationGoesOnWithTheOrder() {
        var continued = false
        page().showBottomSheetWidget(ConfirmationPromoFragment.newInstance(onChangePromoClicked = {}, onContinueOrder = { continued = true }))
        // Continue order must call onContinueOrder and not onChangePromoClicked.
        sheet(ConfirmationPromoFragment::class.java).binding.btnContinueOrder.performClick()
        assertTrue(continued)
    }

    @Test
    fun promoLocationChangeSheetTakesThePromosLocation() {
        var chosen = ""
        page().showPromoLocationChangeBottomSheet(onPromoLocationSelect = { chosen = "promo" }, onDeletePromo = { chosen = "delete" })
        // The promo-location button must call onPromoLocationSelect, leaving "promo" and not
        // "delete".
        sheet(ModalPromoLocationChangeFragment::class.java).binding.btnPromoLocation.performClick()
        assertEquals("promo", chosen)
    }

    @Test
    fun promoLocationSelectionSheetAsksPickupOrDestination() {
        var chosen = ""
        page().showPromoLocationSelectionBottomSheet(onPickUpSelected = { chosen = "pickup" }, onDestinationSelected = { chosen = "destination" },
            sourceServiceType = CategoryEnum.RIDE)
        // The destination row must run onDestinationSelected, not the pickup callback.
        sheet(ModalPromoLocationSelectionFragment::class.java).binding.clDestination.performClick()
        assertEquals("destination", chosen)
    }

    /** Taps the first area row of a promo location list (bound as the list binds it: it may not be laid out yet). */
    private fun tapArea(widget: PromoLocationListWidget) {
        val list = widget.binding.recyclerView
        // Cast to PromoLocationAdapter so the bound holder exposes its binding and clContainer.
        val adapter = Views.await { list.adapter?.takeIf { it.itemCount > 0 } } as PromoLocationAdapter
        // As in firstPromoRow, row 0 is bound by hand so its container's click listener is there
        // without layout.
        adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.binding.clContainer.performClick()
    }

    /**
     * Builds an area named [name] with address "$name, Jakarta"; every area shares the centroid
     * -6.1935, 106.8219.
     */
    private fun area(name: String) = PromoLocationDetailResponse(1, 7, emptyList(), name, "$name, Jakarta", null, PromoLocationCentroidResponse(-6.1935, 106.8219))

    @Test
    fun promoLocationDialogHandsOnTheChosenPickupArea() {
        var pickup: MPLData? = null
        // Only a pickup list is given, in single-selection mode; the close callback ignores its
        // arguments.
        page().showPromoLocationDialog(PromoLocationParam(pickUpLocation = listOf(area("Plaza Indonesia")), title = "Pickup", rules = 1),
            onSelectedLocation = { p, _ -> pickup = p }, onClose = { _, _ -> }, isUseTop = false, mode = DialogModeEnum.SINGLE)
        // The dialog is searched under the activity's manager, not under the page's child manager.
        val dialog = AppHost.await { findFragment(activity.supportFragmentManager, PromoLocationFragment::class.java)?.takeIf { it.view != null } }
        tapArea(dialog.binding.promoLocationListWidget)
        // The chosen pickup's latitude must equal the area's centroid latitude, -6.1935, exactly.
        assertEquals(-6.1935, AppHost.await { pickup }.takeCoordinate().latitude, 0.0)
    }

    @Test
    fun promoLocationListHandsOnTheChosenDestinationArea() {
        // The applied promo asks for its destination areas only.
        PromoUtils.promoLocationMandatoryType = 2
        var destination: MPLData? = null
        // Only a destination list is given; the callback records its second argument, the
        // destination.
        page().showPromoLocationListDialog(PromoLocationListParam(destinationLocation = listOf(area("Senayan City")), title = "Destination"),
            onSelectedLocation = { _, d -> destination = d })
        val dialog = AppHost.await { findFragment(activity.supportFragmentManager, PromoLocationListFragment::class.java)?.takeIf { it.view != null } }
        tapArea(dialog.binding.promoLocationListWidget)
        // The destination handed on keeps the area's name, "Senayan City".
        assertEquals("Senayan City", AppHost.await { destination }.takeName())
    }

    private fun findEdit(f: Fragment): EditText {
        // Depth-first search in child order; it returns the first EditText it meets, or null if
        // the tree holds none.
        fun walk(v: android.view.View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        // !! fails the test if the fragment's view holds no EditText.
        return walk(f.requireView())!!
    }
}
