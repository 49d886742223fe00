package com.belnolin.my.sdk.foundation.data.common.datasource.resources.mapper

import com.belnolin.my.sdk.foundation.data.common.TranslationEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation

/**
 * package_name takes module.id, while the resource path uses module.name.
 */
fun TranslationEntity.asMFDTranslate(module: MFDModuleInfo) = MFDTranslation(
    package_name = module.id,
    key = key,
    translation = translation
)
