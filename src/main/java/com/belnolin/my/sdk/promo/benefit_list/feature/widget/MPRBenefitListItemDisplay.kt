/*
 * Holds the twelve display strings of a benefit card and parcels them as a flat string sequence.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

/**
 * The texts and icons of one benefit card, with the labels of its cancel, apply and disabled
 * buttons.
 */
data class MPRBenefitListItemDisplay(
    val icon: String,
    val iconDescription: String,
    val header: String,
    val title: String,
    val description: String,
    val subtitleIcon: String,
    val subtitle: String,
    val badge: String,
    val caption: String,
    val cancelButton: String,
    val applyButton: String,
    val disabledButton: String
) : MPRWidgetUI {

    /**
     * This list is the single definition of the write order. createFromParcel maps f[0] to f[11]
     * onto this same order, so adding or moving a field means changing fields(), the count in
     * List(12) and the constructor call together.
     */
    private fun fields() = listOf(
        icon, iconDescription, header, title, description, subtitleIcon, subtitle, badge, caption,
        cancelButton, applyButton, disabledButton
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = fields().forEach { parcel.writeString(it) }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListItemDisplay> {
            override fun createFromParcel(parcel: Parcel): MPRBenefitListItemDisplay {
                // Reads exactly twelve strings in a row. A null at any position throws through the
                // !!.
                val f = List(12) { parcel.readString()!! }
                // Index n here must be the field at position n in fields(). For example, f[9] is
                // cancelButton and f[11] is disabledButton.
                return MPRBenefitListItemDisplay(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11])
            }

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListItemDisplay>(size)
        }
    }
}
