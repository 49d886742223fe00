/*
 * Maps each client platform to the integer code held in value.
 */
package id.bluebird.chat

enum class Platform(val value: Int) {
    iOS(1), Android(2), Huawei(3)
}
