/*
 * Singleton BaseSDK for the School Bus module; its module info is built anew on every read.
 */
package com.belnolin.my.sdk.schoolbus

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK

object MSB : BaseSDK {

    /**
     * Module info of School Bus SDK.
     */
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo("msb", "schoolbus")
}
