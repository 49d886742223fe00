/*
 * Turns a service type's fare data into display price strings: a single amount when a positive
 * price is given, otherwise a fixed fare or an estimated min-max range, plus discounted-price
 * labels. getPriceString and getPriceStringNormalPrice delegate to getPriceStringFormat, differing
 * only in useNormalPrice and never enabling withDiscount. Range and discount labels divide amounts
 * by 1000, round them and pass them through CurrencyUtils and two string resources.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import kotlin.math.roundToInt

object ServiceItemViewUtils {

    fun getPriceString(context: Context, serviceTypeBundle: ServiceTypeBundle, showEmpty: Boolean, price: Double): String {
        return getPriceStringFormat(context, serviceTypeBundle, false, showEmpty, price)
    }

    fun getPriceStringNormalPrice(context: Context, serviceTypeBundle: ServiceTypeBundle, showEmpty: Boolean, price: Double): String {
        return getPriceStringFormat(context, serviceTypeBundle, true, showEmpty, price)
    }

    fun getPriceStringFormat(
        context: Context,
        serviceTypeBundle: ServiceTypeBundle,
        useNormalPrice: Boolean,
        showEmpty: Boolean,
        price: Double,
        withDiscount: Boolean = false
    ): String {
        // A positive price wins over showEmpty and all fare data; a price of zero or below falls
        // through to the checks below.
        if (price > 0.0) {
            return price.orZero().toRupiah()
        }
        if (showEmpty) {
            return context.getString(R.string.general_empty_string)
        }
        // fixed price
        if (serviceTypeBundle.isFixedFare) {
            val fare = serviceTypeBundle.fare
            // With withDiscount, a non-null fixedDiscount is shown as it is; otherwise the value
            // chosen is the same as in the branch without discount.
            return if (withDiscount){
                if(fare?.fixedDiscount != null){
                    fare.fixedDiscount.orZero().toRupiah()
                } else if(fare?.displayFare != null){
                    (if(useNormalPrice)fare?.normalPrice.orZero() else fare?.displayFare.orZero()).toRupiah()
                } else {
                    (if(useNormalPrice)fare?.normalPrice.orZero() else fare?.fixed.orZero()).toRupiah()
                }
            } else
                when {
                    // displayFare takes precedence over fixed, but useNormalPrice still selects
                    // normalPrice whenever it is set, whether or not displayFare exists.
                    fare?.displayFare != null -> if(useNormalPrice)fare.normalPrice.orZero() else fare.displayFare.orZero()
                    useNormalPrice -> {
                        fare?.normalPrice.orZero()
                    }
                    else -> {
                        fare?.fixed.orZero()
                    }
                }.toRupiah()
        }
        //estimated price
        val fare = serviceTypeBundle.fare
        // Both bounds are divided by 1000 and rounded half up, e.g. 23,500 becomes 23.5 and then
        // 24.0; the discount fields replace estimationMin and estimationMax only when withDiscount
        // is set and they are non-null.
        val min = if (withDiscount){
            if(fare?.estimationMinDiscount != null) fare?.estimationMinDiscount.orZero()
                .div(1000).roundToInt().toDouble()
            else
                fare?.estimationMin.orZero().div(1000).roundToInt().toDouble()
        } else {
            fare?.estimationMin.orZero().div(1000).roundToInt().toDouble()
        }
        val max = if (withDiscount){
            if(fare?.estimationMaxDiscount != null) fare?.estimationMaxDiscount.orZero()
                .div(1000).roundToInt().toDouble()
            else
                fare?.estimationMax
                    .orZero().div(1000).roundToInt().toDouble()
        } else {
            fare?.estimationMax
                .orZero().div(1000).roundToInt().toDouble()
        }
        val minCurrency = CurrencyUtils.toCurrencyFormat(min)
        val maxCurrency = CurrencyUtils.toCurrencyFormat(max)
        // Each bound is wrapped first in general_rupiah_format and then in
        // fleet_list_cost_kilo_format, and the two results are joined with a hyphen.
        val minRupiahFormat = context.getString(R.string.general_rupiah_format, minCurrency)
        val maxRupiahFormat = context.getString(R.string.general_rupiah_format, maxCurrency)
        val minKmFormatFormat = context.getString(R.string.fleet_list_cost_kilo_format, minRupiahFormat)
        val maxKmFormatFormat = context.getString(R.string.fleet_list_cost_kilo_format, maxRupiahFormat)
        return "$minKmFormatFormat-$maxKmFormatFormat"
    }

    fun getPriceStringFormatV2(context: Context, price: Double, maxPrice: Double, minPrice: Double): String {
        // A price that passes this check is formatted directly; otherwise the range comes from
        // minPrice and maxPrice with the same rounding and formatting as the estimated branch
        // above.
        if (!price.isNullOrZero()) {
            return price.orZero().toRupiah()
        }
        val min = minPrice.div(1000).roundToInt().toDouble()
        val max = maxPrice.div(1000).roundToInt().toDouble()
        val minCurrency = CurrencyUtils.toCurrencyFormat(min)
        val maxCurrency = CurrencyUtils.toCurrencyFormat(max)
        val minRupiahFormat = context.getString(R.string.general_rupiah_format, minCurrency)
        val maxRupiahFormat = context.getString(R.string.general_rupiah_format, maxCurrency)
        val minKmFormatFormat = context.getString(R.string.fleet_list_cost_kilo_format, minRupiahFormat)
        val maxKmFormatFormat = context.getString(R.string.fleet_list_cost_kilo_format, maxRupiahFormat)
        return "$minKmFormatFormat-$maxKmFormatFormat"
    }

    fun getDiscountPrice(context: Context, serviceTypeBundle: ServiceTypeBundle, useNormalPrice: Boolean): String {
        // Yields one label for a price minus its discount; when fare is null the let block is
        // skipped and its null result goes to orDash.
        return serviceTypeBundle.fare?.let { fare ->
            val price: Double
            val discount: Double

            // Golden-bird fixed fares subtract fixedDiscount from normalPrice, other fixed fares
            // subtract it from fixed, and estimated fares subtract estimationMaxDiscount from
            // estimationMax.
            if (serviceTypeBundle.isFixedFare) {
                if (serviceTypeBundle.isGoldenBird()) {
                    price = fare.normalPrice.orZero()
                    discount = fare.fixedDiscount.orZero()
                } else {
                    price = fare.fixed.orZero()
                    discount = fare.fixedDiscount.orZero()
                }
            } else {
                price = fare.estimationMax.orZero()
                discount = fare.estimationMaxDiscount.orZero()
            }

            // For example 50,000 minus 12,400 gives 37,600, then 37.6 and 38.0; if roundToInt
            // throws, as it does for NaN, 0.0 is used.
            val temp = try {
                (price - discount).div(1000).roundToInt().toDouble()
            } catch (e:Exception){
                0.0
            }

            val perKiloFormat = context.getString(R.string.fleet_list_cost_kilo_format,
                    context.getString(R.string.general_rupiah_format, CurrencyUtils.toCurrencyFormat(temp)))

            perKiloFormat
        }.orDash()
    }

    fun getDiscountPriceForGBWithoutPromo(context: Context, serviceTypeBundle: ServiceTypeBundle): String {
        return serviceTypeBundle.fare?.let { fare ->
            // discount price = normalPrice - fixed
            val discountedGBPrice = fare.normalPrice.orZero() - fare.fixed.orZero()
            // For example a normalPrice of 60,000 and fixed of 45,000 give 15,000, shown as 15.0
            // after this division and rounding.
            val temp = try {
                discountedGBPrice.div(1000).roundToInt().toDouble()
            } catch (e: Exception) {
                0.0
            }
            context.getString(R.string.fleet_list_cost_kilo_format,
                    context.getString(R.string.general_rupiah_format, CurrencyUtils.toCurrencyFormat(temp)))
        }.orDash()
    }

}
