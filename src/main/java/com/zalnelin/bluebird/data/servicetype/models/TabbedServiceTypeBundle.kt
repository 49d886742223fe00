/*
 * Models a JSON response that groups ServiceTypeBundle lists under ride, rent and delivery tabs,
 * alongside a hashing string, an optional Direction and two nullable warning flags, and carries it
 * through Parcels by hand. writeToParcel emits each field in declaration order, and
 * createFromParcel must consume the same sequence, since a Parcel holds no field names. Nullable
 * lists, the Direction and the Boolean flags each start with an int presence marker so that null
 * survives the round trip.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TabbedServiceTypeBundle(
    @SerializedName("hashing")
    val hashing: String?,
    @SerializedName("ride")
    val ride: List<ServiceTypeBundle>?,
    @SerializedName("rent")
    val rent: List<ServiceTypeBundle>?,
    @SerializedName("delivery")
    val delivery: List<ServiceTypeBundle>?,
    @SerializedName("direction")
    val direction: Direction?,
    @SerializedName("display_warning_exceeded_distance")
    val displayWarningDistance: Boolean?,
    @SerializedName("display_prohibition_exceeded_distance")
    val displayProhibitionDistance: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TabbedServiceTypeBundle> {
        /**
         * Arguments are evaluated left to right, so each parcel.let block consumes its slice of
         * the stream in the order writeToParcel produced it.
         */
        override fun createFromParcel(parcel: Parcel): TabbedServiceTypeBundle {
            return TabbedServiceTypeBundle(
                parcel.readString(),
                parcel.let {
                    // Marker 0 means the list was null; any other value is followed by the element
                    // count, then that many serialized bundles, so an empty list comes back as
                    // empty, not null.
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val data = mutableListOf<ServiceTypeBundle>()
                            repeat(parcel.readInt()) {
                                // parcelableCreator supplies ServiceTypeBundle's
                                // Parcelable.Creator; each call reads one element written by the
                                // matching loop in writeToParcel.
                                data.add(parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel))
                            }
                            data
                        }
                    }
                },
                parcel.let {
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val data = mutableListOf<ServiceTypeBundle>()
                            repeat(parcel.readInt()) {
                                data.add(parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel))
                            }
                            data
                        }
                    }
                },
                parcel.let {
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val data = mutableListOf<ServiceTypeBundle>()
                            repeat(parcel.readInt()) {
                                data.add(parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel))
                            }
                            data
                        }
                    }
                },
                parcel.let {
                    // Direction has the same presence marker but no count: a non-zero marker is
                    // followed directly by one serialized Direction.
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcelableCreator<Direction>().createFromParcel(parcel)
                    }
                },
                parcel.let {
                    // Booleans take two ints: marker 0 gives null, otherwise the second int
                    // decides, with non-zero meaning true.
                    when (parcel.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            parcel.readInt() != 0
                        }
                    }
                },
                parcel.let {
                    when (parcel.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            parcel.readInt() != 0
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TabbedServiceTypeBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hashing)
        // For a ride holding two bundles this writes 1, 2, then both bundles' fields; a null ride
        // writes only 0, and the reader then skips the count.
        ride.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                repeat(it.size) { index ->
                    it[index].writeToParcel(dest, flags)
                }
            }
        }
        rent.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                repeat(it.size) { index ->
                    it[index].writeToParcel(dest, flags)
                }
            }
        }
        delivery.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                repeat(it.size) { index ->
                    it[index].writeToParcel(dest, flags)
                }
            }
        }
        // No count here because there is at most one Direction; createFromParcel reads it only
        // when the marker is non-zero.
        direction.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // true is written as 1,1, false as 1,0 and null as 0, matching the two-step read in
        // createFromParcel.
        displayWarningDistance.let {
            when (it) {
                null -> {
                    dest.writeInt(0)
                }
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (it) 1 else 0)
                }
            }
        }
        displayProhibitionDistance.let {
            when (it) {
                null -> {
                    dest.writeInt(0)
                }
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    override fun describeContents(): Int = 0
}
