/*
 * Bundles the service type data with its UI text under the JSON keys data and ui, which are the
 * property names.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTServiceTypeWidget(
    val data: MSTServiceTypeData,
    val ui: MSTServiceTypeUI
) : Parcelable
