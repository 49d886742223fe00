/*
 * SHOW_HOME_ADDRESS and SHOW_WORK_ADDRESS map to fixed strings, read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyFavouriteLocationEnum(val value: String) {

    SHOW_HOME_ADDRESS("show_home_adress"),

    SHOW_WORK_ADDRESS("show_work_adress");
}
