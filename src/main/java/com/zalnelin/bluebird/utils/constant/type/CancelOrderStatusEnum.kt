/*
 * Maps four order stages, from creating the order to waiting for a driver, to readable labels.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class CancelOrderStatusEnum(val value: String) {
    CREATE_ORDER("Create Order"),
    FINDING_FLEET("Finding Fleet"),
    GET_DRIVER("Get Driver"),
    WAITING_DRIVER("Waiting Driver")
}
