/*
 * Builds an Android gRPC channel from the host and port that ServerSetting derives from the given
 * values; the port text must parse as an integer or toInt throws NumberFormatException.
 */
package com.zalnelin.bluebird.utils

import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import io.grpc.ManagedChannel
import io.grpc.android.AndroidChannelBuilder

object NetworkGRPCUtil {
    fun buildGRPCManagedChannel(grpcHost: String, grpcPort: String): ManagedChannel {
        return AndroidChannelBuilder.forAddress(ServerSetting.grpcHost(grpcHost), ServerSetting.grpcPort(grpcPort).toInt())
            .build()
    }
}
