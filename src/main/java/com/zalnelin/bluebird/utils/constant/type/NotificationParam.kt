package com.zalnelin.bluebird.utils.constant.type

/**
 * Holds the parameter keys that go with notification analytics events.
 */
enum class NotificationParam(val param: String){
    PREVIOUS_STATE_CT("previous_state"),
    NEW_STATE_CT("new_state"),
    TYPE_CT("notification_type"),
    ERROR_MESSAGE_CT("Error_message"),
}
