/*
 * Maps three service-type constants to lower-case snake_case strings, each read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyServiceTypeEnum(val value: String) {

    LIST_OF_SERVICE_TYPE("list_of_service_type"),

    SELECTED_SERVICE_TYPE("selected_service_type"),

    DISMISS_TRY_RENT_SILVERBIRD("dismiss_try_rent_silverbird");

}
