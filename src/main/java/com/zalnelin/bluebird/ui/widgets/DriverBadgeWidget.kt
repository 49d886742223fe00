/*
 * Fills a driver card (photo, car icon, name with rent length, rating, service name, plate number,
 * passcode and contact buttons) from an OrderDetail and routes its clicks to the Action callbacks.
 * onCreate inflates the layout and attaches it, and onBind then sets texts, images, listeners and
 * the visibility of each part from the order's state, payment and product. The fluent visibility
 * setters return the widget and overwrite what onBind chose, so they only hold when called after
 * it. setSimpleMode is read only inside onBind, so it must come first, and infoOutletVisibility
 * should run before callAndChatWidgetVisibility because the latter picks its margin from the
 * outlet's visibility.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BindingAdapter
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.DriverBadgeWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins

open class DriverBadgeWidget : BaseWidget<DriverBadgeWidget, OrderDetail, DriverBadgeWidget.Action> {

    /**
     * Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DriverBadgeWidgetBinding
    /**
     * Read only while onBind decides btnCallCS visibility, so changing it later has no effect
     * until the next bind.
     */
    @JvmField
    var isSimpleMode = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = DriverBadgeWidgetBinding.inflate(layoutInflater, this, false)

        addView(binding.root)
    }

    /**
     * Each call replaces the click listeners with ones capturing the new data; a null action makes
     * every click a no-op.
     */
    override fun onBind(data: OrderDetail): DriverBadgeWidget {
        binding.run {

            btnPhone.setOnClickListener {
                action?.onPhoneClick(data)
            }

            // Uses the same callback as btnPhone, so the receiver tells the two apart only through
            // the order data.
            btnCallCS.setOnClickListener {
                action?.onPhoneClick(data)
            }

            btnChat.setOnClickListener {
                action?.onChatClick(data)
            }

            iconInfo.setOnClickListener {
                action?.onCarNumberClick(data)
            }

            carNumber.setOnClickListener {
                action?.onCarNumberClick(data)
            }

            iconCar.loadImageNoCache(
                url = data.serviceTypeDetail?.takeIcon().orEmpty(),
                placeHolder = data.serviceTypeDetail?.getPlaceHolderIcon()
            )

            imageDriver.loadImage(
                model = data.driverPhoto.orEmpty(),
                options = RequestOptions()
                    .placeholder(R.drawable.driver_avatar)
                    .circleCrop()
            )

            // Rent orders of at least one full day show the duration in days, otherwise in hours
            val totalDays = getFormatterHourToDay(data.rentHour.orZero())
            // Legacy daily rent or any rent-category order may switch to the day-based text.
            val includeRentDailyGb = data.isRentDailyLegacy || data.category_2 == CategoryEnum.RENT
            // Example: rentHour 30 gives totalDays 1, so the day text shows "1"; rentHour 12 gives
            // 0, so the hour text shows "12".
            val driverNameWithRentHour = if (includeRentDailyGb && totalDays > 0) {
                context.getString(
                    R.string.order_detail_driver_name_with_rent_day,
                    data.driverName,
                    totalDays.toString()
                )
            } else {
                context.getString(
                    R.string.order_detail_driver_name_with_rent_hour,
                    data.driverName,
                    data.rentHour.orZero().toString()
                )
            }

            // The rent-length text is used only for rent-category orders that are not Golden Bird
            // on demand.
            driverName.text =
                if (data.category_2 != CategoryEnum.RENT || data.isGoldenBirdOnDemand()) {
                    data.driverName
                } else {
                    driverNameWithRentHour
                }

            // A null score becomes 0 and hides the rating; a score of 4 shows "4.0".
            val ratingStar = (data.score ?: 0).toFloat()
            tvRatingDriver.text = ratingStar.toString()
            containerRatingView.visibility =
                if (ratingStar > 0) View.VISIBLE else View.GONE

            // "in" is handed to LocaleHelper along with the context when it looks up the app
            // language.
            val serviceName =
                data.takeServiceName(LocaleHelper.retrieveAppLanguage(context, "in"))
            // The Kirim service type gets a fixed product label instead of the service name.
            productName.text = if (data.serviceTypeId != CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) {
                context.getString(R.string.order_detail_product_and_service_name, serviceName)

            } else {
                context.getString(R.string.fleet_list_adapter_product_name_bluebird_kirim)
            }

            carNumber.text = data.carNumber

            // An EasyRide order whose passcode has not yet been submitted correctly shows the info
            // banner and always shows the passcode.
            val isTempPasscodeAndContactCS = data.isEasyRide() && !data.isPassCodeSubmittedCorrectly()
            bannerTopInfoWidget.run {
                visibility = if (isTempPasscodeAndContactCS) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (isTempPasscodeAndContactCS) {
                    bind(
                        message = context.getString(R.string.passcode_fragment_info),
                        icons = R.drawable.ic_info_banner
                    )
                }
            }

            // Because && binds tighter than ||, this is true either when all four non-cash
            // conditions hold or when isTempPasscodeAndContactCS holds alone, e.g. for a cash
            // EasyRide order.
            val isVisiblePassCodeOnBig = data.paymentMethod_2 != PaymentMethodEnum.CASH &&
                    !data.passCode.isNullOrBlank() &&
                    !data.isEasyRide() &&
                    !data.orderState.isOnTrip() ||
                    isTempPasscodeAndContactCS

            passcode.apply {
                // INVISIBLE keeps the passcode's layout space, unlike passCodeVisibility, which
                // uses GONE.
                visibility = if (isVisiblePassCodeOnBig) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // The value is bound even while hidden, with a dash when it is null.
                bind(data.passCode.orDash())
            }

            val isGoldenBidOnDemand = data.toServiceTypeBundle().isGoldenBirdOnDemand().orFalse()
            val isGoldenbirdDaily =
                data.isGoldenBird() && RentDailyLegacyUtils.isRentalGBDaily(data.rentHour)
            val isGoldenBirdLegacy = data.isGoldenBird() && !data.takeIsNewGb()

            // Chat is hidden while a fleet is being searched, for EasyRide, and for daily or
            // legacy Golden Bird orders.
            btnChat.visibility = if (
                !data.orderState.isFindingFleet() &&
                !data.isEasyRide() &&
                !isGoldenbirdDaily &&
                !isGoldenBirdLegacy
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Grouped as (not finding fleet and not EasyRide) or Golden Bird on demand, so
            // on-demand orders show the phone even while a fleet is being searched.
            btnPhone.visibility = if (
                !data.orderState.isFindingFleet() &&
                !data.isEasyRide()
                || isGoldenBidOnDemand
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Given the phone rule above, this and btnPhone are never visible together: this case
            // needs an EasyRide order that is not Golden Bird on demand, which hides the phone.
            btnCallCS.visibility = if (
                !data.orderState.isFindingFleet() &&
                !isGoldenBidOnDemand &&
                data.isEasyRide() &&
                !isSimpleMode
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Any non-empty fuel type shows the small icon; its image is set either way.
            iconEvSmall.visibility =
                if (data.fuelType.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
            iconEvSmall.setImageResource(data.getServiceTypeIconSmall())
        }

        return this
    }

    /**
     * Overrides the VISIBLE/INVISIBLE choice made in onBind until the next bind.
     */
    fun passCodeVisibility(isVisible: Boolean): DriverBadgeWidget {
        binding.passcode.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Must be called before onBind to affect the CS button.
     */
    fun setSimpleMode(isSimpleMode: Boolean): DriverBadgeWidget {
        this.isSimpleMode = isSimpleMode
        return this
    }

    /**
     * The margin depends on the info outlet's visibility at call time: 16dp when visible,
     * otherwise 24dp.
     */
    fun callAndChatWidgetVisibility(isVisible: Boolean): DriverBadgeWidget {
        val callAndChatWidget = binding.callAndChatWidget

        // when widget info outlet visible margin 16, otherwise 24
        val margin = if (binding.infoOutletWidget.visibility == View.VISIBLE) {
            context.dp2px(16f)
        } else {
            context.dp2px(24f)
        }
        callAndChatWidget.setMargins(top = margin)
        callAndChatWidget.visibility = if (isVisible) View.VISIBLE else View.GONE

        return this
    }

    /**
     * With a null orderDetail the Bluebird pin is used and the product name is empty.
     */
    fun infoOutletVisibility(
        isVisible: Boolean,
        orderDetail: OrderDetail? = null
    ): DriverBadgeWidget {
        val infoOutletWidget = binding.infoOutletWidget
        infoOutletWidget.visibility = if (isVisible) View.VISIBLE else View.GONE

        val drawableRes = when (orderDetail?.takeProduct()) {
            ProductEnum.SILVERBIRD -> {
                R.drawable.ic_info_outlet_silverbird_pin
            }
            ProductEnum.GOLDENBIRD -> {
                R.drawable.ic_info_outlet_goldenbird_pin
            }
            else -> {
                R.drawable.ic_info_outlet_bluebird_pin
            }
        }

        // Empty when orderDetail is null.
        val productName = orderDetail?.takeProduct()?.displayName.orEmpty()
        val infoOutletOrderTitle = context.getString(R.string.info_outlet_order_title, productName)

        // The click looks up action when it fires, so an action set after this call still receives
        // it.
        infoOutletWidget.bind(
            imageRes = drawableRes,
            description = infoOutletOrderTitle
        ) { action?.onInfoOutletClick() }

        return this
    }

    fun buttonChatVisibility(isVisible: Boolean): DriverBadgeWidget {
        binding.btnChat.visibility = if (isVisible) View.VISIBLE else View.GONE

        return this
    }

    fun buttonPhoneVisibility(isVisible: Boolean): DriverBadgeWidget {
        binding.btnPhone.visibility = if (isVisible) View.VISIBLE else View.GONE

        return this
    }

    /**
     * Integer division truncates: 47 hours gives 1 day, 23 gives 0. onBind passes a non-null
     * value, so the null branch only serves other callers.
     */
    fun getFormatterHourToDay(hour: Int?): Int {

        return if (hour != null) {
            hour / 24
        } else {
            0
        }
    }

    /**
     * Null data leaves the widget showing whatever it was last bound with.
     */
    object WidgetBindingAdapter {
        @BindingAdapter("data_driverInfo")
        @JvmStatic
        fun initialize(view: DriverBadgeWidget, data: OrderDetail?) {
            if (data != null) {
                view.onBind(data)
            }
        }
    }

    /**
     * Receives the card's clicks; phone and CS both arrive as onPhoneClick.
     */
    interface Action {
        fun onPhoneClick(orderDetail: OrderDetail)
        fun onChatClick(orderDetail: OrderDetail)
        fun onCarNumberClick(orderDetail: OrderDetail)
        fun onInfoOutletClick()
    }
}
