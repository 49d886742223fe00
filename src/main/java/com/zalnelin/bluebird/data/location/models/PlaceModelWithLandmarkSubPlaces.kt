/*
 * Bundles a place with its landmark sub-places so both can travel together through an Android
 * Parcel. The two members are written back to back without presence markers, and the creator reads
 * them back in the same order, so the layout is the place's bytes followed directly by the
 * sub-places' bytes.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.parcelableCreator

@Keep
data class PlaceModelWithLandmarkSubPlaces(
        @JsonField("placeModel")
        val placeModel: PlaceModel,
        @JsonField("landmarkSubPlaces")
        val landmarkSubPlaces: LandmarkSubPlaces
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Delegates to each member's own writer, place first; createFromParcel must consume them in
     * exactly this order or the second read starts mid-record.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        placeModel.writeToParcel(dest, flags)
        landmarkSubPlaces.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlaceModelWithLandmarkSubPlaces> = object : Parcelable.Creator<PlaceModelWithLandmarkSubPlaces> {
            override fun createFromParcel(source: Parcel): PlaceModelWithLandmarkSubPlaces {
                // parcelableCreator looks up the Creator generated for PlaceModel, while
                // LandmarkSubPlaces exposes its CREATOR directly; both read from the same cursor
                // in sequence.
                return PlaceModelWithLandmarkSubPlaces(
                    placeModel = parcelableCreator<PlaceModel>().createFromParcel(source),
                    landmarkSubPlaces = LandmarkSubPlaces.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<PlaceModelWithLandmarkSubPlaces?> {
                return arrayOfNulls(size)
            }
        }
    }
}
