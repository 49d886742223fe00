/*
 * Toast type and message that Parcelize makes Parcelable for passing through Android Bundles;
 * defaults are DEFAULT and empty.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideValidationToast(
    val type: MFDToastType = MFDToastType.DEFAULT,
    val message: String = ""
): Parcelable
