/*
 * Bundles area data with its UI settings in one value that parcels and serializes.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations require MSTAreaData and MSTAreaUI to be parcelable and serializable too.
 */
@Parcelize
@Serializable
data class MSTAreaWidget(
        val data: MSTAreaData,
        val ui: MSTAreaUI
) : Parcelable
