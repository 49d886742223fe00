package com.zalnelin.bluebird.ui.pages.home

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.clevertap.android.sdk.isNotNullAndBlank
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.streethailing.models.JoinedFeatureEligibleResponse
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.FTUEUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.HomeTypeEnum
import com.zalnelin.bluebird.utils.constant.type.HomeWidgetEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isNotNullOrZero
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class HomeFragment : BaseFragment() {

    lateinit var linearLayoutManager: LinearLayoutManager

    var hasRateOrder = false

    var gamificationItem: NativeDisplayUnit? = null

    var passportEndYearItem: NativeDisplayUnit? = null

    var customMarketingWebviewItem: NativeDisplayUnit? = null

    /**
     * Returns whatever the chosen branch yields, or Unit when skipped or after a swallowed
     * exception, which is why the type is Any?.
     */
    fun handleCoachMarkEZPoint(): Any? =
        try {
            // With no capillary id the loyalty and street-hailing coach marks are marked skipped
            // and the flow moves on to the subscription navigation instead.
            if (UserUtil.user?.takeCapillaryId().isNullOrBlank()) {
                FTUEUtils.setLoyaltyAndStreetHailingSkipped(true)
                viewModel.getNavigationUserForSubscription()
            } else {
                // Falls back to position 1 unless an EZ point container is currently on screen.
                var position = 1
                if(binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerEzPointOnly")?.visibility == View.VISIBLE ||
                    binding.rvHomeWidgets.findViewWithTag<ConstraintLayout>("clContainerEzPoint")?.visibility == View.VISIBLE ) {
                    // forEachIndexed keeps the last EZPOINT index when more than one matches.
                    homeAdapter.items.forEachIndexed { index, item ->
                        if (item.type == HomeWidgetEnum.EZPOINT.type) {
                            position = index
                        }
                    }
                }

                // A position that is not fully visible, including NO_POSITION (-1) when nothing is
                // fully visible, is scrolled to before the coach mark is anchored to it.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < position) {
                    binding.rvHomeWidgets.scrollToPosition(position)
                    // The coach mark is shown only while isSafe() holds; otherwise the call yields
                    // Unit.
                    if (isSafe())
                        showCoachmarkEZPoint(position)
                    else
                        Unit
                    } else {
                    if (isSafe())
                        showCoachmarkEZPoint(position)
                    else
                        Unit
                    }
                }
        } catch (e: Exception) {
            // Failures are only logged, so a broken coach mark never reaches the caller.
            e.printStackTrace()
            Unit
        }

    fun handleCoachMarkStreetHailing(): Any? =
        try {
            var position = 1
            // Same rule as handleCoachMarkEZPoint: the EZPOINT index replaces 1 only when the
            // combined street-hailing container is visible.
            if(binding.rvHomeWidgets.findViewWithTag<HorizontalScrollView>(
                    "clContainerStreetHailingWithEZPoint")?.visibility == View.VISIBLE ) {
                homeAdapter.items.forEachIndexed { index, item ->
                    if (item.type == HomeWidgetEnum.EZPOINT.type) {
                        position = index
                    }
                }
            }

            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < position) {
                binding.rvHomeWidgets.scrollToPosition(position)
                if (isSafe()) {
                    showCoachmarkStreetHailing(position)
                } else {
                    Unit
                }
            } else {
                if (isSafe())
                showCoachmarkStreetHailing(position)
                else
                Unit
            }
        } catch (e: Exception) {
            // Do nothing
            Unit
        }

    private fun handleLoadingShimmer(isLoading: Boolean) {
        binding.loadingContainer.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Interaction is disabled for the whole loading period and re-enabled only after the
        // shimmer stops.
        if (isLoading) {
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.setAllEnabled(false)
        } else {
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.setAllEnabled(true)
        }
    }

    fun handleEmptyWidget(widget: HomeNativeDisplayWidget) {
        when (widget) {
            is HomeNativeDisplayWidget.Gamification -> {
                // Clearing the cached unit and cancelling the infinite Lottie loop keeps a hidden
                // widget from still animating or being reused.
                gamificationItem = null
                binding.lottieGamification.visibility = View.GONE
                binding.imgGamification.visibility = View.GONE
                binding.llGamification.visibility = View.GONE
                binding.lottieGamification.cancelAnimation()
            }
            is HomeNativeDisplayWidget.PassportEndYear -> {
                passportEndYearItem = null
                binding.lottiePassportEndYear.visibility = View.GONE
                binding.imgPassportEndYear.visibility = View.GONE
                binding.llPassportEndYear.visibility = View.GONE
                binding.lottiePassportEndYear.cancelAnimation()
            }
            is HomeNativeDisplayWidget.CustomMarketingWebview -> {
                customMarketingWebviewItem = null
                binding.lottieMarketingCustomWebview.visibility = View.GONE
                binding.imgMarketingCustomWebview.visibility = View.GONE
                binding.llMarketingCustomWebview.visibility = View.GONE
                binding.lottieMarketingCustomWebview.cancelAnimation()
            }
        }
    }

    private fun updateSavedLocation(items: List<LocationRealm>?) {
        // With a null list the loading flag stays true and no item is refreshed.
        homeAdapter.savedLocationLoading = true
        items?.let {
            homeAdapter.savedLocations = it
            homeAdapter.savedLocationLoading = false

            val data = homeAdapter.items.firstOrNull() { item ->
                item.type == HomeTypeEnum.FAVORITE_LOCATION.type
            }
            if (data != null) {
                // Only the first FAVORITE_LOCATION row is refreshed.
                homeAdapter.notifyItemChanged(data)
            }
        }
    }

    fun handleStreetHailing(data: JoinedFeatureEligibleResponse?) {
        (data?.let { response ->
            homeAdapter.ezPoint?.apply {
                // Without a capillary id scanCode is cleared and no tracking event is sent.
                this.scanCode = if (UserUtil.user?.takeCapillaryId().isNullOrBlank()) {
                    null
                } else {
                    if (response.isScanEligible.not()) {
                        trackingStreetHailingScannedView()
                    } else {
                        trackingStreetHailingScanAvailableView()
                    }
                    // scanCode is null when the feature is disabled; otherwise it follows
                    // isScanEligible, defaulting to true.
                    response.isFeatureEnable.takeIf { it }?.run { response.isScanEligible.orTrue() }
                }
            }
        } ?: run {
            // A null response counts as scan-available for tracking and clears scanCode.
            homeAdapter.ezPoint?.apply {
                trackingStreetHailingScanAvailableView()
                scanCode = null
            }
        }).also {
            // The EZPOINT row is refreshed on every path, even when ezPoint is null and nothing
            // was changed.
            val widget = homeAdapter.items.firstOrNull() { item ->
                item.type == HomeTypeEnum.EZPOINT.type
            }
            if (widget != null) {
                homeAdapter.notifyItemChanged(widget)
            }
        }
    }

    fun hideHomeActiveOrderWidget() {
        homeAdapter.activeOrders = null
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.ACTIVE_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
        // The EZ Pay navigation check runs after every active-order change, whether it was hidden
        // or updated.
        viewModel.getNavigationUserForEZPay()
    }

    fun updateHomeActiveOrderWidget(homeActiveOrder: MFDHomeActiveOrdersWidget?) {
        homeAdapter.activeOrders = homeActiveOrder
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.ACTIVE_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
        viewModel.getNavigationUserForEZPay()
    }

    fun updateHomeLastOrderWidget(orders: List<Order>?) {
        homeAdapter.lastOrders = orders
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.LAST_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
    }

    fun updateHomeRateOrderWidget(homeRateOrder: HomeRateOrder?) {
        homeAdapter.rateOrder = homeRateOrder
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.RATE_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
        // Only the first record decides: hasRateOrder is true when its orderId is non-null and
        // non-zero, and false for null or empty records.
        hasRateOrder = homeRateOrder?.records?.firstOrNull()?.orderId.isNotNullOrZero()
    }

    companion object {
        // Binds the first native display unit to a flat button widget; the container is hidden
        // when there is no unit or binding fails.
        private fun ConstraintLayout.bindWidgetUnit(
            nativeUnits: List<NativeDisplayUnit>?,
            fragment: HomeFragment,
            container: LottieAnimationView,
            bindData: (NativeDisplayUnit) -> Unit,
            widgetContainer: LinearLayout,
            imgWidget: ImageView,
            context: Context,
        ) {
            try {
                // Only the first unit is shown. The viewed event is sent before binding, and only
                // for a non-blank campaign id.
                nativeUnits?.firstOrNull()?.let { item ->
                    item.campaignId.takeIf { it.isNotNullAndBlank() }
                        ?.let { campaignId ->
                            fragment.viewModel.trackNativeDisplayViewedEvent(
                                campaignId
                            )
                        }
                    visibility = View.VISIBLE
                    bindData(item)
                    // Both branches apply the same 12dp padding; only the background differs.
                    if (item.flatButtonHomeBackgroundFlag.orFalse()) {
                        widgetContainer.background = ContextCompat.getDrawable(context,R.drawable.bg_circle_white)
                        widgetContainer.setPadding(context.dp2px(12f),context.dp2px(12f),context.dp2px(12f),context.dp2px(12f))
                    } else {
                        widgetContainer.backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            R.color.transparent
                        )
                        widgetContainer.setPadding(
                            context.dp2px(12f),
                            context.dp2px(12f),
                            context.dp2px(12f),
                            context.dp2px(12f)
                        )
                    }
                    // Precedence is static image, then Lottie URL, then inline Lottie JSON. If
                    // none is set, the visibility of both views is left unchanged.
                    if (!item.flatButtonHomeImageUrl.isNullOrEmpty()) {
                        container.visibility = View.GONE
                        imgWidget.visibility = View.VISIBLE
                        container.cancelAnimation()
                        imgWidget.loadImageNoCache(item.flatButtonHomeImageUrl.orEmpty())
                    } else if (!item.flatButtonHomeLottieUrl.isNullOrEmpty()) {
                        container.visibility = View.VISIBLE
                        imgWidget.visibility = View.GONE
                        container.setAnimationFromUrl(
                            item.flatButtonHomeLottieUrl.orEmpty(),
                            null
                        )
                        // Lottie animations loop until cancelled by handleEmptyWidget or a switch
                        // to an image.
                        container.repeatCount = LottieDrawable.INFINITE
                        container.playAnimation()
                    } else if (!item.flatButtonHomeLottieFiles.isNullOrEmpty()) {
                        container.visibility = View.VISIBLE
                        imgWidget.visibility = View.GONE
                        container.setAnimationFromJson(
                            item.flatButtonHomeLottieFiles.orEmpty(),
                            null
                        )
                        container.repeatCount = LottieDrawable.INFINITE
                        container.playAnimation()
                    }
                } ?: run {
                    visibility = View.GONE
                }
            } catch (e: Throwable) {
                // Any binding failure, including from bindData, hides the whole widget rather than
                // showing it half-bound.
                visibility = View.GONE
            }
        }

        private fun refreshOrdersOnObserve(fragment: HomeFragment) {
            fragment.viewModel.refreshOrders()
        }

        private fun updateMarginOnObserve(
            fragment: HomeFragment,
            data: Boolean?
        ) {
            // A null value throws NullPointerException here.
            fragment.updateButtonFlatContainerMargin(data!!)
        }
    }
}
