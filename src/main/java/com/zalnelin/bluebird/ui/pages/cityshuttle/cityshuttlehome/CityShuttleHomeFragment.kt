/*
 * Hosts the city shuttle home screen, with a header carousel above an embedded inquiry form. The
 * view model drives it through LiveData: the page layout fills the header, inquiry parameters
 * rebuild the form child fragment, and a payment parameter moves straight to payment confirmation.
 * Callbacks set on the form send control back here, and the fragment then navigates to location
 * search, the fleet list, a terms web view or order detail. The isDestroy flag limits
 * viewModel.initPage to the first setup and to setups after onDestroy, so a return from the back
 * stack keeps the view model's state.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.home.MSTHomeFeature
import com.belnolin.my.sdk.shuttle.feature.home.page.MSTHomePage
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleHomeFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.getWindowInsetProperties
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.replacePage
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.setAutoScrollBanner
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleHomeFragment : BasePage() {

    lateinit var binding: CityShuttleHomeFragmentBinding
    val viewModel: CityShuttleHomeViewModel by viewModel()
    val args: CityShuttleHomeFragmentArgs by navArgs()
    private lateinit var cityShuttleFormFragment: CityShuttleFormFragment

    /**
     * Starts true so the first initPage loads the page. It is cleared right after that load and
     * set again only in onDestroy. A view rebuilt from the back stack, where only the view was
     * destroyed, therefore does not reload.
     */
    private var isDestroy: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.city_shuttle_home_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Always passes false for the status bar, whatever the caller asks. The top inset is instead
     * applied by hand in initPage as container padding.
     */
    override fun onAdjustSystemBar(view: View, statusBar: Boolean, navigationBar: Boolean) {
        super.onAdjustSystemBar(view, false, navigationBar)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.setTrackingEventHelper(trackingEventHelper)
        viewModel.trackShuttleHomeScreenEvent()

        // The observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered once more when the view is recreated, without stacking duplicates.
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        viewModel.callGetInquiry.observeNonNull(viewLifecycleOwner, ::renderInquiryForm)
        viewModel.closeHomeAndOpenPaymentConfirmation.observeNonNull(viewLifecycleOwner, ::openConfirmationPayment)
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)

        // Exposes the view model to the layout's binding expressions.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        if (isDestroy) viewModel.initPage(args)
        isDestroy = false

        // The top inset pads the container, so the header height is 243dp minus the inset. For
        // example, if 243dp converts to 486px and insetTop is 48px, the header is 438px tall.
        binding.root.getWindowInsetProperties { insetTop, _ ->
            binding.clContainer.setPadding(
                binding.clContainer.paddingLeft,
                insetTop,
                binding.clContainer.paddingRight,
                binding.clContainer.paddingBottom
            )

            binding.rlContainer.layoutParams = binding.rlContainer.layoutParams.apply {
                height = DensityUtils.convertDpToPixel(243f, binding.root.context) - insetTop
            }

            binding.viewPager.layoutParams = binding.rlContainer.layoutParams.apply {
                height = DensityUtils.convertDpToPixel(243f, binding.root.context) - insetTop
            }
        }

        // Runs after viewModel.initPage has read args. It swaps in a copy of homePageParam with
        // reorder set to null, so later reads of the same param no longer see a reorder request.
        // The null check above keeps the !! from failing.
        if (args.param?.homePageParam?.reorder != null) args.param?.homePageParam = args.param?.homePageParam?.copy(reorder = null)!!
    }

    /**
     * Each part of the page is handed its own view: root, back button, and the carousel's
     * container, title, description and items. The back listener is attached again on every
     * emission.
     */
    fun renderPage(page: MSTHomePage) {
        useContext {
            page.applyPageUI(
                selfUI = { binding.root.applyUI(it) },
                backButtonUI = { binding.backButton.applyImageUI(it) },
                carouselUI = {
                    it.applyWidgetUI(
                        selfUI = { binding.rlContainer.applyUI(it) },
                        titleUI = { binding.tvTitle.applyUI(it) },
                        descUI = { binding.tvDesc.applyUI(it) },
                        itemsUI = { renderCarrousel(it) }
                    )
                }
            )

            binding.backButton.setOnClickListener {
                handleBackPressed()
            }
        }
    }

    /**
     * When the view model holds a reschedule param, this screen is popped first. Order detail for
     * that orderId then opens through an action taken from MainFragmentDirections. Without that
     * param this is a plain back.
     */
    fun handleBackPressed() {
        val homePageParam = viewModel.rescheduleForBackFeature
        if (homePageParam != null) {
            super.onBackPressed()

            val mainDirection = MainFragmentDirections.actionToShuttleOrderDetailFragment(
                CityShuttleOrderDetailParam(
                    orderId = homePageParam.orderId
                )
            )

            findNavController().navigateSlideHorizontal(mainDirection)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Loading is hidden only when there is at least one item; an empty list leaves the spinner
     * showing. Each call builds a new adapter whose click handler does nothing.
     */
    fun renderCarrousel(widgets: List<MSTHomeCarouselItemWidget>) {
        if (widgets.isNotEmpty()) {
            binding.loading.visibility = View.GONE
        }

        binding.viewPager.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            adapter = ShuttleHomeCarouselAdapter(widgets) { _, _ -> }
            // This callback adds no behaviour beyond the default. A new one is registered on every
            // call.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }

        binding.bannerIndicator.apply {
            setSliderHeight(6f)
            // Must follow the adapter assignment so the indicator binds to the current pages.
            setupWithViewPager(binding.viewPager)
        }

        // Auto-scroll starts only when there are two or more banners; a single banner stays still.
        if (widgets.size > 1) binding.viewPager.setAutoScrollBanner(widgets.size)
    }

    fun renderInquiryForm(params: MSTGetInquiryParam) {
        // Wraps the inquiry params and routes every form action back into this fragment's
        // handlers.
        val formParams = CityShuttleFormParam(params).apply {
            onDepartureClickListener = { actionToSearchLocationFragment(true) }
            onReturnClickListener = { actionToSearchLocationFragment(false) }
            openServiceTypeInfoPage = { data -> openServiceTypeInfoPage(data) }
            onActionButtonClick = { searchTicket() }
            onBackButtonClick = { handleBackPressed() }
        }

        // A new form instance replaces the previous one in the cityShuttleHomeForm container each
        // time callGetInquiry emits.
        cityShuttleFormFragment = CityShuttleFormFragment.newInstance(formParams)
        replacePage(containerId = R.id.cityShuttleHomeForm, fragment = cityShuttleFormFragment)
    }

    /**
     * Both the departure and return fields open the search with travelType DEPARTURE. isDeparture
     * only picks which field is focused. The selection comes back through viewModel.getInquiry,
     * which triggers a new inquiry and so rebuilds the form.
     */
    private fun actionToSearchLocationFragment(isDeparture: Boolean) {
        viewModel.updateFlagScreenLandingEvent(false)
        val param = CityShuttleSearchLocationParam(
            searchAreaPageParam = SearchAreaPageParam(
                travelType = MSTTravelType.DEPARTURE,
                isDepartureFocused = isDeparture
            )
        ).apply { onResult = viewModel::getInquiry }
        val direction = CityShuttleHomeFragmentDirections.actionToShuttleSearchLocationFragment(param)
        findNavController().navigateSlideHorizontal(direction)
    }

    /**
     * Runs in lifecycleScope, so the search is cancelled if the fragment is destroyed. Only on a
     * result does it clear the landing flag and open the fleet list with the returned params.
     */
    fun searchTicket(): Job = lifecycleScope.launch {
        MSTHomeFeature.searchTicket { params ->
            viewModel.updateFlagScreenLandingEvent(false)
            val direction = CityShuttleHomeFragmentDirections.actionToShuttleFleetListFragment(CityShuttleFleetListParam(params))
            findNavController().navigateSlideHorizontal(direction)
        }
    }

    private fun openServiceTypeInfoPage(data: MSTServiceTypeInfoWidget) {
        // The title comes from a string resource, the close icon replaces back, and the URL is the
        // service type's tncUrl.
        val direction = CityShuttleHomeFragmentDirections
            .actionToWebViewFragment(getString(R.string.city_shuttle_service_type_tnc_title), R.drawable.ic_24dp_close, FileResourceIdentifierEnum.NONE, true, url = data.data.tncUrl)
        findNavController().navigateSlideHorizontal(direction)
    }

    private fun openConfirmationPayment(params: ConfirmationPaymentPageParam) {
        // The pop goes up to and including any existing mainFragment. Re-entering main with HOME
        // therefore leaves one main screen on the stack, without this home screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()

        val direction = CityShuttleHomeFragmentDirections.actionToMainFragment(MainParam(navigation = NavigationEnum.HOME))
        findNavController().safeNavigate(direction, navOptions)

        val direction2 = MainFragmentDirections.actionToShuttlePayment(CityShuttleConfirmPaymentParam(confirmationPaymentPageParam = params))
        // Payment is pushed only after main is in place, so backing out of payment lands on main
        // rather than on shuttle home.
        findNavController().navigateSlideHorizontal(direction2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the fragment as fully destroyed so the next initPage reloads the page.
        isDestroy = true
    }

    companion object
}
