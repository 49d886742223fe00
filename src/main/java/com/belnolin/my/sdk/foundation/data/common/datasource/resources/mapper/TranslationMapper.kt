package com.belnolin.my.sdk.foundation.data.common.datasource.resources.mapper

import com.belnolin.my.sdk.foundation.data.common.TranslationEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation

/**
 * prefix takes module.id, while the resource path uses module.name.
 */
internal fun TranslationEntity.asMFDTranslate(module: MFDModuleInfo) = MFDTranslation(
    prefix = module.id,
    key = key,
    translation = translation
)
