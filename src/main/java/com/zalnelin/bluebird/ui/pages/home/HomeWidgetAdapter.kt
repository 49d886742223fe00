/*
 * Feeds the home screen's RecyclerView with one row per HomeWidget, choosing a view holder from
 * each widget's numeric type. The hosting screen fills the public data fields and tap callbacks,
 * then triggers a refresh through the items setter, updateIfChanged or notifyItemChanged. Each
 * bind re-initializes the holder from the adapter's current field values, so the fields act as
 * shared state read at bind time. The banner holder gets a Timer that the adapter owns and cancels
 * through stopAutoScroll.
 */
package com.zalnelin.bluebird.ui.pages.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.HomeActiveOrderViewBinding
import com.zalnelin.bluebird.databinding.HomeBannerViewBinding
import com.zalnelin.bluebird.databinding.HomeCorporatePaymentViewBinding
import com.zalnelin.bluebird.databinding.HomeEasyrideViewBinding
import com.zalnelin.bluebird.databinding.HomeEmptyViewBinding
import com.zalnelin.bluebird.databinding.HomeEzpointViewBinding
import com.zalnelin.bluebird.databinding.HomeFavoriteLocationViewBinding
import com.zalnelin.bluebird.databinding.HomeLastOrderViewBinding
import com.zalnelin.bluebird.databinding.HomeNewsViewBinding
import com.zalnelin.bluebird.databinding.HomeQuickOrderViewBinding
import com.zalnelin.bluebird.databinding.HomeRateOrderViewBinding
import com.zalnelin.bluebird.databinding.HomeServiceViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.ui.holders.HomeActiveOrderWidget
import com.zalnelin.bluebird.ui.holders.HomeBannerHolder
import com.zalnelin.bluebird.ui.holders.HomeCorporatePaymentHolder
import com.zalnelin.bluebird.ui.holders.HomeEZPointHolder
import com.zalnelin.bluebird.ui.holders.HomeEasyRideHolder
import com.zalnelin.bluebird.ui.holders.HomeEmptyHolder
import com.zalnelin.bluebird.ui.holders.HomeFavoriteLocationHolder
import com.zalnelin.bluebird.ui.holders.HomeLastOrderHolder
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
import com.zalnelin.bluebird.ui.holders.HomeQuickOrderHolder
import com.zalnelin.bluebird.ui.holders.HomeRateOrderHolder
import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import com.zalnelin.bluebird.ui.widgets.HomeEZPointWidget
import com.zalnelin.bluebird.utils.constant.type.HomeTypeEnum
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

import java.util.Objects
import java.util.Timer

/**
 * Constructor values are fallbacks for the payment row: isLoadingService goes to the service row,
 * and selectedPayment and listPaymentMethod are used only when paymentMethod or paymentMethods are
 * unset or empty.
 */
class HomeWidgetAdapter(
    _items: MutableList<HomeWidget>,
    private val isLoadingService: Boolean,
    private val selectedPayment: PaymentMethod?,
    private val listPaymentMethod: List<PaymentMethod>
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Loading flags are handed to the EZPoint and favorite-location holders on each bind; changing
     * them shows up only after that row is rebound.
     */
    var ezPointLoading = false
    var savedLocationLoading = false

    /**
     * Like the other data fields below, ezPoint is read only inside onBindViewHolder, and
     * assigning it does not notify the RecyclerView by itself.
     */
    var ezPoint: HomeEZPointWidget.HomePointData? = null
    /**
     * Assigning this list always redraws every row, even when the new list equals the old one;
     * updateIfChanged avoids that redundant refresh.
     */
    var items: MutableList<HomeWidget> = _items
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var banner: List<HomeBannerHolder.Item> = listOf()

    var lastOrders: List<HomeLastOrder> = listOf()
    var savedLocations: List<MACFavoritePlace> = listOf()
    var services: List<HomeServiceHolder.Item> = listOf()
    var paymentMethod: PaymentMethod? = null
    var paymentMethods: List<PaymentMethod> = listOf()
    var doScrollService: Boolean = false
    var rateOrder: HomeRateOrder? = null
    var activeOrders: MFDHomeActiveOrdersWidget? = null
    /**
     * Maps an adapter position to the first holder bound there; later binds at the same position
     * leave the stored entry unchanged.
     */
    val holderList = HashMap<Int, BaseViewHolder>()
    var news: List<HomeNewsHolder.Item> = listOf()
    var eventHelper: TrackingEventHelper? = null

    /**
     * Tap and scroll handlers are passed to the holders as they stand at bind time, so any left
     * null reaches the holder as null.
     */
    var onTapService: ((HomeServiceHolder.Item) -> Unit)? = null
    var onTapQuickOrder: (() -> Unit)? = null
    var onTapStreetHailing: ((Boolean) -> Unit)? = null
    var onTapPoint: ((Boolean) -> Unit)? = null
    var onTapEZPointReload: (() -> Unit)? = null
    var onTapSavedLocation: ((MACFavoritePlace) -> Unit)? = null
    var onTapLastOrderMore: (() -> Unit)? = null
    var onTapLastOrder: ((HomeLastOrder) -> Unit)? = null
    var onTapNewLocation: (() -> Unit)? = null
    var onTapRateOrder: ((Order) -> Unit)? = null
    var onTapBanner: ((HomeBannerHolder.Item, Int) -> Unit)? = null
    var onTapNews: ((HomeNewsHolder.Item) -> Unit)? = null
    var onTapNewsMore: (() -> Unit)? = null
    var onScrollNews: (() -> Unit)? = null
    var onTapEasyRide: (() -> Unit)? = null
    var onTapPayment: ((Boolean, List<PaymentMethod>) -> Unit)? = null
    var onTapPaymentAction: ((PaymentMethod) -> Unit)? = null
    var onTapCloseRateOrder: ((Order) -> Unit)? = null

    var onTapActiveOrder: ((MFDActiveOrderCardWidget) -> Unit)? = null
    var onTapActiveOrderPhone: ((Any?) -> Unit)? = null
    var onTapActiveOrderChat: ((Any?) -> Unit)? = null
    var onTapActiveOrderLiveTracking: ((Any?) -> Unit)? = null
    var onTapActiveOrderMore: (() -> Unit)? = null
    var onTapActiveOrderRating: ((order: Order, ratingA: Float, ratingB: Float) -> Unit)? =
        null

    /**
     * Owned by the adapter and shared with the banner holder; a new one replaces the old whenever
     * a banner holder is created.
     */
    private var autoScrollTimer: Timer? = null

    /**
     * Compares with structural list equality, so a new list with equal widgets in the same order
     * causes no refresh, while any change in order or content redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateIfChanged(newItems: MutableList<HomeWidget>) {
        if (items != newItems) {
            items = newItems
        }
    }

    /**
     * A widget whose type is null is reported as 0, which lands in the empty holder unless some
     * HomeTypeEnum entry uses 0.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val context = parent.context
        // Kept for onBindViewHolder, which passes it to most holders; RecyclerView creates a
        // holder before binding it, so the lateinit field is set by then.
        this.context = context
        val layoutInflater = LayoutInflater.from(context)
        val isCorporate = paymentMethods.takeIf { !Objects.nonNull(it) || it.isNotEmpty() }
            ?.firstOrNull { it.isCorporatePayment() } != null
        // Any viewType that matches no HomeTypeEnum entry below falls through to HomeEmptyHolder,
        // so an unknown widget type shows a blank row instead of failing.
        return if (viewType == HomeTypeEnum.BANNER.type) {
            // The previous timer is cancelled first so that only one banner timer stays alive when
            // a second banner holder is created.
            stopAutoScroll()
            autoScrollTimer = Timer()
            HomeBannerHolder(
                HomeBannerViewBinding.inflate(layoutInflater, parent, false),
                autoScrollTimer
            )
        } else if (viewType == HomeTypeEnum.EASYRIDE.type) {
            HomeEasyRideHolder(
                HomeEasyrideViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.EZPOINT.type) {
            HomeEZPointHolder(
                HomeEzpointViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.SERVICE.type) {
            HomeServiceHolder(
                HomeServiceViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.PAYMENT.type) {
            HomeCorporatePaymentHolder(
                HomeCorporatePaymentViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.ACTIVE_ORDER.type) {
            HomeActiveOrderWidget(
                HomeActiveOrderViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.QUICK_ORDER.type) {
            HomeQuickOrderHolder(
                HomeQuickOrderViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.LAST_ORDER.type) {
            HomeLastOrderHolder(
                HomeLastOrderViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.NEWS.type) {
            HomeNewsHolder(
                HomeNewsViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.RATE_ORDER.type) {
            HomeRateOrderHolder(
                HomeRateOrderViewBinding.inflate(layoutInflater, parent, false)
            )
        } else if (viewType == HomeTypeEnum.FAVORITE_LOCATION.type) {
            HomeFavoriteLocationHolder(
                HomeFavoriteLocationViewBinding.inflate(layoutInflater, parent, false)
            )
        } else HomeEmptyHolder(
            HomeEmptyViewBinding.inflate(layoutInflater, parent, false)
        )
    }

    /**
     * Set on every onCreateViewHolder call; reading it before the first holder is created throws.
     */
    lateinit var context: Context
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks the widget up with equals; for example, if it sits at index 3, only row 3 is rebound,
     * and if it is absent (-1) every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChanged(widget: HomeWidget) {
        val index = items.indexOf(widget)
        if (index == -1) notifyDataSetChanged()
        else {
            notifyItemChanged(index)
        }
    }

    /**
     * Every holder type is re-initialized from the current adapter fields on each bind, so the
     * usual way to update a row is to change its field and then notify that row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val findHolderInLists = holderList.containsKey(position)
        if (!findHolderInLists) holderList[position] = holder

        if (holder is HomeBannerHolder) {
            holder.initialize(context, banner, onTapBanner)
        } else if (holder is HomeEasyRideHolder) {
            holder.initialize(context, onTapEasyRide)
        } else if (holder is HomeEZPointHolder) {
            holder.initialize(context, onTapPoint, ezPoint, onTapStreetHailing, ezPointLoading, onTapEZPointReload)
        } else if (holder is HomeServiceHolder) {
            holder.initialize(context, services, isLoadingService, onTapService, doScrollService)
        }else if(holder is HomeCorporatePaymentHolder){
            // An empty paymentMethods list falls back to the constructor's listPaymentMethod, and
            // a null paymentMethod falls back to selectedPayment; the click lambda forwards to
            // whatever onTapPayment holds when the tap happens, not at bind time.
            holder.initialize(context,
                paymentMethods.takeIf { it.isNotEmpty() } ?: listPaymentMethod,
                method = paymentMethod ?: selectedPayment,
                onClick = { isCorp, methods -> onTapPayment?.invoke(isCorp, methods) },
                onClickEdit = onTapPaymentAction,
                trackingEventHelper = eventHelper)
        } else if (holder is HomeActiveOrderWidget) {
            // The local copy lets the smart cast to non-null work on the mutable property.
            val activeOrders = activeOrders
            if (activeOrders != null) {
                holder.initialize(activeOrders,
                    onTapActiveOrder,
                    onTapActiveOrderMore,
                    onTapActiveOrderPhone,
                    onTapActiveOrderChat,
                    onTapActiveOrderLiveTracking)
            } else {
                // With no active-order data the row stays in the list but is hidden by the holder.
                holder.hideWidget()
            }
        } else if (holder is HomeQuickOrderHolder) {
            holder.initialize(context, onTapQuickOrder)
        } else if (holder is HomeLastOrderHolder) {
            holder.initialize(context, lastOrders, onTapLastOrder, onTapLastOrderMore)
        } else if (holder is HomeNewsHolder) {
            holder.initialize(context, news, onTapNews, onTapNewsMore, onScrollNews)
        } else if (holder is HomeRateOrderHolder) {
            // The rate-order row reuses onTapLastOrderMore for its chevron and
            // onTapActiveOrderRating for ratings, so those handlers serve two rows each.
            holder.initialize(context,
                rateOrder,
                onItemSelected = onTapRateOrder,
                onChevronClick = onTapLastOrderMore,
                onTapRating = onTapActiveOrderRating,
                onTapClose = onTapCloseRateOrder)
        } else if (holder is HomeFavoriteLocationHolder) {
            holder.initialize(context,
                savedLocationLoading,
                data = savedLocations,
                onTapFavoritePlace = onTapSavedLocation,
                onTapNewLocation = onTapNewLocation)
        }else if (holder is HomeEmptyHolder) {
            holder.initialize(context)
        }
    }

    /**
     * Cancels the banner timer and clears the reference; with no timer set it does nothing, and a
     * later banner holder creation starts a fresh one.
     */
    fun stopAutoScroll(){
        autoScrollTimer?.cancel()
        autoScrollTimer = null
    }
}
