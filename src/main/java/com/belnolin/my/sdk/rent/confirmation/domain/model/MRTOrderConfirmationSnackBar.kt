/*
 * Parcelable snackbar content for order confirmation: a nullable title and nullable type string.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOrderConfirmationSnackBar(
        val title: String?,
        val type: String?
) : Parcelable
