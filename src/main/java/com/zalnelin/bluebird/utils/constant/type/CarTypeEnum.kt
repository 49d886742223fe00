package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.R

/**
 * The gateway's service types (fleets) by id, each with the car type it sends, the product it
 * belongs to, its placeholder icon and the icon its taxis show on the map.
 */
enum class CarTypeEnum(
    val serviceTypeId: Int,
    val carType: String,
    val product: ProductEnum,
    @DrawableRes val icon: Int,
    @DrawableRes val topIcon: Int
) {
    BLUEBIRD(1, "blue_bird_taxi", ProductEnum.BLUEBIRD, R.drawable.service_bb_van, R.drawable.service_bb_van),
    SILVERBIRD_VAN(2, "silver_bird_taxi", ProductEnum.SILVERBIRD, R.drawable.service_sb_alphard, R.drawable.service_sb_alphard),
    BLUEBIRD_FIX_PRICE(3, "blue_bird_taxi", ProductEnum.BLUEBIRD, R.drawable.service_bb_van, R.drawable.service_bb_van),
    BLUEBIRD_KIRIM(4, "blue_bird_taxi", ProductEnum.BLUEBIRD_KIRIM, R.drawable.service_bb_kirim, R.drawable.service_bb_kirim),
    RENT_BLUEBIRD(5, "blue_bird_taxi", ProductEnum.BLUEBIRD, R.drawable.service_bb_van, R.drawable.service_bb_van),
    RENT_SILVERBIRD_VAN(6, "silver_bird_taxi", ProductEnum.SILVERBIRD, R.drawable.service_sb_alphard, R.drawable.service_sb_alphard),
    SILVERBIRD_FIX_PRICE(7, "silver_bird_taxi", ProductEnum.SILVERBIRD, R.drawable.service_sb_alphard, R.drawable.service_sb_alphard),
    BLUEBIRD_PRIME_FIXED_PRICE(8, "blue_bird_taxi", ProductEnum.BLUEBIRD, R.drawable.service_bb_van, R.drawable.service_bb_van),
    BLUEBIRD_PRIME_FIXED_PRICE_TEST(9, "blue_bird_taxi", ProductEnum.BLUEBIRD, R.drawable.service_bb_van, R.drawable.service_bb_van),
    AIRPORT_KIJANG(10, "goldenbird_retail", ProductEnum.GOLDENBIRD, R.drawable.service_gb_avanza, R.drawable.service_gb_avanza),
    NOW_KIJANG(11, "goldenbird_retail", ProductEnum.GOLDENBIRD, R.drawable.service_gb_avanza, R.drawable.service_gb_avanza),
    UNKNOWN(0, "UNKNOWN", ProductEnum.UNKNOWN, R.drawable.service_bb_van, R.drawable.service_bb_van);

    companion object {
        /** The product of the service type with this id; UNKNOWN for any other id. */
        fun getProductByServiceId(serviceTypeId: Int?): ProductEnum =
            entries.firstOrNull { it.serviceTypeId == serviceTypeId }?.product ?: ProductEnum.UNKNOWN

        /** The product of the first service type with this car type; UNKNOWN for any other. */
        fun getProductByCarType(carType: String?): ProductEnum =
            entries.firstOrNull { it.carType == carType }?.product ?: ProductEnum.UNKNOWN

        /** A nearby taxi carries only its taxi category ("Blue Bird", "Silver Bird", ...). */
        fun getCarTypeNearby(category: String?): CarTypeEnum =
            entries.firstOrNull { it.product.taxiCategory.equals(category, true) } ?: UNKNOWN

        /** The service type id decides; the car type is the fallback, then UNKNOWN. */
        fun getByServiceTypeIdOrCarType(serviceTypeId: Int?, carType: String?): CarTypeEnum =
            entries.firstOrNull { it.serviceTypeId == serviceTypeId }
                ?: entries.firstOrNull { it.carType == carType }
                ?: UNKNOWN
    }
}
