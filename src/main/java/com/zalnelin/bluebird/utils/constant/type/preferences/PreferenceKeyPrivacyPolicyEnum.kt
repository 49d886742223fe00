/*
 * Since value is private, callers read USER_IDS's "user_id" through getValue().
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyPrivacyPolicyEnum(private  val value: String) {

    USER_IDS("user_id");

    fun getValue(): String = value
}
