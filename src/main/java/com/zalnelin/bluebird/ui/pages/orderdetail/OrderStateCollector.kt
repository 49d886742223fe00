package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.extension.hasChanged

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] implementation for listening order state information.
 *
 * Only successful responses carrying data are handled.
 * For states other than timeout, initial and looking for driver, the order state is only
 * handled when [hasChanged] reports a change against the last received [GRPCUtils.GRPCResponse].
 */
class OrderStateCollector(
    val viewModel: OrderDetailViewModel
) : FlowCollector<GRPCUtils.GRPCResponse<OrderChangesResponse>> {

    /**
     * Handler order state flow
     */
    override suspend fun emit(value: GRPCUtils.GRPCResponse<OrderChangesResponse>) {
        // Failed or empty responses are dropped and do not replace lastOrderStateResponse.
        if (value.isSuccess && value.data != null) {
            val orderChangesResponse = value.data!!
            // These states are handled on every emission, even when identical to the previous one,
            // and they still refresh the stored response.
            if (orderChangesResponse.orderState == OrderStateEnum.ORDER_TIMEOUT.value.toLong()
                || orderChangesResponse.orderState == OrderStateEnum.INITIAL_STATE.value.toLong()
                || orderChangesResponse.orderState == OrderStateEnum.LOOKING_FOR_DRIVER.value.toLong()
            ) {
                //Always update order status
                viewModel.lastOrderStateResponse = value
                viewModel.handleOrderStateSuccess(orderChangesResponse)
            } else {
                val lastResponse = viewModel.lastOrderStateResponse
                // The block runs only on a change, and it stores the response before handling, so
                // the next emission is compared against this one.
                viewModel.hasChanged(lastResponse, value) {
                    viewModel.lastOrderStateResponse = value
                    viewModel.handleOrderStateSuccess(orderChangesResponse)
                }
            }
        }
    }
}
