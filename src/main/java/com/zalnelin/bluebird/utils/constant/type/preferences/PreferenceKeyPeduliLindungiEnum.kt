/*
 * Maps PEDULI_IDENTITY and PEDULI_SESSION to snake_case strings, read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyPeduliLindungiEnum(val value: String) {

    PEDULI_IDENTITY("peduli_identity"),

    PEDULI_SESSION("peduli_session");
}
