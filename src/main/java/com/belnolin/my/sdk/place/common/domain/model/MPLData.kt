/*
 * Immutable, parcelable place model whose raw fields stay private and are read through accessors
 * that layer the selected subplace over the base place. When a subplace is selected, takeName
 * prefixes its name and takeCoordinate returns its coordinate, and latitude, longitude and
 * distance all follow that coordinate. Changes are made only through the with methods, which
 * return copies. Subplaces are sorted by label on every read.
 */
package com.belnolin.my.sdk.place.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPLData(
    val id: String,
    val externalId: String? = null,
    private val name: String,
    private val coordinate: MPLCoordinate,
    private val address: String,
    private val placeCategory: String = "",
    val isSubplaceRequired: Boolean,
    val icon: String = "",
    private val subplaces: List<MPLSubplace>,
    private val selectedSubplace: MPLSubplace? = null,
    val polygon: List<MPLCoordinate>,
    private val favorite: MPLFavorite? = null,
    private val area: MPLArea? = null,
    private val goldenbirdAreas: List<MPLArea> = emptyList()
): Parcelable {

    fun isFavorite(): Boolean = favorite != null

    fun takeFavorite(): MPLFavorite? = favorite

    fun takeSelectedSubplace(): MPLSubplace? = selectedSubplace

    fun withSelectedSubplace(
        selectedSubplace: MPLSubplace?
    ): MPLData = copy(
        selectedSubplace = with(takeSubplaces()) {
            // Matches by id against the label-sorted list; an unmatched or null argument falls
            // back to the first sorted subplace, so the selection is null only when there are no
            // subplaces.
            firstOrNull { it.id == selectedSubplace?.id } ?: firstOrNull()
        }
    )

    fun withFavorite(
        favorite: MPLFavorite
    ): MPLData = copy(
        favorite = favorite
    )

    fun withChangeAddress(
        name: String,
        address: String,
        coordinate: MPLCoordinate
    ): MPLData = copy(
        name = name,
        coordinate = coordinate,
        address = address,
    )

    fun withAddress(
        address: String
    ): MPLData = copy(
        address= address,
    )

    fun takeOriginalName(): String = name

    fun takeName(): String = if (takeSelectedSubplace() == null) {
        // For example, subplace "Gate 3" with name "Airport" gives "Gate 3 - Airport".
        name
    } else "${takeSelectedSubplace()?.name} - $name"

    fun takeAddress(): String = address

    fun takeNameWithAddress(): String = with(takeName()) {
        // Case-insensitive prefix check avoids repeating the name: with name "Mall", the address
        // "mall road 5" is returned alone, while the address "Main St" gives "Mall, Main St".
        if (takeAddress().startsWith(this, true))
            takeAddress()
        else "${takeName()}, ${takeAddress()}"
    }

    fun takeCoordinate(): MPLCoordinate {
        val subCoordinate = takeSelectedSubplace()?.coordinate
        return if (subCoordinate == null) coordinate else subCoordinate
    }

    fun latitude() = takeCoordinate().latitude

    fun longitude() = takeCoordinate().longitude

    /**
     * Builds a new sorted list on each call; the stored order is unchanged.
     */
    fun takeSubplaces(): List<MPLSubplace> = subplaces.sortedBy { it.label }

    fun isAirport(): Boolean = placeCategory.equals("airport", true)

    fun hasSubplaces(): Boolean = subplaces.isNotEmpty()

    fun isEqualsPlaceNameAndAddress(
        selectedPlace: MPLData?
    ): Boolean = if (
        name.equals(selectedPlace?.name ?: "", true) &&
        address.equals(selectedPlace?.address ?: "", true)
    ) true else false

    fun isLandmark(): Boolean = polygon.isNotEmpty()

    fun nearestSubplaceFromCoordinate(coordinate: MPLCoordinate): MPLSubplace? =
        subplaces.minByOrNull { it.coordinate.distanceToMeters(coordinate) }

    fun distanceToMeters(place: MPLData): Double = takeCoordinate().distanceToMeters(place.takeCoordinate())

    fun takeArea(): MPLArea? = area

    fun takeGoldenbirdAreas(): List<MPLArea> = goldenbirdAreas

    fun takePlaceCategory(): String = placeCategory

    fun isPlaceCategoryIsArea(): Boolean = placeCategory.equals("area", true)
}
