/*
 * Single constant PUSH_TOKEN_ID, whose value holds the string "push_token_id".
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyPushEnum(val value: String) {

    PUSH_TOKEN_ID("push_token_id");
}
