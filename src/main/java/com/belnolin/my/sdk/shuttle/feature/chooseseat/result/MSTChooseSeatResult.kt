/*
 * Holds the layout URL produced by seat selection, serialized under the key "layout_url" and
 * parcelled as one string. writeToParcel and Creator.createFromParcel write and read that single
 * string.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.result

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTChooseSeatResult(
    @SerialName("layout_url")
    val layoutUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.layoutUrl)
    }

    class Creator : Parcelable.Creator<MSTChooseSeatResult> {

        /**
         * Since layoutUrl is non-null, a parcel written by this class always yields a string, and
         * a null one fails the assertion.
         */
        override fun createFromParcel(source: Parcel): MSTChooseSeatResult {
            return MSTChooseSeatResult(
                layoutUrl = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MSTChooseSeatResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTChooseSeatResult> = Creator()
    }
}
