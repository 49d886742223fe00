/*
 * Holds a place with Indonesian and English names, an address, optional landmark and sub-place
 * data, and the ids and styling of a saved or searched place. It builds the address strings shown
 * or submitted for a given language code. Most of them pick the name through getName, and
 * getFullAddress builds on getDisplayAddress. takeSavedLocation matches this place against the
 * saved-location list kept in preferences by distance.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.data.savedlocation.response.SavedLocationResponse
import com.zalnelin.bluebird.utils.LocaleHelper as LanguageHelper
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyLocationEnum

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class PlaceModel(
    @SerializedName("latLng")
    val latLng: LatLng,
    @SerializedName("nameId")
    var nameId: String,
    @SerializedName("nameEn")
    var nameEn: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("landmark")
    val landmark: Landmark?,
    @SerializedName("subPlaces")
    val subPlaces: SubPlaces?,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("iconColor")
    val iconColor: String? = null,
    @SerializedName("saved_location")
    val savedLocation: SavedLocation? = null,
    @SerializedName("place_id")
    var placeId: String? = null,
) : Parcelable {

    /**
     * The sub-place's localized name and a comma go in front of the address. For example,
     * sub-place "Gate A" and address "Main St" give "Gate A, Main St". A null sub-place returns
     * the address alone.
     */
    fun generateAddress(language: String, subPlaceModel: com.zalnelin.bluebird.data.location.models.PlaceModel?): String {
        var displayAddress = ""
        if (subPlaceModel != null)
            displayAddress += "${subPlaceModel?.getName(language)}, "
        return displayAddress.plus(address)
    }

    fun getName(language: String) =
        if (LanguageHelper.isIndonesian(language)) nameId else nameEn

    /**
     * The landmark name is appended only when a landmark exists, there are no sub-place features
     * and its localized name differs from this name ignoring case. For example, name "Mall" with
     * landmark "mall" gives just "Mall".
     */
    fun getDisplayAddress(language: String): String =
        if (landmark == null)
            getName(language)
        else if (subPlaces?.features.isNullOrEmpty().not())
            getName(language)
        else if (getName(language).equals(
                landmark.getName(language),
                ignoreCase = true
            )
        )
            getName(language)
        else
            "${getName(language)}, ${landmark?.getName(language)}"

    fun getFullAddress(language: String): String =
        getDisplayAddress(language).let {
            // A blank display name returns the address alone, so the result never starts with a
            // comma.
            if (it.isNotBlank())
                "$it, $address"
            else
                address
        }

    fun getSubmittedAddress(language: String): String {
        return if (landmark != null) {
            address
        } else {
            // Unlike getName, only the exact code "en" picks the English name here, and every
            // other code uses nameId.
            val name = if (language == "en") nameEn else nameId
            // Only the text before the first comma is compared. For example, name "Park, North"
            // with address "Park, Jl. X" matches and returns "Park, Jl. X" without repeating the
            // name.
            if (name.split(",")
                    .first() == address.split(",").first()
            ) address else "${
                name.split(",").first()
            }, $address"
        }
    }

    /**
     * This returns null when there is no landmark or its properties are null.
     */
    fun getDescription(language: String): String? {
        return if (LanguageHelper.isIndonesian(language)) {
            landmark?.properties?.nameId
        } else {
            landmark?.properties?.nameEn
        }
    }

    // First stored saved location lying within 100 metres of this place.
    fun takeSavedLocation(): SavedLocation? {
        // This returns null when nothing is stored or no entry is near enough. find follows list
        // order, so an earlier match wins even when a later one is closer.
        return (PreferenceUtil.getObject(
            PreferenceKeyGroupEnum.LOCATION,
            PreferenceKeyLocationEnum.SAVED_LOCATION_LIST.value, SavedLocationResponse::class.java) as SavedLocationResponse?)
            ?.data?.find {
                // computeDistanceBetween returns metres, so the limit is in metres.
                SphericalUtil.computeDistanceBetween(
                    latLng,
                    LatLng(it.latitude, it.longitude)
                ) < 100
            }
    }
}
