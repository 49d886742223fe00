/*
 * Names each push notification channel, with a one-letter code held in value.
 */
package id.bluebird.chat

enum class NotifPipeline(val value: String) {
    APNS("A"),
    FCM("F"),
    HUAWEI("H")
}
