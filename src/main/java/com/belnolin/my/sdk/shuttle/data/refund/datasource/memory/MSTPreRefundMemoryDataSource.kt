/*
 * A single shared in-memory holder for an MSTPreRefund, with all behavior inherited from
 * BaseMemoryDataSource.
 */
package com.belnolin.my.sdk.shuttle.data.refund.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.refund.param.MSTPreRefund

internal object MSTPreRefundMemoryDataSource : BaseMemoryDataSource<MSTPreRefund>()
