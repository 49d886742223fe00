/*
 * Represents one place suggestion as Gson-mapped fields and hand-writes its Parcelable form. Plain
 * strings and the type list are written directly, and each nullable nested object is preceded by
 * an int flag: 0 for absent, 1 for present followed by that object's own data. createFromParcel
 * walks the same sequence, reading each flag before deciding whether to invoke the nested CREATOR,
 * so writer and reader must list fields in identical order.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class Prediction(
    @JsonField("description")
    val description: String,
    @JsonField("place_id")
    val placeId: String,
    @JsonField("geometry")
    val geometry: Geometry?,
    @JsonField("types")
    val types: List<String>,
    @JsonField("structured_formatting")
    val structuredFormatting: StructuredFormatting?,
    @JsonField("landmark")
    val landmark: Landmark?,
    @JsonField("subplaces")
    val subPlaces: SubPlaces?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the parcel layout: description, placeId, geometry flag, types,
     * structuredFormatting flag, landmark flag, subPlaces flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(placeId)
        // The flag lets the reader know whether nested bytes follow; e.g. a null geometry writes
        // only 0, and the reader returns null without consuming any Geometry data.
        if (geometry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geometry.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(types)
        if (structuredFormatting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            structuredFormatting.writeToParcel(parcel, flags)
        }
        if (landmark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            landmark.writeToParcel(parcel, flags)
        }
        if (subPlaces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subPlaces.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Prediction> = object : Parcelable.Creator<Prediction> {
            override fun createFromParcel(parcel: Parcel): Prediction {
                // Arguments are positional, so they must follow the writer's order; the !! on
                // strings and the type list throws if the parcel holds null where a non-null value
                // is required.
                return Prediction(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else Geometry.CREATOR.createFromParcel(parcel) },
                    parcel.createStringArrayList()!!,
                    parcel.readInt().let { if (it == 0) null else StructuredFormatting.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else Landmark.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else SubPlaces.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Prediction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
