/*
 * Turns deep-link parameters, read either from an AppsFlyer DeepLink object or from a URI's query
 * string, into one AppsFlyerDeepLinkParam held in a process-wide singleton. Both entry points read
 * the same keys and replace the held value as a whole. The update methods copy it with one or two
 * fields changed and leave it null when nothing is held. Callers read it through getParam or
 * through getters that fall back to zero or an empty string, and clearParamDeepLink drops it.
 */
package com.zalnelin.bluebird.utils

import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.utils.appsflyer.AppsFlyerDeepLinkParam
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero

object DeepLinkUtils {

    /**
     * State shared by every method here: it is null until a parse method runs and again after
     * clearParamDeepLink.
     */
    private var deepLinkParam: AppsFlyerDeepLinkParam? = null

    fun setObjectFromOneLink(deepLinkObj: DeepLink) {
        val lat: String? = deepLinkObj.getStringValue("latitude")
        val lng: String? = deepLinkObj.getStringValue("longitude")
        // Absent or blank gives 0; text such as "abc" makes toInt throw NumberFormatException.
        serviceTypeId = deepLinkObj.getStringValue("service_type_id")
            .let { if (!it.isNullOrBlank()) it.toInt() else 0 }
        val paymentType: String? = deepLinkObj.getStringValue("payment_type")
        val bookingType: String? = deepLinkObj.getStringValue("booking_type")
        // An absent, empty or non-numeric value gives null.
        val subOrderId: Long? = deepLinkObj.getStringValue("subscription_order_id")?.toLongOrNull()
        val subscriptionCode: String? = deepLinkObj.getStringValue("subscription_code")
        val subscriptionTitle: String? = deepLinkObj.getStringValue("subscription_title")
        val carType: String? = deepLinkObj.getStringValue("car_type")

        // Page related case
        val titleId: String? = deepLinkObj.getStringValue("title_id")
        val titleEn: String? = deepLinkObj.getStringValue("title_en")
        // The fallback key is read only when url_id is absent (null). An empty url_id still wins,
        // because ?: tests only for null. urlEn below follows the same rule.
        val urlId: String? =
            deepLinkObj.getStringValue("url_id") ?: deepLinkObj.getStringValue("page_url_id")
        val urlEn: String? =
            deepLinkObj.getStringValue("url_en") ?: deepLinkObj.getStringValue("page_url_en")
        val pageType: String? = deepLinkObj.getStringValue("page_type")
        val getInitialData: String? = deepLinkObj.getStringValue("get_initial_data")
        // Stays null when absent or blank, so the param can tell "not given" apart from a real
        // number; non-numeric text throws.
        val heightPercentage: Int? = deepLinkObj.getStringValue("height_percentage")
            .let { if (!it.isNullOrBlank()) it.toInt() else null }

        serviceTypeId = deepLinkObj.getStringValue("service_type_id")
            .let { if (!it.isNullOrBlank()) it.toInt() else 0 }

        // common
        val promoCode: String? = deepLinkObj.getStringValue("promo_code")
        val promoUrl: String? = deepLinkObj.getStringValue("promo_url")

        // A missing page_type reaches fromValue as an empty string rather than null.
        val pageTypeEnum =
            PageTypeEnum.fromValue(pageType ?: "")
        deepLinkParam = AppsFlyerDeepLinkParam(
            serviceTypeId = serviceTypeId,
            promoCode = promoCode,
            promoUrl = promoUrl,
            latitudeDropOff = if (!lat.isNullOrBlank()) lat.toDouble() else 0.0,
            longitudeDropOff = if (!lng.isNullOrBlank()) lng.toDouble() else 0.0,
            bookingType = bookingType,
            paymentType = paymentType,
            subscriptionOrderId = subOrderId,
            subscriptionCode = subscriptionCode,
            subscriptionTitle = subscriptionTitle,
            referralSource = deepLinkObj.getStringValue("deep_link_sub1"),
            carType = carType,
            titleId = titleId,
            titleEn = titleEn,
            urlId = urlId,
            urlEn = urlEn,
            pageType = pageTypeEnum,
            getInitialData = getInitialData,
            heightPercentage = heightPercentage
        )
    }

    /**
     * A null Uri does nothing, so any value parsed earlier stays in place. getQueryParameter
     * returns the decoded value, or null when the key is missing.
     */
    fun setParamDeepLink(data: Uri?) {
        data?.let { uri ->
            val lat: String? = uri.getQueryParameter("latitude")
            val lng: String? = uri.getQueryParameter("longitude")
            serviceTypeId = uri.getQueryParameter("service_type_id")
                .let { if (!it.isNullOrBlank()) it.toInt() else 0 }
            val subscriptionCode: String? = uri.getQueryParameter("subscription_code")
            val subscriptionTitle: String? = uri.getQueryParameter("subscription_title")
            // An absent, empty or non-numeric value gives null.
            val subOrderId: Long? = uri.getQueryParameter("subscription_order_id")?.toLongOrNull()
            val bookingType: String? = uri.getQueryParameter("booking_type")
            val paymentType: String? = uri.getQueryParameter("payment_type")
            val carType: String? = uri.getQueryParameter("car_type")
            val titleId: String? = uri.getQueryParameter("title_id")
            val titleEn: String? = uri.getQueryParameter("title_en")

            val urlId: String? =
                uri.getQueryParameter("url_id") ?: uri.getQueryParameter("page_url_id")
            val urlEn: String? =
                uri.getQueryParameter("url_en") ?: uri.getQueryParameter("page_url_en")

            val pageType: String? = uri.getQueryParameter("page_type")
            val getInitialData: String? = uri.getQueryParameter("get_initial_data")
            val heightPercentage: Int? = uri.getQueryParameter("height_percentage")
                .let { if (!it.isNullOrBlank()) it.toInt() else null }

            // common
            val promoCode: String? = uri.getQueryParameter("promo_code")
            val promoUrl: String? = uri.getQueryParameter("promo_url")

            val pageTypeEnum =
                PageTypeEnum.fromValue(pageType ?: "")
            deepLinkParam = AppsFlyerDeepLinkParam(
                serviceTypeId = serviceTypeId,
                promoCode = promoCode,
                promoUrl = promoUrl,
                latitudeDropOff = if (!lat.isNullOrBlank()) lat.toDouble() else 0.0,
                longitudeDropOff = if (!lng.isNullOrBlank()) lng.toDouble() else 0.0,
                bookingType = bookingType,
                paymentType = paymentType,
                subscriptionOrderId = subOrderId,
                subscriptionCode = subscriptionCode,
                subscriptionTitle = subscriptionTitle,
                carType = carType,
                titleId = titleId,
                titleEn = titleEn,
                urlId = urlId,
                urlEn = urlEn,
                pageType = pageTypeEnum,
                getInitialData = getInitialData,
                heightPercentage = heightPercentage
            )
        }
    }

    fun getParam(): AppsFlyerDeepLinkParam? = deepLinkParam

    fun clearParamDeepLink() {
        deepLinkParam = null
    }

    /**
     * While no param is held, the safe call leaves deepLinkParam null, so this cannot create one.
     * updatePromoCode, updateLatLngDropOff and updateCarType behave the same way.
     */
    fun updateServiceTypeId(serviceTypeID: Int) {
        deepLinkParam = getParam()?.copy(
            serviceTypeId = serviceTypeID
        )
    }

    fun updatePromoCode(promoCode: String?) {
        deepLinkParam = getParam()?.copy(
            promoCode = promoCode
        )
    }

    /**
     * Null arguments are stored as given; the getters below then read them as zero.
     */
    fun updateLatLngDropOff(latitude: Double?, longitude: Double?) {
        deepLinkParam = getParam()?.copy(
            latitudeDropOff = latitude,
            longitudeDropOff = longitude
        )
    }
    fun updateCarType(carType: String) {
        deepLinkParam = getParam()?.copy(
            carType = carType
        )
    }

    /**
     * Is true only when both coordinates fail isNullOrZero, so a link carrying just one coordinate
     * does not count.
     */
    fun hasLatLongParam() =
        (!deepLinkParam?.latitudeDropOff.isNullOrZero()
                && !deepLinkParam?.longitudeDropOff.isNullOrZero())

    /**
     * Never returns null: a missing param or coordinate gives 0 for that axis. Use hasLatLongParam
     * to tell a real point apart from this fallback.
     */
    fun getLatLongParam() = LatLng(
        deepLinkParam?.latitudeDropOff.orZero(),
        deepLinkParam?.longitudeDropOff.orZero()
    )

    /**
     * The parentheses make orZero apply to the whole nullable chain, so a missing param also gives
     * 0.
     */
    fun getServiceTypeID() = (deepLinkParam?.serviceTypeId).orZero()

    /**
     * An empty string means either no param or no car_type.
     */
    fun getCarType() = deepLinkParam?.carType ?: ""

    /**
     * Working field written by both parse methods before the param is built. It keeps the last
     * parsed value even after clearParamDeepLink, and updateServiceTypeId does not change it.
     */
    private var serviceTypeId : Int? = 0

}
