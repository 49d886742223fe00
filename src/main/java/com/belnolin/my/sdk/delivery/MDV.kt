/*
 * Identifies the delivery SDK module, building a new MFDModuleInfo from its fixed ID and name on
 * every read of moduleInfo.
 */
package com.belnolin.my.sdk.delivery

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK

object MDV: BaseSDK {

    private const val MODULE_ID = "mdv"
    private const val MODULE_NAME = "delivery"

    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo(MODULE_ID, MODULE_NAME)


}
