/*
 * Holds eight display strings for the all-in package widget and stores them in a Parcel one after
 * another. The write order follows the constructor's parameter order, and the creator reads them
 * back in that same order. The parcel has no field names, so position alone ties each value to its
 * property.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyAllInPackageWidgetUI(
    val header: String,
    val badgeLabel: String,
    val icon: String,
    val title: String,
    val priceDisplay: String,
    val duration: String,
    val description: String,
    val learnMoreLabel: String
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    /**
     * All properties are non-null, so each slot written here holds a real string that the creator
     * expects to find.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(badgeLabel)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(priceDisplay)
        dest.writeString(duration)
        dest.writeString(description)
        dest.writeString(learnMoreLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyAllInPackageWidgetUI> {
            override fun createFromParcel(source: Parcel): MRTFormDailyAllInPackageWidgetUI {
                // Each `!!` turns a null read into a NullPointerException, so any null slot makes
                // the whole read fail rather than produce a widget with a missing string.
                return MRTFormDailyAllInPackageWidgetUI(
                    header = source.readString()!!,
                    badgeLabel = source.readString()!!,
                    icon = source.readString()!!,
                    title = source.readString()!!,
                    priceDisplay = source.readString()!!,
                    duration = source.readString()!!,
                    description = source.readString()!!,
                    learnMoreLabel = source.readString()!!
                )
            }

            // newArray only allocates an array of nulls of the given size; the Parcelable
            // framework fills it.
            override fun newArray(size: Int): Array<MRTFormDailyAllInPackageWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
