/*
 * Builds an in-memory service entry typed "all", with no areas, a fixed icon and a translated
 * name; GetConfigUseCase puts it first when asked to include all services.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetDefaultAllServiceTypeUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(): MSTConfigServices {
        return MSTConfigServices(
            areas = listOf(),
            iconUrl = "https://storage.googleapis.com/zxcvbnmlkjhgfdswqert-ct-media-bucket/icon-facilities/Executive.png",
            name = translate("service_type_all_service"),
            serviceType = "all",
            webViewUrl = ""
        )
    }
}
