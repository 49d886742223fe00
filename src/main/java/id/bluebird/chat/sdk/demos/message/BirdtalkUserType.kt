package id.bluebird.chat.sdk.demos.message

/** Which side of an order the chat user is on. */
enum class BirdtalkUserType {
    CUSTOMER, DRIVER
}
