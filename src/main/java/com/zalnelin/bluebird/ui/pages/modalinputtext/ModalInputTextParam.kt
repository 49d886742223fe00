package com.zalnelin.bluebird.ui.pages.modalinputtext

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What ModalInputTextFragment and its view model read: the texts, the input rules and the place
 * shown above the input. The result and cancel callbacks are not parcelled.
 */
@Parcelize
data class ModalInputTextParam(
    val title: String = "",
    val value: String = "",
    val isRequired: Boolean = false,
    val hint: String = "",
    val warning: String = "",
    val buttonText: String = "",
    val minChar: Int = 0,
    val maxCounterChar: Int = 0,
    val isCanEmpty: Boolean = true,
    val isWarning: Boolean = false,
    val isNumber: Boolean = false,
    val isCurrency: Boolean = false,
    val minimumValue: Double = 0.0,
    val isTip: Boolean = false,
    val orderId: String? = null,
    val isPackageType: Boolean = false,
    val isBannerInfoVisible: Boolean = false,
    val bannerInfoMessage: Int? = null,
    val placeType: MPLPlaceType? = MPLPlaceType.PICKUP,
    val placeName: String? = null,
    val placeAddress: String? = null
) : Parcelable {

    @IgnoredOnParcel
    var onResult: (String) -> Unit = {}

    @IgnoredOnParcel
    var onCancel: () -> Unit = {}
}
