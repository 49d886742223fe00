/*
 * Parcelable schedule section for order confirmation: a header line plus an optional collapsible
 * caption and a list of rows.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, including the item list.
 */
@Parcelize
data class MRTOrderConfirmationScheduleArea(
        val icon: String?,
        val title: String?,
        val rightText: String?,
        val collapsableCaption: MRTOrderConfirmationCollapsableCaption?,
        val items: List<MRTOrderConfirmationScheduleAreaItem>?
) : Parcelable
