/*
 * Copies the state message from a save-device-token gRPC response into a mutable holder.
 */
package id.bluebird.chat.io.grpc.model

import grpc.Chatservice.SaveDeviceTokenResponse

class DeviceTokenResp {
    var message: String = ""

    fun setItem(saveDeviceTokenResponse: SaveDeviceTokenResponse) {
        message = saveDeviceTokenResponse.stateMessage
    }
}
