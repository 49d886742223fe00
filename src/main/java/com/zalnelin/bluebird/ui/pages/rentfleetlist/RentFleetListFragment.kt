/*
 * Lists rental fleet service options and sends the user on to the next screen. onCreateView
 * inflates the data-bound layout, initObserver binds the view model, and initPage passes the
 * navigation args to the view model before wiring the fleet list widget's callbacks. Choosing a
 * service only acts in the RENT category: it updates the view model, clears the PreOrder schedule
 * and opens order confirmation. The option button and the service-not-available modal open a rent
 * form bottom sheet whose pick-up and drop-off taps go to location search. The info button opens
 * the terms page in a web view.
 */
package com.zalnelin.bluebird.ui.pages.rentfleetlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.RentFleetListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.rentform.RentFormFragment
import com.zalnelin.bluebird.ui.pages.rentform.RentFormParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableModal
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class RentFleetListFragment : BasePage() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RentFleetListFragmentBinding
    val viewModel: RentFleetListViewModel by viewModel()
    val args: RentFleetListFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.rent_fleet_list_fragment, container, false)
        // Data binding needs a lifecycle owner to observe LiveData used in the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // The modal's first action reopens the rent form and the second leaves the page.
        viewModel.serviceNotAvailableModal.observeAction(viewLifecycleOwner) {
            showServiceNotAvailableModal({
                actionToRentFormFragment()
            }, {
                onBackPressed()
            })
        }

        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // The view model receives the args before any widget callback is attached.
        viewModel.initPage(args)
        binding.fleetListWidget
            .onOptionButtonOnClickListener(::actionToRentFormFragment)
            .onNavigationOnClickListener(::onBackPressed)
            .onSelectedListener(::onSelectedListener)
            .onInfoClickedListener(::handleOpenTermsAndCondition)
    }

    fun onSelectedListener(item: ServiceTypeBundle) {
        // Selections in any other category are ignored.
        if (args.param.category == CategoryEnum.RENT) {
            viewModel.updateService(item)
            PreOrder.deleteSchedule()
            actionToOrderConfirmationFragment(item)

            // Uses the service's English name, or an empty string when the service type or name is
            // null.
            trackingEventHelper.lastServiceSearchedEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(category = item.serviceType?.nameEn.orEmpty()))
        }
    }

    fun handleOpenTermsAndCondition(serviceTypeBundle: ServiceTypeBundle) {
        useContext {
            var resourceId = FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID
            val language = LocaleHelper.retrieveAppLanguage(it, "in")
            // Any language other than "en" keeps the ID terms resource.
            if (language == "en") {
                resourceId = FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
            }

            // Replace the middle of the resource identifier with the service type id
            val final = resourceId.value.substring(0, 13) + serviceTypeBundle.serviceType?.id + resourceId.value.substring(resourceId.value.length - 14, resourceId.value.length)
            // This writes onto the shared enum constant. Because the prefix and suffix survive, a
            // later call replaces only the middle again.
            resourceId.value = final
            val directions = RentFleetListFragmentDirections.actionToWebViewFragment(title = getString(R.string.terms_and_condition_title),
                    R.drawable.ic_24dp_close,
                    fileResourceIdentifier = resourceId)
            findNavController().navigateSlideHorizontal(directions)
        }
    }

    /**
     * The sheet reports back through viewModel.updateData, and the dialog is returned to the
     * caller.
     */
    fun actionToRentFormFragment(): BottomSheetDialogWidget {
        val param = RentFormParam(true)
        param.onPickUpClickListener = { actionToSearchLocationFragment(true) }
        param.onDropOffClickListener = { actionToSearchLocationFragment(false) }
        param.onActionClickListener = viewModel::updateData
        return showBottomSheetWidget(fragment = RentFormFragment.newInstance(param), false, false, false, true)
    }

    /**
     * isPickUp chooses whether the search screen focuses on the pick-up or the drop-off field.
     */
    private fun actionToSearchLocationFragment(isPickUp: Boolean) {
        val directions = RentFleetListFragmentDirections.actionToSearchLocationFragment(SearchLocationParam(
                category = args.param.category,
                isFocusedOnPickup = isPickUp
        ))
        findNavController().navigateSlideHorizontal(directions)
    }

    fun actionToOrderConfirmationFragment(item: ServiceTypeBundle) {
        // Both lists are null when the widget param has not been set yet.
        viewModel.setPromoListFleet(viewModel.fleetListWidgetParam.value?.allRentFleetList, viewModel.fleetListWidgetParam.value?.fleetListOriginal)
        val directions = RentFleetListFragmentDirections.actionToOrderConfirmationFragment(
                param = OrderConfirmationParam(
                        category = args.param.category,
                        fromPage = "ARG_FROM_RENT_FLEET_LIST",
                        serviceTypeIdSelected = item.serviceType?.id.orZero(),
                        null,
                        null,
                        null,
                        categoryEnum = CategoryEnum.RENT,
                        fleetListHashing = if (item.serviceType?.isGoldenBirdRental().orFalse()) "" else {
                            viewModel.fleetListWidgetParam.value?.hashing ?: ""
                        },
                        carType = item.carType ?: "",
                        rentHour = item.packageOption?.hour
                )
        )
        findNavController().navigateSlideHorizontal(directions)
    }

    companion object
}
