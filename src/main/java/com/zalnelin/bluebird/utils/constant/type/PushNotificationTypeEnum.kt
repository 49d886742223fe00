package com.zalnelin.bluebird.utils.constant.type

enum class PushNotificationTypeEnum(val value: String) {
  // You can place new push notification type here in the same format
  EMAIL("email");

  companion object{
    /**
     * Returns the constant's name for a matching value, such as "email" to "EMAIL"; null input or
     * no match gives null.
     */
    fun getType(valueName: String?): String? {
      return enumValues<PushNotificationTypeEnum>().find {
        it.value == valueName
      }?.name
    }
  }
}
