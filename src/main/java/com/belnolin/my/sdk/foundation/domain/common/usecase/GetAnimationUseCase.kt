/*
 * Turns an animation name into a remote animation descriptor for the given provider. A name that
 * already passes the URL check is used as is; otherwise a CDN URL is built from the module name
 * and the provider's file extension.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.utils.extension.isValidUrl
import com.belnolin.my.sdk.foundation.utils.network.CDNClient

class GetAnimationUseCase {

    suspend operator fun invoke(
        name: String,
        type: MFDAnimationProvider,
        module: MFDModuleInfo,
        language: MFDLanguage,
    ): MFDAnimationUI {
        // With module name ride, name intro and extension json this yields
        // <host>/ride/animation/intro.json.
        val cdn: String = "${CDNClient.host}/${module.name}/animation/$name.${type.extension}"
        val url = if (name.isValidUrl()) name else cdn
        return MFDAnimationUI(type = MFDAnimationType.REMOTE, provider = type, src = url)
    }
}
