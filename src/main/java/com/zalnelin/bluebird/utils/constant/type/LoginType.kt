/*
 * Gives each login method a capitalized label string through type.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class LoginType(val type: String) {
    GOOGLE("Google"),
    FB("FB"),
    PHONE_NUMBER("Phone Number")
}
