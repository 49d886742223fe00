/*
 * Carries the display values for one outstanding-payment entry and pushes each one into a
 * caller-supplied callback through applyWidgetUI, so the model itself holds no view types.
 * writeToParcel and CREATOR flatten and rebuild it in one fixed field order, and MPMOutstanding
 * writes it right after its properties into the same parcel, so the reader must consume exactly
 * the fields that were written.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMOutstandingDisplay(
    val icon: String,
    val title: String,
    val description: String,
    val descriptionColor: String,
    val label: String,
    val selectedIconVisibility: Boolean
) : Parcelable {

    @Suppress("ParameterListWrapping")
    fun applyWidgetUI(
        iconUI: (icon: String) -> Unit,
        titleUI: (title: String) -> Unit,
        descriptionUI: (description: String) -> Unit,
        descriptionColorUI: (descriptionColor: String) -> Unit,
        labelUI: (label: String) -> Unit,
        selectedIconVisibilityUI: (selectedIconVisibility: Boolean) -> Unit
    ) {
        // Each callback runs exactly once and in declaration order, so description is always
        // applied before descriptionColor and the selection flag is applied last.
        iconUI.invoke(icon)
        titleUI.invoke(title)
        descriptionUI.invoke(description)
        descriptionColorUI.invoke(descriptionColor)
        labelUI.invoke(label)
        selectedIconVisibilityUI.invoke(selectedIconVisibility)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(descriptionColor)
        dest.writeString(label)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (selectedIconVisibility) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPMOutstandingDisplay> = object : Parcelable.Creator<MPMOutstandingDisplay> {
            override fun createFromParcel(parcel: Parcel): MPMOutstandingDisplay {
                // Reads must follow the write order exactly, because a Parcel has no field names;
                // if a string slot holds null, the !! throws NullPointerException.
                return MPMOutstandingDisplay(
                    icon = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    descriptionColor = parcel.readString()!!,
                    label = parcel.readString()!!,
                    selectedIconVisibility = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MPMOutstandingDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
