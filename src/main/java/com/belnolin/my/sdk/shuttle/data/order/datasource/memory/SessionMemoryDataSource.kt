package com.belnolin.my.sdk.shuttle.data.order.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession

//data source for save only on session
object SessionMemoryDataSource : BaseMemoryDataSource<MSTSession>()
