/*
 * Maps home-screen parameter constants to key strings through param; the four address-level keys
 * are capitalized while the others are lower snake_case.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class HomeParam(val param: String) {
    PROVINCE_CT("Province"), DISTRICT_CT("District"), SUB_DISTRICT_CT("Subdistrict"), VILLAGE_CT("Village"), HOME_FAVORITE_LATITUDE_GA("latitude"), HOME_FAVORITE_LONGITUDE_GA(
        "longitude"
    ),
    CAMPAIGN_ID_GA("campaign_id"), PROMO_URL_GA("url"), USER_CURRENT_LOCATION_GA("user_current_location"),
}
