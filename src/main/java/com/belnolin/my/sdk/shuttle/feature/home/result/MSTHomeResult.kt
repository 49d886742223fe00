/*
 * Holds one MSTHomeResultUI value, able to go through Android parcels and kotlinx serialization.
 */
package com.belnolin.my.sdk.shuttle.feature.home.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations require MSTHomeResultUI itself to be parcelable and serializable.
 */
@Parcelize
@Serializable
data class MSTHomeResult (
    val ui: MSTHomeResultUI
) : Parcelable
