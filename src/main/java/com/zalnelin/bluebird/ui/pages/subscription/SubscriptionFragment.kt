/*
 * Shows a subscription page inside a parent promo pager, with one widget for the user's active
 * subscriptions and one for available ones. initPage binds both widgets with empty lists and calls
 * getDataSubscription, which asks the view model to load. Native display units come back through
 * handlePromoNativeDisplay, which may retry that fetch once, then passes the subscription ids on
 * and requests the page data. The data then reaches handleSubscription, or the empty view is shown
 * instead. Item taps go through actionToDetail to the parent PromoV2Fragment for navigation, and
 * the two coach mark steps chain into each other before resetArgs clears the coach mark flags.
 */
package com.zalnelin.bluebird.ui.pages.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.subscription.models.JoinedSubscriptionPage
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.databinding.SubscriptionFragmentBinding
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Fragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Navigation and the pager touch handling only take effect when parentFragment is a
 * PromoV2Fragment, because those calls run inside safe casts that skip the work otherwise.
 */
class SubscriptionFragment : BaseFragment() {

    companion object {
        /**
         * Packs the param into a bundle through the generated args class, so the navArgs delegate
         * below can read the same SubscriptionParam back.
         */
        fun newInstance(param: SubscriptionParam): SubscriptionFragment {
            return SubscriptionFragment().apply {
                arguments = SubscriptionFragmentArgs(param).toBundle()
            }
        }
    }

    val viewModel by viewModel<SubscriptionViewModel>()
    lateinit var binding: SubscriptionFragmentBinding
    val args by navArgs<SubscriptionFragmentArgs>()
    /**
     * Set once the single retry of fetchNativeDisplay has been used, for the case where no native
     * display unit carries a subscription id. Only the pull-to-refresh listener sets it back to
     * false, which gives each refresh its own retry.
     */
    private var isRequestDataAgain = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.subscription_fragment, container, false
        )
        return binding.apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = this@SubscriptionFragment
        }.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            viewModel.run {
                setTrackingEventHelper(this@SubscriptionFragment.trackingEventHelper)
                genericErrorLiveData.observeNonNull(
                    viewLifecycleOwner,
                    this@SubscriptionFragment::showErrorSnackbar
                )
                // Stops any pull-to-refresh spinner and shows a snackbar plus a modal. The primary
                // button reloads through getDataSubscription with its default false, so it takes
                // the fetchingData path. The secondary button does nothing.
                networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    binding.swipeRefresh.isRefreshing = false
                    showErrorSnackbar(getString(R.string.corporate_no_network_message))
                    showConnectionNotAvailableModal(
                        onSecondaryClicked = {
                        },
                        onPrimaryClicked = this@SubscriptionFragment::getDataSubscription
                    )
                }
                loadingWidgetLiveData.observeNonNull(
                    viewLifecycleOwner,
                    this@SubscriptionFragment::handleLoadingShimmer
                )
                subscriptionIdsNativeDisplayLiveData.observeNonNull(
                    viewLifecycleOwner,
                    this@SubscriptionFragment::handlePromoNativeDisplay
                )
                subscriptionDataLiveData.observeNonNull(
                    viewLifecycleOwner,
                    this@SubscriptionFragment::handleSubscription
                )
                showSubscriptionCoachMarkLiveData.observeAction(
                    viewLifecycleOwner,
                    this@SubscriptionFragment::handleSubscriptionCoachMarkTwo
                )
                showEmptyViewLiveData.observeAction(
                    viewLifecycleOwner,
                    this@SubscriptionFragment::handleEmptyView
                )
                // Inside viewModel.run, this is the view model, so the layout's viewModelBinding
                // variable receives it.
                viewModelBinding = this
            }
        }
    }

    override fun initPage() {
        super.initPage()
        with(binding) {
            // Clears the retry flag before reloading, so handlePromoNativeDisplay may call
            // fetchNativeDisplay again if the refreshed units have no subscription ids.
            swipeRefresh.setOnRefreshListener {
                isRequestDataAgain = false
                getDataSubscription(true)
            }
            // Both widgets start with empty lists until handleSubscription fills them.
            subscriptionActiveWidget.bind(
                widgetData = emptyList(),
                onActionSubscriptionActiveListener = { itemData, position, textType, isOpenDetail ->
                    onActionSubscriptionActiveListener(
                        itemData,
                        position,
                        textType,
                        isOpenDetail
                    )
                },
                subsApplied = args.param.subsApplied,
                serviceTypeIdSelected = args.param.serviceTypeIdSelected
            )
            binding.subscriptionActiveWidget.setOnTapSeeMore {
                actionToMySubscription()
            }
            val subscriptionActiveRecyclerView =
                binding.subscriptionActiveWidget.binding.recyclerView
            // Both lists get the same touch listener, so horizontal swipes inside them do not turn
            // the parent's pager.
            disableScrollViewPagerWhenFocus(subscriptionActiveRecyclerView)
            subscriptionAvailableWidget.bind(
                widgetData = emptyList(),
                isFromConfirmationPage = args.param.isFromConfirmationPage,
                onTapSubscriptionAvailableListener = { itemData, position ->
                    onTapSubscriptionAvailableListener(itemData, position)
                }
            )
            val subscriptionAvailableRecyclerView =
                binding.subscriptionAvailableWidget.binding.recyclerView
            disableScrollViewPagerWhenFocus(subscriptionAvailableRecyclerView)
            // The first load uses the non-refresh path.
            getDataSubscription()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page event fires on every resume, including returns from the detail or list screens.
        viewModel.trackSubscriptionPageEvent(getLanguage())
    }

    /**
     * With units whose subscriptionId values are "a", null, "a", "b", the filter keeps "a", "a",
     * "b" and updateIds gets "a,b". If every id is blank and the retry is unused, it fetches
     * native display again and returns without loading server data. On the next empty result,
     * updateIds gets "" and the server fetch still runs.
     */
    private fun handlePromoNativeDisplay(data: List<NativeDisplayUnit>) {
        val notBlankSubsData = data.filter {
            !it.subscriptionId.isNullOrBlank()
        }
        if (notBlankSubsData.isEmpty() && !isRequestDataAgain) {
            viewModel.fetchNativeDisplay()
            isRequestDataAgain = true
            return
        }
        // The campaign id comes from the first unit of the unfiltered list, so a unit with a blank
        // subscription id can still supply it.
        val campaignIdTmp = data.firstOrNull()?.campaignId
        if (campaignIdTmp != null) {
            viewModel.campaignId = campaignIdTmp
            viewModel.trackNativeDisplayViewedEvent(campaignIdTmp)
        }
        viewModel.updateIds(
            if (notBlankSubsData.isNotEmpty())
                notBlankSubsData
                    .map { it.subscriptionId }
                    .distinct()
                    .joinToString(",")
            else
                ""
        )
        // A null serviceTypeSupported in the args is sent as an empty value.
        viewModel.fetchDataFromServer(
            isShowingCoachMark = args.param.isShowingCoachMark,
            serviceTypeSupported = args.param.serviceTypeSupported.orEmpty(),
            isFromConfirmationPage = args.param.isFromConfirmationPage
        )
    }

    /**
     * Shows both widgets and hides the empty view. A null list leaves that widget's current items
     * unchanged, so only non-null lists replace what is shown.
     */
    fun handleSubscription(data: JoinedSubscriptionPage) {
        with(binding) {
            swipeRefresh.isVisible = true
            subscriptionActiveWidget.isVisible = true
            subscriptionAvailableWidget.isVisible = true
            emptyView.isVisible = false
            with(data) {
                mySubscriptions?.let {
                    subscriptionActiveWidget.updateList(it, true)
                }
                availableSubscriptions?.let {
                    subscriptionAvailableWidget.updateList(it, true)
                }
            }
        }
    }

    /**
     * Callers pass type 1 for an available item and type 2 for an active one. Native display and
     * available-clicked tracking run only when an available item is given.
     */
    fun actionToDetail(
        responseActive: MySubscription?,
        responseAvailable: AvailableSubscriptionResponse?,
        type: Int,
        stringAction: String?
    ) {
        if (responseAvailable != null) {
            responseAvailable.campaignId?.let {
                viewModel.trackNativeDisplayClickedEvent(it)
            }
            viewModel.trackSubscriptionAvailableClickedEvent()
        }
        (parentFragment as? PromoV2Fragment)?.run {
            val idActive = responseActive?.id
            val idAvailable = responseAvailable?.id
            // While a subscription is applied, the active item whose id equals the applied
            // subscriptionOrderId is never disabled; other items keep their own isDisable. A null
            // isDisable counts as false. Example: isDisable true with id equal to the applied
            // order id gives false.
            val isDisableActive: Boolean = if (SubscriptionUtils.isSubscriptionApplied()) {
                responseActive?.isDisable.orFalse() && responseActive?.id != SubscriptionUtils.subscriptionOrderId
            } else {
                responseActive?.isDisable.orFalse()
            }
            handleActionTo(
                SubscriptionFragmentDirections.actionToSubscriptionDetailFragment(
                    SubscriptionDetailParam(
                        subscriptionId = idAvailable,
                        subscriptionOrderId = idActive,
                        responseAvailable = responseAvailable,
                        subscriptionType = type,
                        stringAction = stringAction,
                        isDisableButton = isDisableActive,
                        promoParam = this@SubscriptionFragment.args.param.promoParam
                    )
                )
            )
        }
    }

    /**
     * A true state shows the loading container, starts the shimmer and disables its children. A
     * false state reverses that and also shows swipeRefresh and ends its spinner, so the end of
     * loading also closes a pull-to-refresh.
     */
    private fun handleLoadingShimmer(state: Boolean) {
        binding.run {
            loadingContainer.isVisible = state
            if (state) {
                shimmerContainer.showShimmer(true)
                shimmerContainer.setAllEnabled(false)
            } else {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
                shimmerContainer.setAllEnabled(true)
                swipeRefresh.isVisible = true
                swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun actionToMySubscription() {
        viewModel.trackMySubscriptionSeeAllClickedEvent()
        (parentFragment as? PromoV2Fragment)?.run {
            handleActionTo(
                SubscriptionFragmentDirections.actionToMySubscriptionFragment(
                    MySubscriptionActiveParam(isFromPromoPage = true)
                )
            )
        }
    }

    /**
     * campaignId is cleared before every load, so it is set again only when
     * handlePromoNativeDisplay receives units with a campaign id.
     */
    fun getDataSubscription(isFromRefresh: Boolean = false) {
        with(viewModel) {
            campaignId = null
            trackSubscriptionOpenedEvent()
            if (isFromRefresh) {
                refreshPage()
            } else {
                fetchingData()
            }
        }
    }

    /**
     * The second coach mark step anchors on the first laid-out item of the RecyclerView tagged
     * "subscriptionAvailable". If that view holder or the RecyclerView is missing, it falls back
     * to the layout tagged "subscriptionAvailableWidgetParent". If neither is found, nothing is
     * shown and the flags stay set. Next opens step three; skip marks the navigation and resets
     * the flags; back only resets them.
     */
    fun handleSubscriptionCoachMarkTwo() {
        val coachMarkBackgroundResourceTwo = R.drawable.ic_coachmark_corporate_slider_two
        val subscriptionAvailableRecyclerView =
            binding.subscriptionAvailableWidget.findViewWithTag<RecyclerView>("subscriptionAvailable")
        // Prefer anchoring on the first available item, otherwise on the widget itself
        subscriptionAvailableRecyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.let { view ->
            val param = ModalCoachMarkSubscriptionParam(
                description = getString(R.string.coach_mark_subscription_welcome_two),
                primaryButton = getString(
                    R.string.coach_mark_subscription_button_next
                ),
                secondaryButton = getString(
                    R.string.coach_mark_subscription_button_skip
                ),
                image = coachMarkBackgroundResourceTwo
            ).apply {
                onButtonClicked = {
                    handleSubscriptionCoachMarkThree()
                }
                onButtonSecondaryClicked = {
                    viewModel.markNavigationUserForSubscription()
                    resetArgs()
                }
                onButtonBackClicked = { resetArgs() }
            }
            showCoachMark(
                view,
                fragmentContent = ModalCoachMarkSubscriptionFragment.newInstance(param),
                offsetY = 8f,
                tag = TagEnum.COACHMARK_SUBSCRIPTION_PAGE_02.key
            )
        } ?: run {
            // This fallback builds the same param and callbacks as the first branch, with only the
            // anchor view changed.
            val subscriptionAvailableWidgetParent =
                binding.subscriptionAvailableWidget.findViewWithTag<LinearLayout>(
                    "subscriptionAvailableWidgetParent"
                )
            subscriptionAvailableWidgetParent?.let { view ->
                val param = ModalCoachMarkSubscriptionParam(
                    description = getString(R.string.coach_mark_subscription_welcome_two),
                    primaryButton = getString(
                        R.string.coach_mark_subscription_button_next
                    ),
                    secondaryButton = getString(
                        R.string.coach_mark_subscription_button_skip
                    ),
                    image = coachMarkBackgroundResourceTwo
                ).apply {
                    onButtonClicked = {
                        handleSubscriptionCoachMarkThree()
                    }
                    onButtonSecondaryClicked = {
                        viewModel.markNavigationUserForSubscription()
                        resetArgs()
                    }
                    onButtonBackClicked = { resetArgs() }
                }
                showCoachMark(
                    view,
                    fragmentContent = ModalCoachMarkSubscriptionFragment.newInstance(param),
                    offsetY = 8f,
                    tag = TagEnum.COACHMARK_SUBSCRIPTION_PAGE_02.key
                )
            }
        }
    }

    /**
     * Only the two widgets are hidden; swipeRefresh keeps its state so the user can pull to
     * reload, and handleSubscription reverses this.
     */
    fun handleEmptyView() {
        with(binding) {
            subscriptionActiveWidget.isVisible = false
            subscriptionAvailableWidget.isVisible = false
            emptyView.isVisible = true
        }
    }

    /**
     * The third step anchors on the ConstraintLayout tagged "subscriptionActiveWidget" and offers
     * only a done button. Done marks the navigation and resets the flags. If the tag is not found,
     * the sequence ends here without resetArgs.
     */
    fun handleSubscriptionCoachMarkThree() {
        val cbr = R.drawable.ic_coachmark_corporate_slider_three
        val subscriptionActiveWidget =
            binding.subscriptionActiveWidget.findViewWithTag<ConstraintLayout>(
                "subscriptionActiveWidget"
            )
        subscriptionActiveWidget?.let { view ->
            val param = ModalCoachMarkSubscriptionParam(
                description = getString(R.string.coach_mark_subscription_welcome_three),
                primaryButton = getString(
                    R.string.coach_mark_subscription_button_done
                ),
                image = cbr
            ).apply {
                onButtonClicked = {
                    viewModel.markNavigationUserForSubscription()
                    resetArgs()
                }
                onButtonBackClicked = { resetArgs() }
            }
            showCoachMark(
                view,
                fragmentContent = ModalCoachMarkSubscriptionFragment.newInstance(param),
                offsetY = 8f,
                tag = TagEnum.COACHMARK_SUBSCRIPTION_PAGE_03.key
            )
        }
    }

    /**
     * Clears the coach mark flag on this fragment's param and on the parent's param by writing to
     * the param objects held in the args. The nullable cast accepts a null parent but throws for a
     * parent of another type.
     */
    fun resetArgs() {
        args.param.run {
            isShowingCoachMark = false
        }
        with(
            parentFragment as PromoV2Fragment?
        ) {
            this?.args?.param?.let {
                it.isSubscriptionShowingCoachMark = false
            }
        }
    }

    /**
     * ViewPager2 input is locked when a touch starts in the list and unlocked only when the list
     * cannot scroll further in the drag's direction, or when the touch ends.
     */
    private fun disableScrollViewPagerWhenFocus(recyclerView: RecyclerView) {
        (parentFragment as PromoV2Fragment?)?.run {
            binding?.vpPromo?.let { vpPromo ->
                var lastX = 0
                // Keeps the parent pager from swiping while the list can still scroll horizontally
                recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Records where the touch began; every later move compares against
                                // this point and not against the previous move.
                                lastX = e.x.toInt()
                                vpPromo.isUserInputEnabled = false
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // A finger moving left, with x less than lastX, scrolls the list
                                // toward its end. Example: at the last item,
                                // canScrollHorizontally(1) is false, so the pager is re-enabled
                                // and the swipe moves to the next page.
                                val isScrollingRight = e.x < lastX
                                vpPromo.isUserInputEnabled =
                                    (isScrollingRight && !recyclerView.canScrollHorizontally(1)) ||
                                        (!isScrollingRight && !recyclerView.canScrollHorizontally(-1))
                            }
                            // Ending or cancelling the touch always gives input back to the pager.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                lastX = 0
                                vpPromo.isUserInputEnabled = true
                            }
                        }
                        // Returning false keeps the RecyclerView handling its own scroll; the
                        // listener only toggles the pager.
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }
                })
            }
        }
    }

    /**
     * Turns the tapped button's label into the detail action by comparing it with the localized
     * strings. The detail label gives null, the general cancel label becomes the cancel-use text,
     * and any other label passes through as it is. When isOpenDetail is false, the action is
     * always null.
     */
    fun onActionSubscriptionActiveListener(
        itemData: MySubscription,
        position: Int,
        textType: String?,
        isOpenDetail: Boolean
    ) {
        if (isOpenDetail) {
            actionToDetail(
                responseActive = itemData,
                responseAvailable = null,
                type = 2,
                stringAction = when (textType) {
                    getString(R.string.subscription_active_item_detail) -> null
                    getString(R.string.general_cancel) -> getString(R.string.subscription_detail_cancel_use)
                    else -> textType
                }
            )
        } else {
            actionToDetail(
                responseActive = itemData,
                responseAvailable = null,
                type = 2,
                stringAction = null
            )
        }
    }

    /**
     * Available items open the detail as type 1 with no action, which also triggers the
     * available-item tracking in actionToDetail.
     */
    fun onTapSubscriptionAvailableListener(
        itemData: AvailableSubscriptionResponse,
        position: Int
    ) {
        actionToDetail(
            responseActive = null,
            responseAvailable = itemData,
            type = 1,
            stringAction = null
        )
    }
}
