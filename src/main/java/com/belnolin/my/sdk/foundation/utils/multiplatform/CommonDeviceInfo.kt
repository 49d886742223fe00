/*
 * Declares the read-only device and OS descriptors that platform implementations supply as
 * strings.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

interface CommonDeviceInfo {
    val deviceId: String
    val deviceType: String
    val deviceModel: String
    val manufacturer: String
    val operatingSystem: String
    val osVersion: String
}
