package com.zalnelin.bluebird.utils

import io.grpc.ManagedChannel
import io.grpc.android.AndroidChannelBuilder

object NetworkGRPCUtil {
    /**
     * grpcPort must be a decimal string, or toInt throws NumberFormatException.
     */
    fun buildGRPCManagedChannel(grpcHost: String, grpcPort: String): ManagedChannel {
        return AndroidChannelBuilder.forAddress(grpcHost, grpcPort.toInt())
            .build()
    }
}
