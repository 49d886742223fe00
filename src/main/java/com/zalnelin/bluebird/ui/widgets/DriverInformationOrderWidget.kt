/*
 * Shows the driver and vehicle of an order as a card by binding one OrderDetail into the inflated
 * layout: car icon, driver photo, name, rating, plate and service line, an EV badge, a call button
 * and a bold info banner. onCreate must run before onBind, because onBind reads the lateinit
 * binding that onCreate assigns. Taps on the call button go to the optional Action with the bound
 * order.
 */
package com.zalnelin.bluebird.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.DriverInformationOrderWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.loadImage

open class DriverInformationOrderWidget @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet? = null
) : BaseWidget<DriverInformationOrderWidget, WidgetData<OrderDetail>, DriverInformationOrderWidget.Action>(
    context,
    attributesSet
) {
    /**
     * Callback for the call button; it receives the same OrderDetail that was bound.
     */
    interface Action {
        fun onCallDriverClick(order: OrderDetail)
    }

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DriverInformationOrderWidgetBinding

    override fun onCreate(inflater: LayoutInflater) {
        // Inflated without attaching so that the addView call below is the only place the root
        // joins this widget.
        binding = DriverInformationOrderWidgetBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(widgetData: WidgetData<OrderDetail>): DriverInformationOrderWidget {
        return with(widgetData.data) {

            // A null service type or a null icon both become an empty string, which the next call
            // treats as blank.
            val iconCar = serviceTypeDetail?.takeIcon() ?: ""

            // A blank icon falls back to the van drawable resource, and the same drawable is the
            // placeholder while a URL loads.
            binding.iconCar.loadImage(
                if (iconCar.isBlank()) R.drawable.service_bb_van else iconCar,
                RequestOptions().placeholder(R.drawable.service_bb_van)
            )

            // A missing photo is passed as an empty string rather than null, with the avatar
            // drawable as placeholder.
            binding.imageDriver.loadImage(
                driverPhoto ?: "",
                RequestOptions().placeholder(R.drawable.driver_avatar),
                RequestOptions().placeholder(R.drawable.driver_avatar).circleCrop()
            )

            binding.textDriverName.text = driverName

            // A null score becomes 0, so a score of 4.8 shows "4.8", while a missing or zero score
            // hides the label instead of showing "0.0".
            val rating = score?.toFloat() ?: 0F
            binding.tvRatingDriver.text = rating.toString()
            binding.tvRatingDriver.isVisible = rating != 0F

            // The fallback service name, localized for the language LocaleHelper returns; it is
            // used only when carDisplayName is null.
            val carTypeName = takeServiceName(
                LocaleHelper.retrieveAppLanguage(context, "in")
            )

            // Golden Bird rides show the plate in its own view and only the service name below it;
            // every other order hides that view and folds the plate into the service line.
            if (category_2 == CategoryEnum.RIDE && isGoldenBird()) {
                binding.tvCarPlatNumber.text = carNumber
                binding.tvCarPlatNumber.isVisible = true

                binding.tvDetailServiceType.text = carDisplayName ?: carTypeName
            } else {
                binding.tvCarPlatNumber.isVisible = false

                binding.tvDetailServiceType.text =
                    if (serviceTypeId == CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) {
                        context.getString(
                            R.string.driver_info_car,
                            carNumber,
                            context.getString(R.string.fleet_list_adapter_product_name_bluebird_kirim)
                        )
                    } else {
                        context.getString(
                            R.string.driver_info_car,
                            carNumber,
                            carDisplayName ?: carTypeName
                        )
                    }
            }

            // The badge shows for any non-empty fuelType; the icon is set either way, so a hidden
            // badge still holds the current service icon.
            binding.iconEvSmall.isVisible = (fuelType ?: "").isNotEmpty()
            binding.iconEvSmall.setImageResource(getServiceTypeIconSmall())


            // Inside with, this is the OrderDetail, so the tap forwards the bound order; nothing
            // happens when no action is set.
            binding.buttonCall.setOnClickListener {
                action?.onCallDriverClick(
                    this
                )
            }

            binding.textInfoBanner.text =
                StringFormatUtils.setStringBold(context, R.string.order_detail_call_option_remain_info)

            // Returns the widget itself so that callers can chain after binding.
            return@with this@DriverInformationOrderWidget
        }
    }
}
