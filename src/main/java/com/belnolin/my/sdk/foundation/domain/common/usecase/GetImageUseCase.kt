/*
 * Turns an image name into a remote image descriptor, using the name itself when it passes the URL
 * check and otherwise a PNG path on the CDN under the module's icon folder.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.extension.isValidUrl
import com.belnolin.my.sdk.foundation.utils.network.CDNClient

class GetImageUseCase {

    suspend operator fun invoke(
        name: String,
        module: MFDModuleInfo,
        language: MFDLanguage,
    ): MFDImageUI {
        // For example, name logo in module ride gives <host>/ride/icon/logo.png.
        val cdn = "${CDNClient.host}/${module.name}/icon/$name.png"

        val source = if (name.isValidUrl()) name else cdn
        return MFDImageUI(type = MFDImageType.REMOTE, src = source)
    }
}
