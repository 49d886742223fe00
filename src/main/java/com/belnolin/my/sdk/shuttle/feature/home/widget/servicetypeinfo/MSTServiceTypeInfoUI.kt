/*
 * Pairs an icon with a title, serializable by kotlinx.serialization and Parcelable for Android
 * Bundles.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both property types must themselves be serializable and parcelable, or compilation fails.
 */
@Serializable
@Parcelize
data class MSTServiceTypeInfoUI(
    val icon: MFDImageUI,
    val title: MFDTextUI
) : Parcelable
