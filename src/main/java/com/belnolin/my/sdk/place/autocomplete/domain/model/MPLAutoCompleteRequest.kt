/*
 * Holds one autocomplete request and writes it to an Android Parcel by hand, in a fixed field
 * order that the CREATOR reads back in the same order. Each nullable nested object is written as
 * an int flag, 1 for present or 0 for absent, and is followed by its own data only when present.
 * The nested MPLAutoCompleteSelected uses the same flag scheme for its three optional places. The
 * place type travels as its enum name.
 */
package com.belnolin.my.sdk.place.autocomplete.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.parcelize.parcelableCreator

/**
 * Model class of MPL auto complete API request object.
 *
 * @property type [MPLPlaceType] type of autocomplete request.
 * @property coordinate [MPLCoordinate] input coordinates of the passenger.
 * @property keyword [String] keyword to search.
 * @property tripId [String] optional trip id.
 * @property selectedPlace [MPLAutoCompleteSelected] picked data of the passenger.
 */
data class MPLAutoCompleteRequest(
    val type: MPLPlaceType,
    val coordinate: MPLCoordinate,
    val keyword: String,
    val tripId: String? = null,
    val selectedPlace: MPLAutoCompleteSelected? = null
) : Parcelable {

    /**
     * A null place costs only its 0 flag in the parcel.
     */
    data class MPLAutoCompleteSelected(
        val pickup: MPLData? = null,
        val dropOff: MPLData? = null,
        val neutral: MPLData? = null
    ) : Parcelable {

        /**
         * The order pickup, dropOff, neutral must match createFromParcel. For example, with only
         * dropOff set, this writes 0, then 1 and dropOff's data, then 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pickup?.run {
                parcel.writeInt(1)
                pickup.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            dropOff?.run {
                parcel.writeInt(1)
                dropOff.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            neutral?.run {
                parcel.writeInt(1)
                neutral.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        /**
         * Returns 0 because no special objects such as file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MPLAutoCompleteSelected> =
                object : Parcelable.Creator<MPLAutoCompleteSelected> {
                    // Reads one flag per field, in write order, and a nonzero flag means that
                    // field's MPLData data follows.
                    override fun createFromParcel(parcel: Parcel): MPLAutoCompleteSelected {
                        return MPLAutoCompleteSelected(
                            pickup = if (parcel.readInt() != 0) {
                                // parcelableCreator looks up the CREATOR of MPLData.
                                parcelableCreator<MPLData>().createFromParcel(parcel)
                            } else null,
                            dropOff = if (parcel.readInt() != 0) {
                                parcelableCreator<MPLData>().createFromParcel(parcel)
                            } else null,
                            neutral = if (parcel.readInt() != 0) {
                                parcelableCreator<MPLData>().createFromParcel(parcel)
                            } else null
                        )
                    }

                    // Returns an array of the given size holding only nulls.
                    override fun newArray(size: Int): Array<MPLAutoCompleteSelected?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored by its name, and reading it back with valueOf throws if the name
        // matches no MPLPlaceType constant.
        parcel.writeString(type.name)
        // The coordinate has no presence flag, so the reader calls the MPLCoordinate creator
        // directly.
        coordinate.writeToParcel(parcel, flags)
        parcel.writeString(keyword)
        // writeString accepts null, and readString on the read side gives back null for it.
        parcel.writeString(tripId)
        // This flag must match the readInt check in createFromParcel, or every later read is
        // shifted.
        selectedPlace?.run {
            parcel.writeInt(1)
            selectedPlace.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only for DROP_OFF, and false for every other type.
     */
    fun isDropOff(): Boolean {
        return type == MPLPlaceType.DROP_OFF
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPLAutoCompleteRequest> =
            object : Parcelable.Creator<MPLAutoCompleteRequest> {
                override fun createFromParcel(parcel: Parcel): MPLAutoCompleteRequest {
                    return MPLAutoCompleteRequest(
                        type = MPLPlaceType.valueOf(parcel.readString()!!),
                        coordinate = MPLCoordinate.CREATOR.createFromParcel(parcel),
                        keyword = parcel.readString()!!,
                        tripId = parcel.readString(),
                        selectedPlace = if (parcel.readInt() != 0) {
                            MPLAutoCompleteSelected.CREATOR.createFromParcel(parcel)
                        } else null
                    )
                }

                // Gives an array of nulls for the framework to fill.
                override fun newArray(size: Int): Array<MPLAutoCompleteRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
