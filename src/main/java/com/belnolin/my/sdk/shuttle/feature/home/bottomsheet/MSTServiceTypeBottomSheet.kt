/*
 * Bundles a bottom sheet's title text, one button and a list of service-type widgets into a single
 * value.
 */
package com.belnolin.my.sdk.shuttle.feature.home.bottomsheet

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype.MSTServiceTypeWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let one instance go into an Android Bundle and through kotlinx.serialization,
 * so each property type must support both.
 */
@Parcelize
@Serializable
data class MSTServiceTypeBottomSheet(
    val title: MFDTextUI,
    val button: MFDButtonUI,
    val items: List<MSTServiceTypeWidget>
) : Parcelable
