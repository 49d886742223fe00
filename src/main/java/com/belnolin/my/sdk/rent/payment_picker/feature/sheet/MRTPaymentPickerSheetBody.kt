/*
 * Flattens the sheet's body section into a Parcel and rebuilds it, using a fixed layout: a shimmer
 * presence marker and the optional shimmer, then a banner count followed by each banner, then a
 * group count followed by each group. writeToParcel and createFromParcel must keep this exact
 * order, because the Parcel holds no field names and any mismatch shifts every later read.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidget

/**
 * List of body section widgets in the Payment Picker sheet UI.
 *
 * @property shimmer Shimmer widget when UI data is loading.
 * @property banners List of Payment Picker Banner widgets.
 * @property groups List of Payment Picker Group widgets.
 */
data class MRTPaymentPickerSheetBody(
    val shimmer: MRTShimmerWidget?,
    val banners: List<MRTPaymentPickerBannerWidget>,
    val groups: List<MRTPaymentPickerGroupWidget>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker: 1 when a shimmer follows, 0 otherwise
        shimmer?.apply {
            dest.writeInt(1)
            shimmer.writeToParcel(dest, flags)
        } ?: with(dest) {
            writeInt(0)
        }

        with(dest) {
            // The count comes first so the reader knows how many banners to consume; for example,
            // no shimmer, two banners and no groups are written as 0, 2, banner, banner, 0.
            writeInt(banners.size)
            banners.forEach { banner ->
                banner.writeToParcel(this, flags)
            }
        }

        with(dest) {
            writeInt(groups.size)
            groups.forEach { group ->
                group.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentPickerSheetBody> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerSheetBody {
            // Any nonzero marker means a shimmer follows, which matches the 1 that writeToParcel
            // writes.
            val shimmer = if (parcel.readInt() != 0) {
                parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel)
            } else {
                null
            }

            val totalBanners = parcel.readInt()
            val banners = mutableListOf<MRTPaymentPickerBannerWidget>()

            for (i in 0 until totalBanners) {
                val banner = MRTPaymentPickerBannerWidget.CREATOR.createFromParcel(parcel)
                banners.add(banner)
            }

            // Groups are read only after every banner, because the group count sits right after
            // the last banner in the Parcel.
            val totalGroups = parcel.readInt()
            val groups = mutableListOf<MRTPaymentPickerGroupWidget>()

            for (i in 0 until totalGroups) {
                val group = MRTPaymentPickerGroupWidget.CREATOR.createFromParcel(parcel)
                groups.add(group)
            }

            return MRTPaymentPickerSheetBody(shimmer, banners, groups)
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerSheetBody?> {
            return arrayOfNulls(size)
        }
    }
}
