/*
 * Base class for gRPC services built on a shared ManagedChannel.
 */
package com.zalnelin.bluebird.utils

import io.grpc.ManagedChannel

abstract class GRPCService (
  protected val managedChannel: ManagedChannel
)
