/*
 * Models one service option as parsed from JSON (via Gson names) and passed between Android
 * components as a Parcelable, with helpers that classify it by product or service type id, derive
 * fare values and compare or copy entries. Fare display flows through getDisplayFare, which takes
 * fare and package data from a newer bundle and picks the fixed or normal price from
 * GlobalSettings flags; updateFareWithGBECVRules stores that value as fare.minFare on a copy.
 * Three fields (promoOrSubsApplied, badgeText, badgeItemText) are var, so instances can change
 * after creation.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.promo.request.ContentFleet
import com.zalnelin.bluebird.data.promo.request.Fare
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.parcelize.Parcelize

/**
 * Constructor order matters: clone() passes every field positionally, so adding or reordering a
 * parameter requires updating clone() to match.
 */
@Parcelize
data class ServiceTypeBundle(
    @SerializedName("car_id")
    val carId: String?,
    @SerializedName("car_type")
    val carType: String?,
    @SerializedName("icon_v6") private val icon: String?,
    @SerializedName("icon_bluebird_kirim")
    val iconBluebirdKirim: String?,
    @SerializedName("is_allow_epayment")
    val isAllowPayment: Boolean?,
    @SerializedName("is_fixed_fare")
    val isFixedFare: Boolean,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("min_fare")
    val minFare: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_bluebird_kirim")
    val nameBluebirdKirim: String?,
    @SerializedName("radius")
    val radius: Long?,
    @SerializedName("service_type")
    val serviceType: ServiceType?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("total_passengers")
    val totalPassengers: Int,
    @SerializedName("passengers")
    val passengers: String?,
    @SerializedName("is_logistic")
    val isLogistic: Boolean?,
    @SerializedName("instruction_field")
    val instructionField: ServiceTypeInstruction?,
    @SerializedName("eta")
    val eta: ServiceTypeEta?,
    @SerializedName("fare")
    val fare: ServiceTypeFare?,
    @SerializedName("package_option")
    val packageOption: ServiceTypePackageOption?,
    @SerializedName("promo_or_subs_applied")
    var promoOrSubsApplied: PromoOrSubsApplied?,
    @SerializedName("badge_text")
    var badgeText: String?,
    @SerializedName("badge_item_text")
    var badgeItemText: String?,
    @SerializedName("routes")
    val routes: List<MultipleRoute>? = emptyList(),
    @SerializedName("greyed_out")
    val greyedOut: GreyedOut? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("is_checkbox_visible")
    val isCheckboxVisible: Boolean? = null,
    @SerializedName("order_button_text")
    val orderButtonText: String? = null,
    @SerializedName("is_last_used")
    val isLastUsed: Boolean? = null,
    @SerializedName("group_tnc_url")
    val groupTncUrl: String? = null
) : Parcelable {
    // Promo or subscription details attached to this option; source defaults to an empty string
    // when constructed in Kotlin without it.
    @Parcelize
    data class PromoOrSubsApplied(
        @SerializedName("description")
        val description: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("subscription_order_id")
        val subsOrderId: Long?,
        @SerializedName("title_id")
        val titleId: String?,
        @SerializedName("title_en")
        val titleEn: String?,
        @SerializedName("source")
        val source: String = ""
    ) : Parcelable

    // Carries only an optional reason for showing the option as unavailable.
    @Parcelize
    data class GreyedOut(
        @SerializedName("reason")
        val reason: String? = null
    ) : Parcelable

    // Adds up the Location.distanceBetween result in metres for each consecutive pair, so points
    // A, B, C give d(A,B) + d(B,C); an empty or single-point list returns 0. No field of the
    // bundle is read.
    fun calculateDistance(points: List<LatLng>): Float {
        if (points.size < 2) return 0.0F
        var distance = 0.0F
        for (i in 0 until points.size - 1) {
            val point1 = points[i]
            val point2 = points[i + 1]
            // distanceBetween writes the distance into index 0, so a one-element array is enough.
            val distResults = FloatArray(1)
            Location.distanceBetween(
                point1.latitude,
                point1.longitude,
                point2.latitude,
                point2.longitude,
                distResults
            )
            distance += distResults[0]
        }
        return distance
    }

    // Declared as a member extension, so it can only be called where a ServiceTypeBundle is the
    // receiver in scope; an empty list gives null.
    fun List<MultipleRoute>.getFirstRouteOrNull(): MultipleRoute? {
        return firstOrNull()
    }

    // Picks the route with the fewest points; the first one wins on ties.
    fun List<MultipleRoute>.getMultipleRoute(): MultipleRoute? {
        if (isEmpty()) return null

        var shortedRoute = first()
        var shortedSize = shortedRoute.points.size
        if (size > 1) {
            drop(1).forEach { route ->
                val routeSize = route.points.size
                if (shortedSize > routeSize) {
                    shortedRoute = route
                    shortedSize = routeSize
                }
            }
        }
        return shortedRoute
    }

    // icon is private, so this is its only accessor and it turns a missing icon into an empty
    // string.
    fun takeIcon() = icon ?: ""

    // Recomputed from carType on every access, never cached.
    val product: ProductEnum get() = ProductEnum.getProductByCarType(carType)

    @StringRes
    fun getCostLabel(isWithoutDropOff: Boolean): Int {
        // Branch order matters: a trip without drop-off shows the empty label even when the fare
        // is fixed.
        return when {
            isWithoutDropOff -> R.string.general_empty_string
            isFixedFare -> R.string.fleet_list_fixed_price_label
            else -> R.string.fleet_list_argo_price_label
        }
    }

    fun getMinFare(): Double {
        // A top-level minFare of null or zero falls back to fare.minFare; for example minFare 0.0
        // and fare.minFare 25000 gives 25000, and both missing gives 0.
        return if (minFare.isNullOrZero()) {
            fare?.minFare.orZero()
        } else {
            minFare.orZero()
        }
    }

    fun isBlueBird(): Boolean {
        return this.product == ProductEnum.BLUEBIRD
    }

    fun isGoldenBird(): Boolean {
        return this.product == ProductEnum.GOLDENBIRD
    }

    fun isSilverBird(): Boolean {
        return this.product == ProductEnum.SILVERBIRD
    }

    // A null serviceType or a null id yields false; the two fixed-price checks below follow the
    // same pattern.
    fun isBluebirdKirim(): Boolean {
        val serviceTypeId = CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId

        return this.serviceType?.run {
            id?.equals(serviceTypeId) == true
        } ?: false
    }

    fun isBluebirdFixedPrice(): Boolean {
        val serviceTypeId = CarTypeEnum.BLUEBIRD_FIX_PRICE.serviceTypeId

        return this.serviceType?.run {
            id?.equals(serviceTypeId) == true
        } ?: false
    }

    fun isSilverbirdFixedPrice(): Boolean {
        val serviceTypeId = CarTypeEnum.SILVERBIRD_FIX_PRICE.serviceTypeId

        return this.serviceType?.run {
            id?.equals(serviceTypeId) == true
        } ?: false
    }

    fun isBluebirdOrSilverbirdFixedPrice(): Boolean {
        return isBluebirdFixedPrice() || isSilverbirdFixedPrice()
    }

    fun isDynamicFixedPriceSupport(): Boolean {
        // Currently true exactly when the option is Bluebird or Silverbird fixed price.
        return isBluebirdOrSilverbirdFixedPrice()
    }

    fun isBlueBirdRental(): Boolean = this.serviceType?.isBlueBirdRental() ?: false

    fun isGoldenBirdAirportTransfer(): Boolean {
        return this.serviceType?.isGoldenBirdAirportTransfer() ?: false
    }

    fun isGoldenBirdOnDemand(): Boolean {
        return this.serviceType?.isGoldenBirdOnDemand() ?: false
    }

    // The JvmName is needed because the default getter name would clash on the JVM with the
    // getPlaceHolderIcon() function.
    val placeHolderIcon: Int
        @JvmName("placeHolderIconValue") get() = getPlaceHolderIcon()

    @DrawableRes
    fun getPlaceHolderIcon(): Int {
        // An enum entry matches only if both its serviceTypeId and carType equal this bundle's,
        // and the first match in declaration order wins; with no serviceType nothing matches and
        // the UNKNOWN icon is used.
        val carTypeEnum =
            CarTypeEnum.values().firstOrNull { fleet ->
                this.serviceType?.run {
                    fleet.serviceTypeId == id && fleet.carType == this@ServiceTypeBundle.carType
                } == true
            }
        return carTypeEnum?.icon ?: CarTypeEnum.UNKNOWN.icon
    }

    // Reads only from the data argument, not from this; missing fare parts and a missing service
    // type id become zero.
    fun toContentFleet(data: ServiceTypeBundle) = ContentFleet(
        com.zalnelin.bluebird.data.promo.request.ServiceType(data.serviceType?.id.orZero().toLong()),
        data.carId,
        data.carType.orEmpty(),
        Fare(
            fixed = data.fare?.fixed.orZero(),
            normalPrice = data.fare?.normalPrice.orZero(),
            estMin = data.fare?.estimationMin.orZero(),
            estMax = data.fare?.estimationMax.orZero(),
            minFare = data.getMinFare(),
        ),
        data.packageOption?.hour,
    )

    // Only fare.minFare changes in the returned copy; if this bundle has no fare, fare stays null
    // and the computed value is dropped.
    fun updateFareWithGBECVRules(
        newServiceTypeBundle: ServiceTypeBundle,
        isECV: Boolean,
    ): ServiceTypeBundle {
        val displayFare = getDisplayFare(newServiceTypeBundle, isECV)
        return this.copy(
            fare = fare?.copy(minFare = displayFare)
        )
    }

    // Golden Bird ECV orders show the discounted or the normal price depending on the global settings.
    fun getDisplayFare(
        newServiceTypeBundle: ServiceTypeBundle,
        isECV: Boolean,
    ): Double {
        // The copy takes fare and packageOption from the new bundle, but the service type checks
        // below still use this bundle's serviceType.
        val serviceTypeBundle = this.copy(
            fare = newServiceTypeBundle.fare,
            packageOption = newServiceTypeBundle.packageOption,
        )
        val fare = serviceTypeBundle.fare
        val displayFare: Double? = with(serviceType) {
            if ((this?.isGoldenBirdAirportTransfer().orFalse()
                        || this?.isGoldenBirdOnDemand().orFalse()) && isECV
            ) {
                // For example a Golden Bird airport transfer with isECV true uses fare.fixed when
                // the ride flag is true, and normalPrice when it is false or missing.
                if (GlobalSettings.isGBECVUseDiscount?.ride.orFalse()) fare?.fixed
                else fare?.normalPrice
            } else if (this?.isGoldenBirdRental().orFalse() && isECV) {
                if (GlobalSettings.isGBECVUseDiscount?.rent.orFalse()) fare?.fixed
                else fare?.normalPrice
            } else {
                // Non-ECV orders and any other service type always use the fixed price.
                fare?.fixed
            }
        }
        val estimatedPrice = displayFare.orZero()

        // With fixed 300000 and toll 20000, a non-ECV rental returns 300000, while every other
        // case, ECV Golden Bird rental included, returns 320000.
        if (serviceType?.isRental().orFalse() && !isECV)
            return estimatedPrice
        else {
            val tollPrice = serviceTypeBundle.packageOption?.tollPackage.orZero()
            return estimatedPrice + tollPrice
        }
    }

    fun isSameFleet(
        serviceTypeBundle: ServiceTypeBundle?,
    ): Boolean {
        // Two missing ids count as equal, so a null argument matches only when this bundle's
        // service type id and carType are also null.
        val isSameServiceTypeAndCarType = serviceType?.id == serviceTypeBundle?.serviceType?.id
                && carType == serviceTypeBundle?.carType

        // The package hour is compared only for Blue Bird rental; for every other type the package
        // option is ignored.
        val isSamePackageOption =
            if (isBlueBirdRental()) this.packageOption?.hour == serviceTypeBundle?.packageOption?.hour
            else true

        return isSameServiceTypeAndCarType && isSamePackageOption
    }

    // Only fare goes through its own clone(); every other nested object and the routes list are
    // handed to the new instance as the same references.
    fun clone(): ServiceTypeBundle {
        return ServiceTypeBundle(
            carId,
            carType,
            icon,
            iconBluebirdKirim,
            isAllowPayment,
            isFixedFare,
            isNew,
            minFare,
            name,
            nameBluebirdKirim,
            radius,
            serviceType,
            position,
            totalPassengers,
            passengers,
            isLogistic,
            instructionField,
            eta,
            fare?.clone(),
            packageOption,
            promoOrSubsApplied,
            badgeText,
            badgeItemText,
            routes,
            greyedOut,
            desc,
            isCheckboxVisible,
            orderButtonText,
            isLastUsed,
            groupTncUrl,
        )
    }
}
