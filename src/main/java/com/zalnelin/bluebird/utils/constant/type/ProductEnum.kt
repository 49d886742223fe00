/*
 * Describes each ride product by ID, display name, taxi category, car type and icon, and resolves
 * strings to products. Lookups take the first match in declaration order. BLUEBIRD_KIRIM shares
 * BLUEBIRD's car type, so car-type lookups never return it.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.R

enum class ProductEnum(
    val id: String,
    val displayName: String,
    val taxiCategory: String,
    val carType: String,
    @DrawableRes val icon: Int
) {
    BLUEBIRD("bluebird", "Bluebird", "Blue Bird",
        "blue_bird_taxi", R.drawable.service_bb_van),
    SILVERBIRD("silverbird", "Silverbird", "Silver Bird",
        "silver_bird_taxi", R.drawable.service_sb_alphard),
    GOLDENBIRD("goldenbird", "Goldenbird", "Golden Bird",
        "goldenbird_retail", R.drawable.service_gb_avanza),
    BIGBIRD("bigbird", "Bigbird", "Big Bird", "bigbird_retail",
        R.drawable.service_bb_van),
    BLUEBIRD_KIRIM(
        "bluebird_kirim",
        "Bluebird Kirim",
        "Blue Bird",
        "blue_bird_taxi",
        R.drawable.service_bb_van
    ),
    SHUTTLE("cititrans", "Shuttle", "Shuttle",
        "cititrans_retail", R.drawable.svg_shuttle),
    UNKNOWN("UNKNOWN", "UNKNOWN", "UNKNOWN", "UNKNOWN", R.drawable.service_bb_van);
    companion object {

        fun fromValue(strId: String): ProductEnum {
            // Matches id ignoring case, so "SilverBird" resolves to SILVERBIRD, and any other
            // string gives UNKNOWN.
            val pe = values().firstOrNull { it.id.equals(strId, true) }
            return pe ?: UNKNOWN
        }

        fun getProductByCarType(carType: String?): ProductEnum {
            // Compares case-sensitively and hands unmatched or null values to CarTypeEnum instead
            // of returning UNKNOWN.
            val pe = values().firstOrNull { it.carType == carType }
            return pe ?: CarTypeEnum.getProductByCarType(carType)
        }

        /**
         * Case-insensitive variant that returns UNKNOWN when nothing matches.
         */
        fun fromCarType(carType: String) = entries.firstOrNull { it.carType.equals(carType, true) }
            ?: UNKNOWN

        fun getProductByCarNumber(carNumber: String): ProductEnum {
            // Takes the leading run of letters. "SB1234" gives "SB", which ends with s and maps to
            // SILVERBIRD, while "B1234" maps to BLUEBIRD. A number starting with a digit gives an
            // empty match, which also yields BLUEBIRD.
            val pattern = Regex("^[a-zA-Z]*" )
            val carNumberId = pattern.find(carNumber)?.groups?.get(0)?.value
            return carNumberId?.let {
                if (it.endsWith("s", true)) {
                    SILVERBIRD
                } else {
                    BLUEBIRD
                }
            } ?: BLUEBIRD
        }

        /**
         * Shows BLUEBIRD's name for BLUEBIRD_KIRIM and an empty string for null.
         */
        fun getDisplayNameForFinding(product: ProductEnum?) =
            if (product == BLUEBIRD_KIRIM) BLUEBIRD.displayName else product?.displayName.orEmpty()
    }
}
