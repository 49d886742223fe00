/*
 * Holds the widgets of the daily rental form page body and moves them through an Android Parcel by
 * hand. writeToParcel writes every field in declaration order, delegating to each widget's own
 * writeToParcel, and CREATOR.createFromParcel reads them back in that same order. The two methods
 * must change together: adding, removing or reordering a field in only one of them shifts every
 * later read onto the wrong bytes. The four nullable shimmer widgets each carry an int flag ahead
 * of their data, while every other widget is written unconditionally.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaSelectorWidget

/**
 * createFromParcel passes its arguments by position, so this parameter order is also the order in
 * which the parcel is read.
 */
data class MRTFormDailyPageBodyUI(
    val fleetSummary: MRTFleetSummaryWidget,
    val pickupLocation: MRTPickupLocationWidget,
    val dropOffLocation: MRTDropoffLocationWidget,
    val rentalAreaMapShimmer: MRTShimmerWidget?,
    val rentalAreaMap: MRTFormDailyRentalAreaMapWidget,
    val rentalAreaSelectorShimmer: MRTShimmerWidget?,
    val rentalAreaSelector: MRTFormDailyRentalAreaSelectorWidget,
    val allInPackageShimmer: MRTShimmerWidget?,
    val allInPackage: MRTFormDailyAllInPackageWidget,
    val paymentSummaryShimmer: MRTShimmerWidget?,
    val paymentSummary: MRTPaymentSummaryWidget
) : MRTWidgetUI {

    /**
     * Zero means no flagged special contents such as file descriptors; the same result comes back
     * for every instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable shimmer is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        fleetSummary.writeToParcel(dest, flags)
        pickupLocation.writeToParcel(dest, flags)
        dropOffLocation.writeToParcel(dest, flags)
        // For example, with rentalAreaMapShimmer null the parcel gets only the int 0 here and
        // rentalAreaMap's data follows directly; when it is set, a 1 comes first and then the
        // shimmer's own data.
        if (rentalAreaMapShimmer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rentalAreaMapShimmer.writeToParcel(dest, flags)
        }
        rentalAreaMap.writeToParcel(dest, flags)
        if (rentalAreaSelectorShimmer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rentalAreaSelectorShimmer.writeToParcel(dest, flags)
        }
        rentalAreaSelector.writeToParcel(dest, flags)
        if (allInPackageShimmer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            allInPackageShimmer.writeToParcel(dest, flags)
        }
        allInPackage.writeToParcel(dest, flags)
        if (paymentSummaryShimmer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentSummaryShimmer.writeToParcel(dest, flags)
        }
        // paymentSummary is written last, so the reader finishes with it and leaves nothing behind
        // for this object.
        paymentSummary.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPageBodyUI> = object : Parcelable.Creator<MRTFormDailyPageBodyUI> {

            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order. Each readInt consumes one presence flag before its shimmer; any nonzero
            // value, not only 1, leads to a shimmer being read.
            override fun createFromParcel(parcel: Parcel): MRTFormDailyPageBodyUI {
                return MRTFormDailyPageBodyUI(
                    MRTFleetSummaryWidget.CREATOR.createFromParcel(parcel),
                    MRTPickupLocationWidget.CREATOR.createFromParcel(parcel),
                    MRTDropoffLocationWidget.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel),
                    MRTFormDailyRentalAreaMapWidget.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel),
                    parcelableCreator<MRTFormDailyRentalAreaSelectorWidget>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel),
                    MRTFormDailyAllInPackageWidget.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel),
                    MRTPaymentSummaryWidget.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns a null-filled array of the requested length, used when Parcel builds typed
            // arrays of this class.
            override fun newArray(size: Int): Array<MRTFormDailyPageBodyUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
