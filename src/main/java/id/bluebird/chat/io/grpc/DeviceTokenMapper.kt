/*
 * Callable object turning a SaveDeviceTokenResponse into a new DeviceTokenResp filled through
 * setItem.
 */
package id.bluebird.chat.io.grpc

import grpc.Chatservice.SaveDeviceTokenResponse

import id.bluebird.chat.io.grpc.model.DeviceTokenResp

internal object DeviceTokenMapper : (SaveDeviceTokenResponse) -> DeviceTokenResp {
    override fun invoke(response: SaveDeviceTokenResponse) =
        DeviceTokenResp().apply { setItem(response) }
}
