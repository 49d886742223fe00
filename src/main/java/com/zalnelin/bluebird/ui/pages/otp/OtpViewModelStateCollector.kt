/*
 * Collects OTP failover info responses for OtpViewModel. Each emission stops the state stream
 * handler first. A successful response with data is handled only through hasChanged, and any other
 * response restarts the handler.
 */
package com.zalnelin.bluebird.ui.pages.otp

import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.extension.hasChanged
import kotlinx.coroutines.flow.FlowCollector
import protobuf.Otp

class OtpViewModelStateCollector(val model: OtpViewModel) :
        FlowCollector<GRPCUtils.GRPCResponse<Otp.GetFailoverOTPInfoResponse>> {
    override suspend fun emit(state: GRPCUtils.GRPCResponse<Otp.GetFailoverOTPInfoResponse>) {
        with(model) {
            stopOtpStateStreamHandler()
            if (state.isSuccess && state.data != null) {
                hasChanged(otpStateResponse, state) {
                    // Storing the response before handling it means a repeated identical emission
                    // is compared against this value.
                    otpStateResponse = state
                    handleOtpStateSuccess(state.data as Otp.GetFailoverOTPInfoResponse)
                }
            } else startOtpStateStreamHandler()
        }
    }
}
