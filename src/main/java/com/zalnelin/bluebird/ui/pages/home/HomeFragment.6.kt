package com.zalnelin.bluebird.ui.pages.home

import android.view.View
import android.widget.HorizontalScrollView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingParam
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.showModalWelcomeToCorporate
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {

    /**
     * These values live on the class, so they are shared by every HomeFragment instance and
     * outlive the view.
     */
    companion object {
        var covidTitle: String? = null
        var crossSellTitle: String? = null
        var crossSellTitleCampaignId: String? = null
    }

    var callCenters: String? = null

    var isModalWelcomeToCorporateButtonClicked = false

    fun showCoachmarkStreetHailing(position: Int): Any = try {
        // The try covers only launching the coroutine. Exceptions thrown later inside the delayed
        // block are not caught by it.
        lifecycleScope.launch {
            // give the widget list time to lay out before looking up the views
            delay(900L)
            val view = binding.rvHomeWidgets
                .findViewWithTag<HorizontalScrollView>("clContainerStreetHailingWithEZPoint")
            if (view != null) {
                val view1 = binding.rvHomeWidgets
                    .findViewWithTag<ConstraintLayout>("clContainerStreetHailing")
                if (view1 != null) {
                    // Scrolls the horizontal container to the street hailing item's position so
                    // the highlighted view is on screen.
                    view.scrollTo(view1.x.toInt(), view1.y.toInt())
                    // The coach mark is skipped when the fragment is not in a safe state or the
                    // item is hidden.
                    if (isSafe() && view1.visibility == View.VISIBLE) {
                        val param = ModalCoachMarkStreetHailingParam(
                            getString(R.string.coach_mark_street_hailing_title),
                            getString(R.string.coach_mark_street_hailing_title_button_next)
                        ).apply {
                            // Next and back have the same effect: street hailing is marked as seen
                            // and the subscription check follows.
                            onButtonClicked = {
                                viewModel.markNavigationUserForStreetHailing()
                                viewModel.getNavigationUserForSubscription()
                            }
                            onButtonBackClicked = {
                                viewModel.markNavigationUserForStreetHailing()
                                viewModel.getNavigationUserForSubscription()
                            }
                        }
                        showCoachMark(
                            view1,
                            ModalCoachMarkStreetHailingFragment.newInstance(param),
                            8f,
                            "COACH_MARK_STREET_HAILING",
                            null,
                            CoachMarkWidget.ARROW_POSITION_END,
                            true
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        Unit
    }

    fun handleCoachMarkSchoolBus(): Unit? = try {
        // The first two lookups are not null-safe. A missing nested list throws, and the catch
        // returns Unit. A missing item yields null.
        binding.rvHomeWidgets.findViewWithTag<RecyclerView>("rvHomeWidgets")
            .findViewWithTag<RecyclerView>("rvHomeService")
            .findViewWithTag<ConstraintLayout>("itemContainerSchoolBusTracker")?.let { layout ->
                val param = ModalCoachMarkCorporateParam(
                    getString(R.string.coach_mark_school_bus_title),
                    getString(R.string.coach_mark_school_bus_desc),
                    getString(R.string.coach_mark_school_bus_title_button)
                ).apply {
                    onButtonClicked = {}
                    onButtonBackClicked = {}
                }
                showCoachMark(
                    layout,
                    ModalCoachMarkCorporateFragment.newInstance(param),
                    8f,
                    "COACH_MARK_SCHOOL_BUS"
                )
            }
    } catch (e: Exception) {
        Unit
    }

    fun handleCoachMarkPersonal(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerCardPersonal")?.let { view ->
            val param = ModalCoachMarkCorporateParam(
                null,
                getString(R.string.coach_mark_corporate_welcome_one),
                getString(R.string.coach_mark_corporate_button_next),
                getString(R.string.coach_mark_corporate_button_skip),
                R.drawable.ic_coachmark_corporate_slider_one
            ).apply {
                // Next continues to the corporate card coach mark. Back and skip leave the
                // sequence for the EZPoint check.
                onButtonClicked = { handleCoachMarkCorporate() }
                onButtonBackClicked = { getNavigationEZPoint() }
                onButtonSecondaryClicked = { getNavigationEZPoint() }
            }
            showCoachMark(
                view,
                ModalCoachMarkCorporateFragment.newInstance(param),
                view.radius,
                "COACH_MARK_PERSONAL_PAYMENT",
                R.color.primary
            )
        }
    } catch (e: Exception) {
        Unit
    }

    fun handleCoachMarkCorporate(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerCardCorporate")?.let { view ->
            val param = ModalCoachMarkCorporateParam(
                null,
                getString(R.string.coach_mark_corporate_welcome_two),
                getString(R.string.coach_mark_corporate_button_next),
                getString(R.string.coach_mark_corporate_button_skip),
                R.drawable.ic_coachmark_corporate_slider_two
            ).apply {
                // Hands off to the bottom navigation coach mark two fragments up. Nothing happens
                // if that ancestor is not a MainFragment.
                onButtonClicked = {
                    (parentFragment?.parentFragment as? MainFragment)?.handleCoachMarkBottomNavigationView()
                }
                onButtonBackClicked = { getNavigationEZPoint() }
                onButtonSecondaryClicked = { getNavigationEZPoint() }
            }
            showCoachMark(
                view,
                ModalCoachMarkCorporateFragment.newInstance(param),
                view.radius,
                "COACH_MARK_CORPORATE_PAYMENT",
                R.color.primary
            )
        }
    } catch (e: Exception) {
        Unit
    }

    fun markNavigationUserForCorporate() {
        viewModel.markNavigationUserForCorporate()
    }

    fun getNavigationEZPoint() {
        viewModel.getNavigationUserForEZPoint()
    }

    fun getNavigationUserForCorporateHasActive() {
        viewModel.getNavigationUserForCorporateHasActive()
    }

    fun handleCoachMarkCorporateHasActivate(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerCardCorporate")?.let { view ->
            val param = ModalCoachMarkCorporateParam(
                null,
                getString(R.string.coach_mark_corporate_has_active),
                getString(R.string.coach_mark_corporate_button_okay)
            ).apply {
                // Only the okay button marks the active-corporate coach mark as seen. Back does
                // nothing.
                onButtonClicked = { viewModel.markNavigationUserForCorporateHasActive() }
                onButtonBackClicked = {}
            }
            showCoachMark(
                view,
                ModalCoachMarkCorporateFragment.newInstance(param),
                view.radius,
                "COACH_MARK_CORPORATE_HAS_ACTIVE",
                R.color.primary
            )
        }
    } catch (e: Exception) {
        Unit
    }

    fun handleShowWelcomeCorporate() {
        // A null activity or one of another type makes the cast throw, which is caught here. The
        // callbacks then skip their activity updates.
        val activity: MainActivity? = try {
            getActivity() as MainActivity
        } catch (e: Exception) {
            null
        }
        // The welcome modal shows only while closeAppCounting is at most 1 and this activity has
        // not recorded a dismissal. Otherwise the flow moves straight on to the EZPoint navigation
        // check.
        if (StateUtil.closeAppCounting <= 1 && !(activity?.isModalWelcomeToCorporateDismiss).orFalse()) {
            showModalWelcomeToCorporate(
                {
                    isModalWelcomeToCorporateButtonClicked = true
                    viewModel.getNavigationUserForCorporate()
                },
                {
                    isModalWelcomeToCorporateButtonClicked = true
                    activity?.isModalWelcomeToCorporateDismiss = true
                    // Each increment is guarded, so closeAppCounting never goes above 2 from here.
                    if (StateUtil.closeAppCounting <= 1) {
                        StateUtil.closeAppCounting = StateUtil.closeAppCounting + 1
                    }
                    getNavigationEZPoint()
                },
                {
                    isModalWelcomeToCorporateButtonClicked = true
                    activity?.isModalWelcomeToCorporateDismiss = true
                    if (StateUtil.closeAppCounting <= 1) {
                        StateUtil.closeAppCounting = StateUtil.closeAppCounting + 1
                    }
                },
                {
                    // The dismiss callback runs after either button's callback as well. The flag
                    // keeps a single close from being counted twice.
                    activity?.isModalWelcomeToCorporateDismiss = true
                    // a dismiss that follows a button click was already counted by that button
                    if (isModalWelcomeToCorporateButtonClicked) {
                        isModalWelcomeToCorporateButtonClicked = false
                    } else if (StateUtil.closeAppCounting <= 1) {
                        StateUtil.closeAppCounting = StateUtil.closeAppCounting + 1
                    }
                    // Once the modal has been closed twice, the user is marked as having seen the
                    // corporate navigation.
                    if (StateUtil.closeAppCounting >= 2) {
                        markNavigationUserForCorporate()
                    }
                }
            )
        } else {
            getNavigationEZPoint()
        }
    }

    fun updatePaymentWidgetNone() {
        homeAdapter.setPaymentMethod(null)
    }

    private fun actionToSavedLocationList() {
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToSavedLocationListFragment()
        )
    }

    fun updateCallCenters(callCenterslist: List<CallCenterCity>) {
        // Takes the first dial entry of the first contact center of the first city. Any empty or
        // null level yields "" rather than null.
        callCenters = callCenterslist.firstOrNull()
            ?.contactCenters?.firstOrNull()
            ?.dial?.firstOrNull() ?: ""
    }

    fun handleCovidTitle(content: CovidProtocolResponse.LanguageTypeCovidProtocol) {
        useContext { usableContext ->
            covidTitle = if (LocaleHelper.retrieveAppLanguage(usableContext, "in") == "en") {
                // If the language entry is null, toString() stores the text "null", not a null
                // title.
                content.en?.title.toString()
            } else {
                content.id?.title.toString()
            }
        }
    }

    override fun onReopen() {
        super.onReopen()
        // Orders are reloaded every time the page is reopened.
        viewModel.refreshOrders()
    }

}
