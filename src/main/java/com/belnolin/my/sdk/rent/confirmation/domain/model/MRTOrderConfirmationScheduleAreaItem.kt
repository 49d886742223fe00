/*
 * One parcelable schedule row holding a title, icon and right-side text, all nullable.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOrderConfirmationScheduleAreaItem(
        val title: String?,
        val icon: String?,
        val rightText: String?
) : Parcelable
