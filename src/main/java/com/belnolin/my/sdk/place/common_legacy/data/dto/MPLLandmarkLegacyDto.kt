/*
 * Holds a serialized landmark with nested geometry and properties, and turns them into a display
 * name, an address, a centroid coordinate and a polygon outline. The outer getters pass through to
 * properties and return null when properties is absent. Coordinates arrive as [longitude,
 * latitude] pairs, and any component exactly equal to 0.0 is treated as missing. Hand-written
 * equals, hashCode and toString cover every constructor field at each level, so instances compare
 * by value the way a data class would.
 */
package com.belnolin.my.sdk.place.common_legacy.data.dto

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MPLLandmarkLegacyDto(
    @SerialName("favorite_location")
    val favoriteLocation: MPLFavoriteLegacyDto? = null,
    val properties: PropertiesLandmark?,
    val type: String?,
    val geometry: GeometryLandmark?,
) {

    /**
     * Returns null only when properties is absent. Otherwise PropertiesLandmark.getName always
     * yields a non-null name.
     */
    fun getName(language: MFDLanguage): String? = properties?.getName(language = language)

    fun getAddress(): String? = properties?.takeAddress()

    fun getCoordinate(): MPLCoordinate? = properties?.getCoordinate()

    fun getPolygon(): List<MPLCoordinate> {
        // Only the first ring of the nested coordinate list is read, and any point with fewer than
        // two numbers is dropped before parsing.
        val list = geometry?.coordinates?.firstOrNull()?.mapNotNull {
            if (it.size < 2) {
                null
            } else {
                it
            }
        }?.mapNotNull {
            // [longitude, latitude]
            val longitude = it.getOrNull(0).orZero().takeIf { value -> value != 0.toDouble() }
            val latitude = it.getOrNull(1).orZero().takeIf { value -> value != 0.toDouble() }

            longitude?.let {
                latitude?.let {
                    MPLCoordinate(latitude = latitude, longitude = longitude)
                }
            }
        }
        // A null geometry or an empty outer coordinate list gives an empty polygon rather than
        // null.
        return list.orEmpty()
    }

    /**
     * Compares the four constructor fields in turn. The nested classes define their own
     * field-by-field equals, so the comparison is structural all the way down.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPLLandmarkLegacyDto) return false

        if (favoriteLocation != other.favoriteLocation) return false
        if (properties != other.properties) return false
        if (type != other.type) return false
        if (geometry != other.geometry) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 over the same fields equals
        // checks, which keeps equal objects hashing alike.
        var result = favoriteLocation?.hashCode() ?: 0
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (geometry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MPLLandmarkLegacyDto(favoriteLocation=$favoriteLocation, properties=$properties, type=$type, geometry=$geometry)"
    }

    @Serializable
    class GeometryLandmark(
        val type: String?,
        val coordinates: List<List<List<Double>>>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeometryLandmark) return false

            if (type != other.type) return false
            if (coordinates != other.coordinates) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            // List hashCode is content-based, which matches the list equality used in equals.
            result = 31 * result + coordinates.hashCode()
            return result
        }

        override fun toString(): String {
            return "GeometryLandmark(type=$type, coordinates=$coordinates)"
        }
    }

    @Serializable
    class PropertiesLandmark(
        val id: Long,
        @SerialName("name_en")
        val nameEn: String,
        @SerialName("name_id")
        val nameId: String,
        val address: String,
        val city: String,
        val type: String,
        val centroid: List<Double>,
        val icon: String? = null,
        val restricted: Boolean = false
    ) {
        /**
         * MFDLanguage.ID selects nameId, and every other language falls back to nameEn.
         */
        fun getName(language: MFDLanguage): String {
            return when (language) {
                MFDLanguage.ID -> nameId
                else -> nameEn
            }
        }

        fun takeAddress(): String {
            return address
        }

        fun getCoordinate(): MPLCoordinate? {
            // [longitude, latitude]
            val centroid = centroid.takeIf { it.size >= 2 }
            val longitude = centroid?.getOrNull(0)?.orZero()?.takeIf { value -> value != 0.toDouble() }
            val latitude = centroid?.getOrNull(1)?.orZero()?.takeIf { value -> value != 0.toDouble() }

            // A zero in either slot also returns null. For example, centroid [0.0, -6.2] gives no
            // coordinate.
            if (longitude == null || latitude == null) {
                return null
            }

            val coordinate = MPLCoordinate(latitude = latitude, longitude = longitude)

            return coordinate
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PropertiesLandmark) return false

            if (id != other.id) return false
            if (nameEn != other.nameEn) return false
            if (nameId != other.nameId) return false
            if (address != other.address) return false
            if (city != other.city) return false
            if (type != other.type) return false
            if (centroid != other.centroid) return false
            if (icon != other.icon) return false
            if (restricted != other.restricted) return false

            return true
        }

        /**
         * If a field is added, it must go into this chain and into equals together, or equal
         * objects may hash differently.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + nameEn.hashCode()
            result = 31 * result + nameId.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + centroid.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + restricted.hashCode()
            return result
        }

        override fun toString(): String {
            return "PropertiesLandmark(id=$id, nameEn=$nameEn, nameId=$nameId, address=$address, city=$city, type=$type, centroid=$centroid, icon=$icon, restricted=$restricted)"
        }
    }
}
