/*
 * Parcelable navigation argument wrapping the SDK's seat-page parameters.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.feature.chooseseat.params.ChooseSeatPageParam

import kotlinx.parcelize.Parcelize

@Parcelize
data class PickSeatParam(
    val chooseSeatPageParam: ChooseSeatPageParam
) : Parcelable {
    val onButtonClicked = {}
}
